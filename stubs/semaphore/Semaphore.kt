// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package semaphore

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class c_2(@JvmField val c: Any?)

class d_2 {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun f(permit: Any?) = Unit

    companion object {
        @JvmField
        val h: AtomicReferenceFieldUpdater<d_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(d_2::class.java, Any::class.java, "owner")
    }
}

class i_2 {
    companion object {
        @JvmField
        val a = 0
    }
}

class j_2(val id: Long, val prev: j_2?, val pointers: Int)
