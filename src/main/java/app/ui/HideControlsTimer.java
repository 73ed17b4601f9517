/*
 * Five-second countdown with one-second ticks that does nothing on each tick and calls the
 * activity's hideControls() when it finishes.
 */
package app.ui;

import android.os.CountDownTimer;

import uz.yoqub.ruuzaudio2.AudioPlayActivity;

public final class HideControlsTimer extends CountDownTimer {
    public final AudioPlayActivity activity;

    public HideControlsTimer(AudioPlayActivity activity) {
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.hideControls();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
