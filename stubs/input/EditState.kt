// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package input

class EditState(private val value: String, val cursorPosition: Int) {
    fun text() = value
}
