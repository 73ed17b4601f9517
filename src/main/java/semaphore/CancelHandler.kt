package semaphore

import kotlin.jvm.internal.Lambda

/**
 * Cancellation callback; [e] selects whether [MutexImpl.h] is set to the owner before [MutexImpl.f] is called.
 */
class CancelHandler(
    @JvmField val f: MutexImpl,
    @JvmField val g: ContinuationWithOwner,
    @JvmField val e: Int
) : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * When e is nonzero, MutexImpl.h is set to g.c for f before f.f runs.
     */
    override fun invoke(cause: Throwable) {
        when (e) {
            0 -> f.f(g.c)
            else -> {
                MutexImpl.h.set(f, g.c)
                f.f(g.c)
            }
        }
    }
}
