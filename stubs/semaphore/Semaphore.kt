// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package semaphore

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ContinuationWithOwner(@JvmField val c: Any?)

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

class SemaphoreKt {
    companion object {
        @JvmField
        val a = 0
    }
}

class SemaphoreSegmentNode(val id: Long, val prev: SemaphoreSegmentNode?, val pointers: Int)
