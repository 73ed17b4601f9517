// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package actions

fun interface Action {
    fun run()
}
