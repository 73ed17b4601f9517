// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package app.ui.binding

import androidx.appcompat.app.q_2

object DropDownMenu {
    class SettingsButtonListener(val menu: q_2)

    class CancelButtonListener
}
