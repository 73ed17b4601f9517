/*
 * Supplies the application-wide Hilt component through componentManager, which builds the
 * component via AppComponentSupplier. onCreate fetches that component before super.onCreate runs,
 * so the component exists before any other startup code.
 */
package app.ui;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import uz.yoqub.ruuzaudio2.MyApp;

/** Hilt base class for {@link MyApp}. */
public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this));

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag keeps a second onCreate call from repeating the lookup.
        if (!injected) {
            injected = true;
            // This cast throws ClassCastException if the component built by the supplier does not
            // implement AppGeneratedInjector.
            AppGeneratedInjector generated = (AppGeneratedInjector) componentManager.generatedComponent();
            MyApp app = (MyApp) this;
        }
        super.onCreate();
    }
}
