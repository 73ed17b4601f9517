// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package collections

class IndexedItem(val item: Any?, val index: Int)

interface ValueCollector {
    fun add(value: Any?)
}
