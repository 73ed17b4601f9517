// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package viewcompat

import android.view.View

class ViewTagProperty(val tagKey: Int, val type: Int, val minApi: Int, val kind: Int) {
    fun set(view: View, value: Any?) = view.setTag(tagKey, value)
}
