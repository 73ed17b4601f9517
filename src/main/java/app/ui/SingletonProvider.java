package app.ui;

import hiltcomponents.RetainedLifecycleHolder;
import inject.ValueProvider;

public final class SingletonProvider implements ValueProvider {

    @Override
    public Object get() {
        // A fresh holder is returned on every call. Any sharing comes from the wrapper it is
        // handed to.
        return new RetainedLifecycleHolder();
    }
}
