package app.ui;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerControlView;

import coroutines.CoroutineLauncher;
import playback.CommandSet;
import playback.DeviceDetails;
import playback.EventSet;
import playback.MediaDetails;
import playback.MediaEntry;
import playback.MediaTimeline;
import playback.PlaybackPosition;
import playback.PlaybackSettings;
import playback.PlayerApi;
import playback.PlayerCallback;
import playback.PlayerEngine;
import playback.TrackSet;
import runtime.NullChecks;
import scopes.ViewModelScopes;
import subtitles.CueSet;
import video.FrameSize;

import java.util.List;

import uz.yoqub.ruuzaudio2.AudioPlayActivity;
import uz.yoqub.ruuzaudio2.models.AudioItem;

/**
 * Only the item-index discontinuity callback does work. Every other player callback is
 * deliberately left empty.
 */
public final class PlayerEventListener implements PlayerCallback {
    public final AudioPlayActivity activity;

    public PlayerEventListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionDiscontinuity(PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason) {
        NullChecks.checkParameter(oldPosition, "oldPosition");
        NullChecks.checkParameter(newPosition, "newPosition");
        AudioPlayActivity audioPlayActivity = this.activity;
        // With no player attached, index stays null and the check below throws.
        PlayerApi player = ((PlayerControlView) audioPlayActivity.getBinding().controlView).getPlayer();
        Integer index;
        if (player != null) {
            index = ((PlayerEngine) player).currentItemIndex();
        } else {
            index = null;
        }

        NullChecks.checkNotNull(index);
        int intValue = index;
        // Repeated discontinuities within the same item, such as seeks, are ignored. Only a change
        // of item refreshes the screen and the lyrics.
        if (intValue != audioPlayActivity.currentIndex) {
            audioPlayActivity.currentIndex = intValue;
            audioPlayActivity.showItem(intValue);
            LyricsViewModel viewModel = audioPlayActivity.getViewModel();
            // Player item indices must line up with AudioCatalog.items, or the wrong tag is loaded
            // or get() throws.
            String catTag = ((AudioItem) AudioCatalog.items.get(audioPlayActivity.currentIndex)).getCatTag();
            NullChecks.checkParameter(catTag, "catTag");

            CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, 0, new LoadLyricsBlock(viewModel, catTag, null), 3);
            LyricsViewModel viewModel1 = audioPlayActivity.getViewModel();
            Integer position = 0;
            // The new item starts from lyric index 0.
            viewModel1.positionLive.g(position);
        }
    }

    @Override
    public void onTimelineChanged(MediaTimeline timeline, int reason) {
    }

    @Override
    public void onMediaItemTransition(MediaEntry mediaItem, int reason) {
    }

    @Override
    public void onCues(CueSet cueGroup) {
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
    public void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {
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

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onEvents(PlayerApi player, EventSet events) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceDetails deviceInfo) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onAvailableCommandsChanged(CommandSet availableCommands) {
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
    public void onTracksChanged(TrackSet tracks) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onMediaMetadataChanged(MediaDetails mediaMetadata) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onVideoSizeChanged(FrameSize videoSize) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }
}
