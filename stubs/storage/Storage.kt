// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package storage

import android.database.sqlite.SQLiteDatabase

class StorageComponent(val delegate: Any?)

class StorageConnection(val helper: Any?) {
    var database: Any? = null
    var openCount = 0
    val threads: Any = HashSet<Thread>()
}

class StorageAccessor(val connection: StorageConnection) {
    fun wrap(database: SQLiteDatabase): Any = database
}

class StorageDatabase(val accessor: StorageAccessor)

class Repository

enum class StatementOption { DEFAULT }

class ReplaceRawJsonsStatement(val rawJsons: List<*>, val option: StatementOption)
