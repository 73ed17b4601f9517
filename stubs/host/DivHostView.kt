// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package host

import android.view.View

interface DivHostView {
    val view: View

    fun setVariable(name: String, value: String)
}
