/*
 * Handles a playlist item click by opening AudioPlayActivity through the activity's launcher. It
 * passes the clicked position and whether script is Alphabet.LOTIN.
 */
package app.ui

import android.content.Intent
import androidx.core.os.bundleOf
import uz.yoqub.ruuzaudio2.AudioPlayActivity
import uz.yoqub.ruuzaudio2.MainActivity
import uz.yoqub.ruuzaudio2.models.AudioItem

class PlaylistItemClickHandler(
    private val activity: MainActivity,
    private val script: Alphabet,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(value: Any?, p: Any?, s: Any?) {
        // A first argument that is not an Int makes this cast throw ClassCastException.
        val position = value as Int
        p as AudioItem
        s as Boolean

        val extras = bundleOf(
            "extra_position" to position,
            "extra_is_lotin" to (script == Alphabet.LOTIN),
        )
        val intent = Intent(activity, AudioPlayActivity::class.java).putExtras(extras)
        activity.launcher.launch(intent)
    }
}
