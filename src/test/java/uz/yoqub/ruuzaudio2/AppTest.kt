package uz.yoqub.ruuzaudio2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.Alphabet
import app.ui.ApplicationComponentImpl
import app.ui.ScriptRepository
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests. Android creates the manifest's FirebaseInitProvider before the
 * application; Robolectric's tests do not, so each test does it. The theme and the stored script
 * outlive a test in the JVM (static and data-store state), so each test starts from the defaults.
 */
abstract class AppTest {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @Before
    fun startLikeAndroid() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "uz.yoqub.ruuzaudio2.firebaseinitprovider")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        storeScript(Alphabet.KIRILL)
    }

    /** Destroys the test's activities, so that a later theme change recreates none of them. */
    @After
    fun closeActivities() = scenarios.forEach { it.close() }

    fun <A : Activity> launch(activity: Class<A>): ActivityScenario<A> =
        ActivityScenario.launch(activity).also { scenarios += it }

    fun <A : Activity> launchForResult(activity: Class<A>): ActivityScenario<A> =
        ActivityScenario.launchActivityForResult(activity).also { scenarios += it }

    fun <A : Activity> launch(intent: Intent): ActivityScenario<A> =
        ActivityScenario.launch<A>(intent).also { scenarios += it }

    /** The settings repository of the app's own singleton component. */
    val scripts: ScriptRepository
        get() = ((app as MyApp).generatedComponent() as ApplicationComponentImpl).dataStoreProvider.get() as ScriptRepository

    fun storeScript(script: Alphabet) = runBlocking { scripts.saveScript(script) }

    fun prefs(name: String) = app.getSharedPreferences(name, 0)

    /** The latest started activity of the given class; later starts (a permission request) are skipped. */
    fun started(activity: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: error("${activity.simpleName} was not started")
            if (intent.component?.className == activity.name) return intent
        }
    }

    fun markOnboardingShown() = prefs("app").edit().putBoolean("is_showed_onboarding", true).commit()

    /** Runs the main looper until [done] holds, while the app's background coroutines finish. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(5)
        }
        check(done()) { "condition not reached" }
    }
}
