/*
 * Returns a new RetainedLifecycleImpl on every get(); ActivityRetainedComponentImpl wraps it so
 * that each component keeps one.
 */
package app.ui;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class RetainedLifecycleProvider implements Provider {

    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
