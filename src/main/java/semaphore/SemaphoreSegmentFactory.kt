@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package semaphore

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentFactory(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), (Long, SemaphoreSegmentNode?) -> SemaphoreSegmentNode {

    override fun invoke(id: Long, prev: SemaphoreSegmentNode?): SemaphoreSegmentNode {
        // reading SemaphoreKt.a makes sure SemaphoreKt is initialized first
        SemaphoreKt.a
        // Returns a fresh SemaphoreSegmentNode for id, linked to prev, with 0 as its third argument.
        return SemaphoreSegmentNode(id, prev, 0)
    }

    companion object {
        @JvmField
        val b = SemaphoreSegmentFactory(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
