/*
 * Holds the suspended state of SettingsFragment.runLyricsTask: the fragment, a dialog action, a
 * repository and saved values. When resumed, it keeps the result and re-enters runLyricsTask with
 * itself.
 */
package uz.yoqub.ruuzaudio2;

import common.Continuation;
import coroutines.ContinuationBase;
import functions.OneArgAction;
import storage.Repository;

public final class SettingsLyricsContinuation extends ContinuationBase {
    public final SettingsActivity.SettingsFragment activity;

    public OneArgAction dialog;

    public Repository repository;

    public int labelState;

    public Object result;

    public SettingsActivity.SettingsFragment savedOwner;

    public SettingsLyricsContinuation(SettingsActivity.SettingsFragment activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the existing labelState bits before re-entry.
        this.labelState |= Integer.MIN_VALUE;
        // Re-entry passes null as the second argument; the saved state travels in this object
        // instead.
        return SettingsActivity.SettingsFragment.runLyricsTask(this.activity, null, this);
    }
}
