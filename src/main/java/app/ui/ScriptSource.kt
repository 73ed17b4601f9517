package app.ui

import kotlinx.coroutines.flow.Flow

/** The stored settings: the chosen script, read as a flow and saved. */
interface ScriptSource {
    fun settingsFlow(): Flow<Alphabet>

    suspend fun saveScript(scriptType: Alphabet): Any?
}
