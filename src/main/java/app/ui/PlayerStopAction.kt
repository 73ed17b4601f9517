/*
 * Stops the ExoPlayer behind the activity's control view, then either reports the stop through
 * AudioPlayActivity.onPlayerStopped (mode 0) or finishes the activity (any other mode).
 */
package app.ui

import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ExoPlayer
import uz.yoqub.ruuzaudio2.AudioPlayActivity

class PlayerStopAction(
    private val activity: AudioPlayActivity,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // If no player is attached, the cast gives null and stop() is skipped.
                val playerView = activity.binding.controlView as PlayerControlView
                (playerView.player as ExoPlayer?)?.stop()
                // Called after the stop attempt, whether or not a player was attached.
                AudioPlayActivity.onPlayerStopped(activity)
            }
            else -> {
                // Same stop step as mode 0, followed by finishing the activity.
                val playerView = activity.binding.controlView as PlayerControlView
                (playerView.player as ExoPlayer?)?.stop()
                activity.finish()
            }
        }
    }
}
