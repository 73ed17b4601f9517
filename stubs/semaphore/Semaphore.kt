// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package semaphore

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class c_2(@JvmField val c: Any?)

class MutexImpl {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun f(permit: Any?) = Unit

    companion object {
        @JvmField
        val h: AtomicReferenceFieldUpdater<MutexImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl::class.java, Any::class.java, "owner")
    }
}

class i_2 {
    companion object {
        @JvmField
        val a = 0
    }
}

class j_2(val id: Long, val prev: j_2?, val pointers: Int)
