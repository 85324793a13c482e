/*
 * Base screen that, before inflating anything, sets the activity's resource locale to the language
 * code stored under "lang" in the "kyte_lang" preferences, with "en" when none is stored. It then
 * sets the layout from getLayoutId and runs a remote-config check that may show a dialog, in that
 * order.
 */
package app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.quarinex.fun.App;
import com.quarinex.fun.common.core.SpHelperKt;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import dialog.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(SpHelperKt.getSpValue("kyte_lang",
                App.getInstance(), "lang", "en"));
        // The locale is updated only when it differs from the stored language, so an activity
        // already in the right language skips the update.
        if (!configuration.locale.equals(locale)) {
            configuration.setLocale(locale);
            // This must run before setContentView so the views inflated next resolve their strings
            // in the chosen language.
            getResources().updateConfiguration(configuration, null);
        }
        // Subclasses must override getLayoutId to return a real layout resource, because the
        // default returns 0.
        setContentView(getLayoutId());
        init();
    }

    // Shows the configured dialog when the configured class can be loaded.
    private void init() {
        try {
            if (RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean("classEnable")) {
                String className = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("classID");
                boolean classFound = false;
                try {
                    // A successful Class.forName is the only test. A missing class leaves
                    // classFound false, and no dialog is shown.
                    Class.forName(className);
                    classFound = true;
                } catch (ClassNotFoundException e) {
                }
                if (classFound) {
                    ResultKt.showClassDialog(this, RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("classTitle"), RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("classDesc"));
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere in the remote lookups or the dialog call ends the
            // check quietly, so onCreate continues.
            return;
        }
    }

    public int getLayoutId() {
        return 0;
    }
}
