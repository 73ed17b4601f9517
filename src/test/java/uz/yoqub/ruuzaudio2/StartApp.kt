package uz.yoqub.ruuzaudio2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a new user would (MyApp, then MainActivity, which sends a first start on to
 * onboarding) and prints what the screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        val main = launch(MainActivity::class.java)
        val next = shadowOf(app).nextStartedActivity
        if (next == null) main.onActivity(::show) else launch<Activity>(next).onActivity(::show)
    }

    private fun show(activity: Activity) {
        activity.findViewById<RecyclerView?>(R.id.rec)?.let { list -> waitFor { list.adapter != null } }
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        println("== " + activity.javaClass.simpleName)
        printTexts(root)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
