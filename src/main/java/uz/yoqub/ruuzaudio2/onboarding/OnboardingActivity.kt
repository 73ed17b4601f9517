/*
 * Runs a slide-based first-launch flow, then hands off to MainActivity. Before any slide is built,
 * attachBaseContext swaps in a context set to the saved language, so the strings fetched in
 * onCreate follow it. onCreate adds a welcome slide, a language slide and a theme slide, plus a
 * permission slide when notifications are off on Android 13 or newer. Pressing Done stores a shown
 * flag and opens MainActivity.
 */
package uz.yoqub.ruuzaudio2.onboarding

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import java.util.Locale
import onboarding.DarkModeFragment
import onboarding.HiltOnboardingActivity
import onboarding.OnboardingClickListener
import onboarding.OnboardingFragment
import onboarding.PermissionFragment
import uz.yoqub.ruuzaudio2.MainActivity
import uz.yoqub.ruuzaudio2.R

class OnboardingActivity : HiltOnboardingActivity() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Lazy, so the "app" file is opened on first use; it is a different file from "prefs_key",
     * which attachBaseContext reads.
     */
    private val pref: SharedPreferences by lazy {
        getSharedPreferences("app", Context.MODE_PRIVATE)
    }

    // Applies the saved app language to the base context.
    override fun attachBaseContext(base: Context?) {
        val newBase = if (base != null) {
            val sharedPrefs = base.getSharedPreferences(
                "prefs_key", Context.MODE_PRIVATE
            )

            var lang = sharedPrefs.getString("app_language_value", "")
            lang = if (lang.isNullOrEmpty()) "" else lang

            // Only the exact value "russian" selects Russian; a missing, empty or any other value
            // falls back to "uz".
            val languageCode = if (lang == "russian") "ru" else "uz"
            val newLocale = Locale(languageCode)

            // Also changes the process-wide default locale, not just this activity's resources.
            Locale.setDefault(newLocale)
            val res = base.resources
            val config = Configuration(res.configuration)
            config.setLocale(newLocale)
            // super receives this configured context, so resource lookups in this activity use the
            // chosen language; a null base is passed through unchanged.
            base.createConfigurationContext(config)
        } else base
        super.attachBaseContext(newBase)
    }

    fun finishOnboarding() {
        // The flag is written before leaving, and finish() then removes this activity so Back does
        // not return to the slides.
        pref.edit().putBoolean("is_showed_onboarding", true).apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransformer(AppIntroPageTransformerType.SlideOver)
        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.greating),
                getString(R.string.welcome_description),
                R.drawable.artboard1,
                R.color.onboarding_background_color,
                android.R.color.white,
                android.R.color.white,
                R.font.roboto_bold,
                R.font.roboto
            )
        )

        val languageFragment = OnboardingFragment()
        // Each listener gets its own index: 0 here, then 1 and 2 in the permission branch, or 3 in
        // the other branch.
        languageFragment.languageClickListener = OnboardingClickListener(this, START_INDEX)
        addSlide(languageFragment)

        // The permission slide appears only on Android 13 or newer, and only while notifications
        // are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val themeFragment = DarkModeFragment()
            themeFragment.modeChangedListener = OnboardingClickListener(this, START_INDEX + 1)
            addSlide(themeFragment)

            val permissionsFragment = PermissionFragment()
            permissionsFragment.clickListener = OnboardingClickListener(this, START_INDEX + 2)
            addSlide(permissionsFragment)
        } else {
            val themeFragment = DarkModeFragment()
            themeFragment.modeChangedListener = OnboardingClickListener(this, START_INDEX + 3)
            addSlide(themeFragment)
        }

        showStatusBar(true)
        // With the skip button off, the slides cannot be skipped by that button; Done leads to
        // finishOnboarding.
        setSkipButtonEnabled(false)
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        finishOnboarding()
    }
}
