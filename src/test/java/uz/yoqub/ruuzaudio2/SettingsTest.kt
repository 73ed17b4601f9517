/*
 * Checks the settings screen through its preferences. Each test finds a preference by key in
 * SettingsActivity's fragment, clicks it and picks an option in the dialog it opens. It then
 * checks what was stored, what the summary shows and what the rest of the app does with the
 * choice. fragment and summary read through onActivity, on the activity's thread. The stored keys
 * are the ones StartTest writes to check startup: "ui_mode" in "theme_prefs_key" and
 * "app_language_value" in "prefs_key".
 */
package uz.yoqub.ruuzaudio2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.ui.Alphabet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private fun fragment(scenario: ActivityScenario<SettingsActivity>): SettingsActivity.SettingsFragment {
        lateinit var fragment: SettingsActivity.SettingsFragment
        // The fragment sits in the R.id.settings container; the cast throws if another fragment is
        // there.
        scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment }
        return fragment
    }

    private fun summary(scenario: ActivityScenario<SettingsActivity>, key: String) =
        fragment(scenario).findPreference<Preference>(key)!!.summary.toString()

    private fun firstTitle(list: RecyclerView): CharSequence {
        // Row 0 has no view holder until the list has been measured and laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitleRu).text
    }

    @Test
    fun latinFromTheScriptSheetIsStoredAndTheListFollows() {
        markOnboardingShown()
        lateinit var list: RecyclerView
        // This MainActivity list is kept while settings open on top of it, so the last check sees
        // whether it follows the change without a relaunch.
        launch(MainActivity::class.java).onActivity { list = it.findViewById(R.id.rec) }
        waitFor { list.adapter != null }
        assertEquals("Ўзим ҳақимда", firstTitle(list))

        val settings = launch(SettingsActivity::class.java)
        // Waits for the Cyrillic summary before making the change, so the later "Lotin" is known
        // to come from the tap.
        waitFor { summary(settings, "transliteration") == "Кирилл" }
        settings.onActivity { fragment(settings).findPreference<Preference>("transliteration")!!.performClick() }
        // The dialog may show only after the click returns, so the test waits for it before
        // reaching into its views.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.llLotin).performClick()
        waitFor { summary(settings, "transliteration") == "Lotin" }
        // runBlocking takes the first value of the stored setting flow, so the choice is checked
        // in storage and not only on screen.
        assertEquals(Alphabet.LOTIN, runBlocking { scripts.settingsFlow().first() })
        // The earlier MainActivity list follows the new script: its first title turns from
        // Cyrillic to Latin.
        waitFor { firstTitle(list) == "O'zim haqimda" }
    }

    @Test
    fun darkFromTheThemeSheetIsStoredAppliedAndAsksForARecreate() {
        // Launched for a result, since the test reads the code and the extras that are set when
        // the activity finishes.
        val settings = launchForResult(SettingsActivity::class.java)
        settings.onActivity { fragment(settings).findPreference<Preference>("dark_mode")!!.performClick() }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.llDarkMode).performClick()
        // Runs pending main-looper work so that the choice is saved and applied before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The stored value is the string "Dark"; StartTest commits the same value to check that
        // startup applies it.
        assertEquals("Dark", prefs("theme_prefs_key").getString("ui_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getString(R.string.dark_mode_text), summary(settings, "dark_mode"))
        // The result exists only after finish: RESULT_OK with should_recreate true asks the caller
        // to recreate for the new theme.
        settings.onActivity { it.finish() }
        assertEquals(Activity.RESULT_OK, settings.result.resultCode)
        assertTrue(settings.result.resultData.getBooleanExtra("should_recreate", false))
    }

    @Test
    fun theLanguageSummaryFollowsTheStoredLanguage() {
        // With nothing stored, the summary shows the Uzbek name.
        assertEquals(app.getString(R.string.uzbek), summary(launch(SettingsActivity::class.java), "app_language"))
        // commit writes at once, unlike apply, so the second launch, a fresh screen, reads
        // "russian".
        prefs("prefs_key").edit().putString("app_language_value", "russian").commit()
        assertEquals(app.getString(R.string.russian), summary(launch(SettingsActivity::class.java), "app_language"))
    }

    @Test
    fun thePrivacyPolicyOpensInABrowser() {
        val settings = launch(SettingsActivity::class.java)
        settings.onActivity { fragment(settings).findPreference<Preference>("privacy_policy")!!.performClick() }
        // Robolectric records the started intent instead of opening a browser; only its action and
        // its https scheme are checked.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https", intent.data!!.scheme)
    }
}
