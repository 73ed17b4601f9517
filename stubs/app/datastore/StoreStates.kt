// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package app.datastore

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

abstract class StoreState

class DataState(val value: Any?) : StoreState()

class ErrorState(val error: Throwable) : StoreState()

class CompletedState : StoreState()

class UninitializedState : StoreState()

class StoreStateHolder(val stateFlow: Any?)

class StoreScope {
    fun readContext(): CoroutineContext = EmptyCoroutineContext
}

class StoreEngine(val stateHolder: StoreStateHolder, val scope: StoreScope)

class StateCheckLambda(val kind: Int, val completion: Any?)

class InitialStateLambda(val state: Any?, val completion: Any?)

class ReadStateLambda(val owner: StoreEngine, val flag: Boolean, val completion: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = UninitializedState()
}
