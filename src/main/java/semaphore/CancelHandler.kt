package semaphore

import kotlin.jvm.internal.Lambda

/**
 * Cancellation callback; [e] selects whether [d_2.h] is set to the owner before [d_2.f] is called.
 */
class b_2(
    @JvmField val f: d_2,
    @JvmField val g: c_2,
    @JvmField val e: Int
) : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * When e is nonzero, d_2.h is set to g.c for f before f.f runs.
     */
    override fun invoke(cause: Throwable) {
        when (e) {
            0 -> f.f(g.c)
            else -> {
                d_2.h.set(f, g.c)
                f.f(g.c)
            }
        }
    }
}
