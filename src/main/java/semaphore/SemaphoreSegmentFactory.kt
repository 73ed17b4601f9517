@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package semaphore

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentFactory(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), (Long, j_2?) -> j_2 {

    override fun invoke(id: Long, prev: j_2?): j_2 {
        // reading i_2.a makes sure i_2 is initialized first
        i_2.a
        // Returns a fresh j_2 for id, linked to prev, with 0 as its third argument.
        return j_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val b = SemaphoreSegmentFactory(
            2, i_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
