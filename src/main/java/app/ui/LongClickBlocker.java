/*
 * Returning true from onLongClick marks every long click as handled, so the view's own long-press
 * behavior does not run.
 */
package app.ui;

import android.view.View;

import uz.yoqub.ruuzaudio2.InfoActivity;

/** Long-click listener that always consumes the event. */
public final class LongClickBlocker implements View.OnLongClickListener {
    public LongClickBlocker() {}
    @Override public final boolean onLongClick(View it) {
        int defaultValue = InfoActivity.defaultValue;
        return true;
    }
}
