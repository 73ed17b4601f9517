package app.ui

import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty

/** The app's preferences data store, one per process. */
class PrefsStoreHolder {
    companion object {
        @JvmField
        val storeDelegate = preferencesDataStore(name = "settings")

        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(Companion::storeDelegate)
    }
}
