// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package variables

import org.json.JSONArray

open class ActivityComponentHolder(private var value: Any?) {
    fun getValue() = value

    fun set(newValue: JSONArray) {
        value = newValue
    }
}

class ArrayVariable(value: JSONArray) : ActivityComponentHolder(value)
