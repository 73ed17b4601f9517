package app.ui;

import app.datastore.DataStoreProvider;
import app.datastore.SettingsFlow;

import ub.Flow;

import ua.Unit;

import y0.DataStoreBlock;

import ya.Continuation;

import za.CoroutineSingletons;

/** Reads and stores the selected alphabet in the preferences data store. */
public final class ScriptRepository implements LyricsSource {
    public final DataStoreProvider dataStore;
    public ScriptRepository(DataStoreProvider dataStore) { this.dataStore = dataStore; }
    public final SettingsFlow settingsFlow() { Flow flow = dataStore.getData(); return new SettingsFlow(flow); }
    /**
     * Continuation-passing form: c receives the outcome if the write suspends.
     */
    public final Object saveScript(Alphabet scriptType, Continuation c) {
        ScriptPreferenceWriter block = new ScriptPreferenceWriter(scriptType, null);
        Object r = dataStore.updateData(new DataStoreBlock(block, null), c);
        // Returns the suspension marker while the write is pending. Otherwise it returns Unit,
        // whatever value updateData produced.
        return (r == CoroutineSingletons.COROUTINE_SUSPENDED) ? r : Unit.INSTANCE; }
}
