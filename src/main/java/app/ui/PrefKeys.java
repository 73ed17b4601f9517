package app.ui;

import prefkeys.KeyFactory;
import prefs.PrefKey;

public abstract class PrefKeys {

    public static final PrefKey transliterationPref;

    static {
        // Created once in the static initializer, so every reader shares this single key.
        transliterationPref = KeyFactory.stringKey("pref_transliteration");
        // The language key is built here but not kept.
        KeyFactory.stringKey("pref_language");
    }
}
