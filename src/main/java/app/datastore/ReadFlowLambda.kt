/*
 * Provides the body of a read flow: it first emits the store's current value, then follows its
 * later state changes.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ReadFlowLambda(@JvmField val owner: StoreEngine) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(fc: FlowCollector<Any?>) {
        // The owner's state is read in its read context before any subscription.
        val state = readOwner() as StoreState
        // A data state is emitted at once. An uninitialized state fails, an error state rethrows,
        // and a completed store ends the flow without subscribing.
        if (state is DataState)
            fc.emit(state.value)
        else {
            if (state is UninitializedState) throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            ) else {
                if (state is ErrorState) {
                    throw state.error
                }
                if (state is CompletedState) {
                    return
                }
            }
        }

        val updates = ub.w_2(
            ub.w_2(owner.stateHolder.stateFlow as ub.p0_2, StateCheckLambda(2, null), 1),
            InitialStateLambda(state, null),
            0
        )
        if (fc is ub.l1) {
            throw fc.b
        }
        // Each later state is unwrapped to its value by the mode 0 collector.
        updates.a(MappedFlowCollector(fc, 0))
    }

    private suspend fun readOwner() =
        withContext(
            owner.scope.readContext(),
            ReadStateLambda(owner, false, null)
        )
}
