// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package errorCollectors

import android.view.View

object ErrorReporter {
    fun report(view: View, error: Throwable) = Unit
}
