/*
 * Holds the suspended state of SettingsFragment.runPreferenceTask: the fragment, a preference and
 * saved values. When resumed, it stores the result and calls runPreferenceTask again with itself.
 */
package uz.yoqub.ruuzaudio2;

import androidx.preference.Preference;

import common.Continuation;
import coroutines.ContinuationBase;

public final class SettingsContinuation extends ContinuationBase {
    public final SettingsActivity.SettingsFragment activity;

    public Preference preference;

    public int labelState;

    public Object result;

    public SettingsActivity.SettingsFragment savedOwner;

    public SettingsContinuation(SettingsActivity.SettingsFragment activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the state for runPreferenceTask while leaving labelState's
        // lower bits unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return SettingsActivity.SettingsFragment.runPreferenceTask(this.activity, this);
    }
}
