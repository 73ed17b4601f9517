/*
 * Creates the application component on request, wrapping the stored application in an
 * ApplicationContextModule, and a new one is built on each get call.
 */
package app.ui;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Builds the application's singleton component from the application context. */
public final class AppComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Object application;

    public AppComponentSupplier(Object application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Throws ClassCastException unless the stored object is a Context.
        return new ApplicationComponentImpl(new ApplicationContextModule((Context) application));
    }
}
