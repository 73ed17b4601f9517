// Minimal type stand-in for dead merged code that nothing runs (see README, "Stand-ins"): the
// Kotlin coroutines library's continuation base under the merged code's name.
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(common.Continuation completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
