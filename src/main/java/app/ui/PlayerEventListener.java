/*
 * Player listener for the audio screen that reacts only to position jumps. When the player's
 * current media item index differs from the activity's stored index, it updates that index and
 * shows the new item. It then starts loading lyrics for the catalogue entry at that index in the
 * view model's scope and resets the selected lyric line to 0. Every other callback has an empty
 * body.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.video.VideoSize;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import uz.yoqub.ruuzaudio2.AudioPlayActivity;
import uz.yoqub.ruuzaudio2.models.AudioItem;

public final class PlayerEventListener implements Player.Listener {
    public final AudioPlayActivity activity;

    public PlayerEventListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        AudioPlayActivity audioPlayActivity = this.activity;
        // The player comes from the control view in the activity's binding; if no player is
        // attached, the index stays null and checkNotNull throws.
        Player player = ((PlayerControlView) audioPlayActivity.getBinding().controlView).getPlayer();
        Integer index;
        if (player != null) {
            index = player.getCurrentMediaItemIndex();
        } else {
            index = null;
        }

        Intrinsics.checkNotNull(index);
        int intValue = index;
        // Only a change of item triggers work; a seek inside the same track reports a
        // discontinuity with an unchanged index and is ignored. For example, with a stored index
        // of 3 and the player now on item 4, currentIndex becomes 4 and showItem(4) runs.
        if (intValue != audioPlayActivity.currentIndex) {
            audioPlayActivity.currentIndex = intValue;
            audioPlayActivity.showItem(intValue);
            LyricsViewModel viewModel = audioPlayActivity.getViewModel();
            // The player index is used directly as an index into AudioCatalog.items, so the
            // playlist order must match the catalogue order.
            String catTag = ((AudioItem) AudioCatalog.items.get(audioPlayActivity.currentIndex)).getCatTag();
            Intrinsics.checkNotNullParameter(catTag, "catTag");

            // The load runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLyricsBlock(viewModel, catTag, null));
            LyricsViewModel viewModel1 = audioPlayActivity.getViewModel();
            Integer position = 0;
            // Reset to the first line so that currentLyric() does not apply the previous track's
            // index to the new list.
            viewModel1.positionLive.setValue(position);
        }
    }

    /**
     * The empty overrides from here on leave their events unhandled, so timeline, error and
     * play-state changes cause no screen update from this listener.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    /**
     * This single-argument overload is separate from the three-argument one above and does
     * nothing, so only the detailed form updates the screen.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }
}
