/*
 * Application setup. Before super.onCreate, the saved theme choice is applied as the default night
 * mode. Every base context is localized to ru or uz from stored preferences. After that,
 * AppMetrica is activated with a key read from resources, and the Yandex mobile ads SDK is
 * initialized. The constructor installs languageHolder as a Kotlin lazy value, so its
 * FactoryLambda does not run until first access.
 */
package uz.yoqub.ruuzaudio2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

import com.yandex.mobile.ads.common.MobileAds;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.Locale;

import common.CommonUtils;
import app.ui.BaseApplication;
import app.datastore.FactoryLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import listeners.ListenerLambda;

public final class MyApp extends BaseApplication {

    public static final int initialState = 0;
    public final Lazy languageHolder;

    @Override
    public final void onCreate() {
        CommonUtils.checkNotNullExpressionValue(getApplicationContext(), "applicationContext");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences themePreferencesInOnCreate = getSharedPreferences("theme_prefs_key", 0);
        String currentMode = themePreferencesInOnCreate
                .getString("ui_mode", "");

        // Switching on a null String throws NullPointerException, so null is turned into the empty
        // string first.
        if (currentMode == null) {
            currentMode = "";
        }

        // Any value other than these four, including the empty default, leaves the default night
        // mode unchanged.
        switch (currentMode) {
            case "Dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "Light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "System":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "Auto-battery":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
        }

        // Application.onCreate runs before any activity is created, so the night mode set above is
        // in place for the first screen.
        super.onCreate();
        String appMetricaKey = getResources().getString(R.string.yandex_app_metrica);
        CommonUtils.checkNotNullExpressionValue(appMetricaKey, "resources.getString(R.string.yandex_app_metrica)");

        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder(appMetricaKey).build();
        CommonUtils.checkNotNullExpressionValue(config, "newConfigBuilder(appMetricaKey).build()");

        AppMetrica.activate(getApplicationContext(), config);
        // Auto-tracking is enabled only after activation with the config.
        AppMetrica.enableActivityAutoTracking(this);

        MobileAds.initialize(this, new ListenerLambda(8, this));
    }

    public MyApp() {
        super();
        this.languageHolder = LazyKt.lazy(new FactoryLambda(20, this));
    }

    @Override
    public final void attachBaseContext(Context base) {
        if (base != null) {
            SharedPreferences languagePandM = base.getSharedPreferences("prefs_key", 0);
            String language = languagePandM.getString("app_language_value", "");

            if (language == null) {
                language = "";
            }

            // Only the exact value "russian" yields "ru". An empty or unknown value, for example
            // "", yields "uz".
            Locale locale = new Locale(CommonUtils.areEqual(language, "russian") ? "ru" : "uz");
            // Locale.setDefault changes the default for the whole process, not just this context.
            Locale.setDefault(locale);

            Resources resources = base.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);

            // The superclass receives the localized context, so the application's resources
            // resolve in the chosen language.
            Context mContext = base.createConfigurationContext(configuration);
            CommonUtils.checkNotNullExpressionValue(mContext, "mContext");
            super.attachBaseContext(mContext);
        } else {
            // A null base is passed on unchanged, with no locale applied.
            super.attachBaseContext(base);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        CommonUtils.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        SharedPreferences languagePandM = getSharedPreferences("prefs_key", 0);
        String languageValue = languagePandM.getString("app_language_value", "");
        if (languageValue == null)
            languageValue = "";
        // Same mapping as attachBaseContext: after a configuration change, the process default
        // locale is put back to ru or uz from preferences.
        String language = CommonUtils.areEqual(languageValue, "russian") ? "ru" : "uz";
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        Context mContext = createConfigurationContext(configuration);
        CommonUtils.checkNotNullExpressionValue(mContext, "mContext");
    }
}
