package c6;

import android.content.Context;

import app.ui.ApplicationComponentImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Builds the application's singleton component from the application context. */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Object application;

    public ComponentSupplier(Object application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new ApplicationComponentImpl(new ApplicationContextModule((Context) application));
    }
}
