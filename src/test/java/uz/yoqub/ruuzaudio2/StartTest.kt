/*
 * Checks what the app does at start: a first launch goes toward onboarding, the list then shows 18
 * lessons, and a saved theme and a saved language are applied. The last two tests write prefs
 * first and then call MyApp's callbacks again by hand, so the values are read after they are set.
 */
package uz.yoqub.ruuzaudio2

import android.content.res.Configuration
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.yoqub.ruuzaudio2.onboarding.OnboardingActivity

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstStartOpensOnboarding() {
        launch(MainActivity::class.java)
        // This test has no assert of its own, so it passes or fails on what started does with
        // OnboardingActivity.
        started(OnboardingActivity::class.java)
    }

    @Test
    fun afterOnboardingTheListShowsTheEighteenLessons() {
        markOnboardingShown()
        launch(MainActivity::class.java).onActivity { activity ->
            assertTrue(!activity.isFinishing)
            val list = activity.findViewById<RecyclerView>(R.id.rec)
            waitFor { list.adapter != null }
            assertEquals(18, list.adapter!!.itemCount)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView
            // Row 0 shows one title in tvTitleRu and the Russian one in tvTitle.
            assertEquals("Ўзим ҳақимда", first.findViewById<TextView>(R.id.tvTitleRu).text)
            assertEquals("О себе", first.findViewById<TextView>(R.id.tvTitle).text)
        }
    }

    @Test
    fun savedDarkModeSetsNightModeAtStart() {
        prefs("theme_prefs_key").edit().putString("ui_mode", "Dark").commit()
        (app as MyApp).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savedRussianSetsTheLocale() {
        prefs("prefs_key").edit().putString("app_language_value", "russian").commit()
        (app as MyApp).onConfigurationChanged(Configuration(app.resources.configuration))
        assertEquals("ru", Locale.getDefault().language)
    }
}
