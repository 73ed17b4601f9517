/*
 * Robolectric tests that walk the onboarding slides with their Next buttons, tap the script and
 * theme rows and the closing button, and check what each step stores. The notification state
 * decides the slide count: with notifications on, the theme slide is the last, and with them off a
 * fourth slide holds btnAccess. nextButton searches the window's view tree depth first for a
 * Button labelled Next and returns the first one it finds.
 */
package uz.yoqub.ruuzaudio2

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.ui.Alphabet
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.yoqub.ruuzaudio2.onboarding.OnboardingActivity

@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {

    private fun notificationsEnabled(enabled: Boolean) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    private fun nextButton(view: View): Button? {
        if (view is Button && view.text == "Next") return view
        if (view is ViewGroup) for (i in 0 until view.childCount) nextButton(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun slidesLeadFromFirstStartToTheLessonList() {
        notificationsEnabled(false)
        // Onboarding is not yet marked shown, so MainActivity starts OnboardingActivity; the test
        // relaunches that activity from the recorded intent.
        launch(MainActivity::class.java).close()
        val onboarding = launch<OnboardingActivity>(started(OnboardingActivity::class.java))
        onboarding.onActivity { nextButton(it.window.decorView)!!.performClick() }
        lateinit var latin: View
        onboarding.onActivity { latin = it.findViewById(R.id.llLotin) }
        // The row listeners are set only once ScriptSyncCoroutine has run, so the click must wait
        // until the row has one.
        waitFor { latin.hasOnClickListeners() }
        latin.performClick()
        // The save runs in a coroutine, so the test polls the stored flow until LOTIN arrives.
        waitFor { runBlocking { scripts.settingsFlow().first() } == Alphabet.LOTIN }
        onboarding.onActivity { it.findViewById<View>(R.id.llDarkMode).performClick() }
        assertEquals("Dark", prefs("theme_prefs_key").getString("ui_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // btnCancel ends onboarding from here, starting MainActivity and setting
        // is_showed_onboarding.
        onboarding.onActivity { it.findViewById<View>(R.id.btnCancel).performClick() }

        val main = started(MainActivity::class.java)
        assertTrue(prefs("app").getBoolean("is_showed_onboarding", false))
        launch<MainActivity>(main).onActivity { activity ->
            assertFalse(activity.isFinishing)
            val list = activity.findViewById<RecyclerView>(R.id.rec)
            waitFor { list.adapter != null }
            // The list is not laid out here on its own, so measuring it and laying it out at 1080
            // by 1920 creates the first view holder.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            assertEquals("O'zim haqimda", list.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<android.widget.TextView>(R.id.tvTitleRu).text)
        }
    }

    @Test
    fun accessAsksForTheNotificationPermission() {
        notificationsEnabled(false)
        launch(OnboardingActivity::class.java).onActivity {
            nextButton(it.window.decorView)!!.performClick()
            nextButton(it.window.decorView)!!.performClick()
            nextButton(it.window.decorView)!!.performClick()
            // Three Nexts reach the fourth slide, which exists only with notifications off.
            it.findViewById<View>(R.id.btnAccess).performClick()
            assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(it).lastRequestedPermission.requestedPermissions[0])
        }
    }

    @Test
    fun withNotificationsOnTheThemeSlideIsTheLast() {
        notificationsEnabled(true)
        launch(OnboardingActivity::class.java).onActivity {
            nextButton(it.window.decorView)!!.performClick()
            nextButton(it.window.decorView)!!.performClick()
            // On the last slide the theme row click itself starts MainActivity, with no further
            // button.
            it.findViewById<View>(R.id.llDayMode).performClick()
            assertEquals("Light", prefs("theme_prefs_key").getString("ui_mode", ""))
            started(MainActivity::class.java)
        }
    }

    @Test
    fun theScriptSlideShowsTheStoredScript() {
        storeScript(Alphabet.LOTIN)
        launch(OnboardingActivity::class.java).onActivity {
            nextButton(it.window.decorView)!!.performClick()
            val latin = it.findViewById<MaterialRadioButton>(R.id.rbtnUzbek)
            // The stored LOTIN shows as rbtnUzbek checked only after ScriptSyncCoroutine has run,
            // so the test waits for it rather than reading at once.
            waitFor { latin.isChecked }
            assertFalse(it.findViewById<MaterialRadioButton>(R.id.rbtnRussian).isChecked)
        }
    }
}
