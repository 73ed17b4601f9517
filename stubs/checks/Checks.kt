// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package checks

object Checks {
    fun verify(value: Any?) = Unit
}
