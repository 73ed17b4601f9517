package app.datastore

import app.ui.Alphabet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The data store's preferences read as the chosen script. */
class SettingsFlow(private val upstream: Flow<Any?>) : Flow<Alphabet> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Alphabet>) {
        upstream.collect(MappedFlowCollector(collector as FlowCollector<Any?>, 1))
    }
}
