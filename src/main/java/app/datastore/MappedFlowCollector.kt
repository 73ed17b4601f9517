/*
 * Wraps a flow collector so each value is transformed before it reaches downstream. Mode 0 unwraps
 * a DataStore state into its data value, and any other mode maps stored preferences to an
 * Alphabet.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException
import androidx.datastore.preferences.core.Preferences
import app.ui.Alphabet
import app.ui.PrefKeys

class MappedFlowCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as StoreState
                // An error state rethrows its stored error, which ends collection.
                if (state is ErrorState) {
                    throw state.error
                }
                if (state !is DataState) {
                    // Completed and uninitialized states are unexpected here and fail, and any
                    // other subtype fails as an unmatched case.
                    if (state !is CompletedState && state !is UninitializedState) {
                        throw NoWhenBranchMatchedException()
                    }
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                downstream.emit(state.value)
            }
            else -> {
                val prefs = value as Preferences
                // Only the exact string "lotin" selects LOTIN. A missing or any other value falls
                // back to KIRILL.
                val script = prefs.get(PrefKeys.transliterationPref) as String?
                downstream.emit(
                    if ((script ?: "") == "lotin") Alphabet.LOTIN
                    else Alphabet.KIRILL
                )
            }
        }
    }
}
