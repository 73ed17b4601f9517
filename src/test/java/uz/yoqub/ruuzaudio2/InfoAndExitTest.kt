/*
 * Robolectric tests of InfoActivity's rows and back button and of MainActivity's exit path. The
 * rows map pairs each row id with the package that its store page must name. promo stores a
 * promotion in the app preferences, starts MainActivity, presses back and checks the dialog's
 * three texts before the test presses OK or the cross. Started activities are read from the shadow
 * application's queue, so each assertion takes the next recorded intent in order.
 */
package uz.yoqub.ruuzaudio2

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InfoAndExitTest : AppTest() {

    /**
     * Walked in insertion order. Each click must be followed by reading its started intent, or the
     * next assertion reads an earlier one.
     */
    private val rows = mapOf(
        R.id.salavotlar to "tj.samplepub.gozal_salavotlar",
        R.id.ruUzDict to "tj.samplepub.ruuzdict",
        R.id.ruUzAudio to "tj.samplepub.rusuzphrasebook",
        R.id.uzMantiq to "uz.samplepub.mantiq",
        R.id.ruUzAudio1 to "uz.samplepub.ruuzaudio",
        R.id.ruAudios to "ru.adisoft.audios",
        R.id.ruRussianLessons to "tj.samplepub.russian_lessons",
    )

    @Test
    fun eachAppRowOpensItsStorePage() {
        launch(InfoActivity::class.java).onActivity { info ->
            for ((row, app) in rows) {
                info.findViewById<View>(row).performClick()
                // By default Robolectric does not check activities, so the market intent is
                // recorded even though nothing resolves it.
                assertEquals("market://details?id=$app", shadowOf(this.app).nextStartedActivity.dataString)
            }
        }
    }

    @Test
    fun withoutAStoreAppTheWebPageOpens() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        // With checking on, a start that no activity resolves fails. Only the https browser is
        // registered, so the market scheme cannot resolve and the recorded start is the web page.
        shadowOf(app).checkActivities(true)
        launch(InfoActivity::class.java).onActivity { it.findViewById<View>(R.id.uzMantiq).performClick() }
        assertEquals("https://play.google.com/store/apps/details?id=uz.samplepub.mantiq",
            shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun backFromInfoAsksForTheAd() {
        // The result-capable launch is needed so that result can be read after the activity
        // finishes.
        val info = launchForResult(InfoActivity::class.java)
        info.onActivity { activity ->
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        }
        assertTrue(info.result.resultData.getBooleanExtra("show_ad", false))
    }

    private fun promo(type: String, url: String): MainActivity {
        // Without this flag MainActivity would start onboarding instead of showing its list.
        markOnboardingShown()
        prefs("app").edit().putString("title", "Promo").putString("message", "Try it")
            .putString("bottom_title", "Free").putString("type", type).putString("app_url", url).commit()
        lateinit var main: MainActivity
        launch(MainActivity::class.java).onActivity { main = it }
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Promo", dialog.findViewById<TextView>(R.id.tvAppNameExitDialog).text)
        assertEquals("Try it", dialog.findViewById<TextView>(R.id.tvAppDescExitDialog).text)
        assertEquals("Free", dialog.findViewById<TextView>(R.id.bottom_title).text)
        return main
    }

    @Test
    fun thePromoDialogsOkOpensWhatItsTypeNames() {
        // For type package the stored url holds only a package name, which the app turns into a
        // store link; for type url the stored link is opened as it is. In both cases title is left
        // as an empty string afterwards.
        for ((type, opened) in listOf(
            "package" to "market://details?id=org.example.promo",
            "url" to "https://example.org/promo",
        )) {
            val url = if (type == "package") "org.example.promo" else opened
            promo(type, url)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
            assertEquals(opened, shadowOf(app).nextStartedActivity.dataString)
            assertEquals("", prefs("app").getString("title", null))
        }
    }

    @Test
    fun thePromoDialogsOkWithAnotherTypeReopensTheList() {
        // An empty type matches neither case, and OK then starts MainActivity again.
        promo("", "org.example.promo")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        started(MainActivity::class.java)
    }

    @Test
    fun thePromoDialogsCrossClearsItAndExits() {
        // The cross empties title in the same way as OK, but it finishes MainActivity.
        val main = promo("url", "https://example.org/promo")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals("", prefs("app").getString("title", null))
        assertTrue(main.isFinishing)
    }

    @Test
    fun backWithNoPromoAndNoAdExits() {
        // No title is stored, so back finishes MainActivity within the same onActivity call.
        markOnboardingShown()
        launch(MainActivity::class.java).onActivity { main ->
            assertFalse(main.isFinishing)
            main.onBackPressed()
            assertTrue(main.isFinishing)
        }
    }
}
