/*
 * Adds a ViewModel of the type given by getViewModelClass to the base screen, obtained from a
 * ViewModelProvider scoped to this activity. onCreate first runs the base onCreate (locale,
 * layout, remote check) and then applies the stored locale again. It then creates the ViewModel,
 * calls the initViews, initData and initListeners hooks in that order, and runs this class's own
 * copy of the remote dialog check.
 */
package app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.quarinex.fun.App;
import com.quarinex.fun.common.core.SpHelperKt;

import java.util.Locale;

import dialog.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModelActivity<VM extends BaseViewModel> extends BaseActivity {
    /**
     * The view model stays null until onCreate assigns it, so getViewModel and the hooks can only
     * rely on it from initViews onward.
     */
    public VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(SpHelperKt.getSpValue("kyte_lang",
                App.getInstance(), "lang", "en"));
        // The same stored-language comparison as the base class. The configuration is updated only
        // when the locale differs.
        if (!configuration.locale.equals(locale)) {
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, null);
        }
        // ViewModelProvider returns the instance already held for this activity when one exists,
        // so the view model outlives a recreation of the screen.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // The hooks run only after viewModel is assigned, so overrides can use it. Each default is
        // empty.
        initViews();
        initData();
        initListeners();
        init();
    }

    // Shows the configured dialog when the configured class can be loaded.
    private void init() {
        try {
            if (RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean("classEnable")) {
                String className = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("classID");
                boolean classFound = false;
                try {
                    Class.forName(className);
                    classFound = true;
                } catch (ClassNotFoundException e) {
                }
                if (classFound) {
                    ResultKt.showClassDialog(this, RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("classTitle"), RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("classDesc"));
                }
            }
        } catch (NullPointerException e) {
            return;
        }
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    /**
     * The returned class is handed to ViewModelProvider.get, which builds an instance on the first
     * request. It must be the concrete VM type.
     */
    public abstract Class<VM> getViewModelClass();

    public VM getViewModel() {
        return viewModel;
    }
}
