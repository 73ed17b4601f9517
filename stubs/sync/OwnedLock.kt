// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package sync

interface OwnedLock {
    fun release(owner: Any?)
}
