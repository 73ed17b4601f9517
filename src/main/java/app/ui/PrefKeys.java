package app.ui;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PrefKeys {

    public static final Preferences.Key transliterationPref;

    static {
        // Created once in the static initializer, so every reader shares this single key.
        transliterationPref = PreferencesKeys.stringKey("pref_transliteration");
        // The language key is built here but not kept.
        PreferencesKeys.stringKey("pref_language");
    }
}
