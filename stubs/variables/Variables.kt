// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package variables

import org.json.JSONArray

open class Variable(private var value: Any?) {
    fun getValue() = value

    fun set(newValue: JSONArray) {
        value = newValue
    }
}

class ArrayVariable(value: JSONArray) : Variable(value)
