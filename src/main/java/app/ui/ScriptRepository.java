/*
 * Stores and exposes the selected alphabet through a preferences DataStore. settingsFlow wraps the
 * store's data flow in a SettingsFlow. saveScript edits the store with a ScriptPreferenceWriter.
 */
package app.ui;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;

import app.datastore.SettingsFlow;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Reads and stores the selected alphabet in the preferences data store. */
public final class ScriptRepository implements ScriptSource {
    public final DataStore dataStore;
    public ScriptRepository(DataStore dataStore) { this.dataStore = dataStore; }
    public final SettingsFlow settingsFlow() { Flow flow = dataStore.getData(); return new SettingsFlow(flow); }
    public final Object saveScript(Alphabet scriptType, Continuation c) {
        // This instance, built with a null continuation, only serves as a template; edit calls
        // create to obtain the copy that runs.
        ScriptPreferenceWriter block = new ScriptPreferenceWriter(scriptType, null);
        Object r = PreferencesKt.edit(dataStore, block, c);
        // The suspension marker is passed back unchanged so the caller suspends; otherwise the
        // result of edit is discarded and Unit is returned.
        return (r == CoroutineSingletons.COROUTINE_SUSPENDED) ? r : Unit.INSTANCE; }
}
