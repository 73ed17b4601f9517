// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package app.datastore

class Dependency

class BuilderLambda(val kind: Int, val payload: Any?)

object FileStoreRegistry {
    val activeFilesLock = Any()
    val activeFiles = HashSet<String>()
}
