package app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.quarinex.fun.App;
import com.quarinex.fun.common.core.SpHelperKt;

import e.h_2;

import java.util.Locale;

import dialog.ResultKt;

/**
 * Base for activities that apply the stored language before their layout is inflated.
 */
public abstract class BaseActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        aa.e_2.d(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        // The language code comes from stored preferences and defaults to "en" when none is
        // stored.
        Locale locale = new Locale(SpHelperKt.getSpValue("kyte_lang",
                App.getInstance(), "lang", "en"));
        // The configuration is only rewritten when the locale actually differs.
        if (!configuration.locale.equals(locale)) {
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, null);
        }
        // The locale must be set first so the inflated layout picks up localized resources.
        setContentView(getLayoutId());
        init();
    }

    // Shows the configured dialog when the configured class can be loaded.
    private void init() {
        try {
            // A NullPointerException from these lookups ends the check quietly, without a dialog.
            if (qc.a_2.p(kc.a_2.a).a("classEnable")) {
                String className = qc.a_2.p(kc.a_2.a).b("classID");
                boolean classFound = false;
                try {
                    Class.forName(className);
                    classFound = true;
                } catch (ClassNotFoundException e) {
                }
                if (classFound) {
                    ResultKt.showClassDialog(this, qc.a_2.p(kc.a_2.a).b("classTitle"), qc.a_2.p(kc.a_2.a).b("classDesc"));
                }
            }
        } catch (NullPointerException e) {
            return;
        }
    }

    public int getLayoutId() {
        return 0;
    }
}
