// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package androidx.lifecycle

class c1_2

object q0_2 {
    @JvmStatic
    fun e(owner: c1_2): Any? = owner
}
