// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package adapters

import collections.IndexedItem

abstract class VisibleItemsAdapter {
    val visibilityMap = HashMap<Any?, Any?>()
    val visibleItems = ArrayList<IndexedItem>()

    abstract fun onItemInserted(position: Int)

    abstract fun onItemRemoved(position: Int)
}
