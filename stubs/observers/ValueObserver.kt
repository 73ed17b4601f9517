// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package observers

fun interface ValueObserver {
    fun onChanged(value: Any?)
}
