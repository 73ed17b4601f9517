// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package pager

class TabsPager {
    var currentItem = 0

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        currentItem = item
    }
}
