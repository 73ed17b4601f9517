/*
 * Callback whose mode selects the action: 0 calls MainActivity.exitApp, and any other mode returns
 * the activity's private "app" SharedPreferences.
 */
package app.ui

import android.content.Context
import uz.yoqub.ruuzaudio2.MainActivity

class MainActivityCallback(
    private val activity: MainActivity,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                MainActivity.exitApp(activity)
            }

            else -> {
                activity.getSharedPreferences("app", Context.MODE_PRIVATE)
            }
        }
    }
}
