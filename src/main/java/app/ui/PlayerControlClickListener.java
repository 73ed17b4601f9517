/*
 * Handles the playback screen's buttons by acting on the activity's LyricsViewModel and on the
 * Player attached to the control view. The lyric-step actions change positionLive within the
 * bounds of the lyrics list, then seek the player to the start of currentLyric(). The remaining
 * actions move between media items. Whenever no player is attached, the player step is skipped.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;

import com.google.android.exoplayer2.Player;

import java.util.List;

import uz.yoqub.ruuzaudio2.AudioPlayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the audio player screen: {@code action} 0 closes the screen,
 * 1 and 2 move to the previous or next lyric line and seek there, 3 and others
 * call the player's playback controls.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final AudioPlayActivity activity;

    public PlayerControlClickListener(AudioPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View it) { AudioPlayActivity activity = this.activity; switch (this.action) {
        case 0: { int ignored = AudioPlayActivity.defaultValue; Intrinsics.checkNotNullParameter(activity, "this$0"); activity.finish(); break; }
        case 1: { int ignored = AudioPlayActivity.defaultValue; Intrinsics.checkNotNullParameter(activity, "this$0"); LyricsViewModel vm = activity.getViewModel(); androidx.lifecycle.MutableLiveData posLive = vm.positionLive;
            // A null position counts as 0, so "previous" at 0 computes -1, does not store it, and
            // the position stays 0. The seek still runs, so the current line restarts. getFromPos
            // is multiplied by 1000 because seekTo takes milliseconds: a line starting at 12 seeks
            // to 12000.
            Integer current = (Integer) posLive.getValue(); int position = (current != null ? current : Integer.valueOf(0)).intValue() - 1; if (position >= 0) { posLive.setValue(position); } Player controller = ((PlayerControlView) activity.getBinding().controlView).getPlayer(); if (controller != null) { long startTime = activity.getViewModel().currentLyric().getFromPos() * 1000; controller.seekTo(startTime); } break; }
        case 2: { int ignored = AudioPlayActivity.defaultValue; Intrinsics.checkNotNullParameter(activity, "this$0"); LyricsViewModel vm = activity.getViewModel(); androidx.lifecycle.MutableLiveData posLive = vm.positionLive;
            Integer current = (Integer) posLive.getValue(); int position = (current != null ? current : Integer.valueOf(0)).intValue() + 1; List lyrics = (List) vm.lyricsLive.getValue(); int itemCount = lyrics != null ? lyrics.size() : 0; if (position < itemCount) { posLive.setValue(position); } Player controller = ((PlayerControlView) activity.getBinding().controlView).getPlayer(); if (controller != null) { long startTime = activity.getViewModel().currentLyric().getFromPos() * 1000; controller.seekTo(startTime); } break; }
        // seekToPreviousMediaItem moves to the previous item in the player's playlist; it does not
        // change the lyric position.
        case 3: { int ignored = AudioPlayActivity.defaultValue; Intrinsics.checkNotNullParameter(activity, "this$0"); Player controller = ((PlayerControlView) activity.getBinding().controlView).getPlayer(); if (controller != null) { controller.seekToPreviousMediaItem(); } break; }
        default: { int ignored = AudioPlayActivity.defaultValue; Intrinsics.checkNotNullParameter(activity, "this$0"); Player controller = ((PlayerControlView) activity.getBinding().controlView).getPlayer(); if (controller != null) { controller.seekToNextMediaItem(); } break; }
    } }
}
