/*
 * Holds the application-wide singleton component and the activity component it was built from. Its
 * only behaviour is handing Hilt's view-model factory lookup to that activity component.
 */
package uz.yoqub.ruuzaudio2;

import app.ui.ApplicationComponentImpl;
import app.ui.BaseFragmentComponent;
import app.ui.ActivityComponentImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * HiltPreferenceFragment casts its generated component to this type to reach the application-wide
 * component.
 */
public final class FragmentComponentImpl extends BaseFragmentComponent {

    public final ApplicationComponentImpl singletonComponent;

    public final ActivityComponentImpl retainedComponent;

    public FragmentComponentImpl(
            ApplicationComponentImpl singletonComponent,
            ActivityComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Delegates instead of building its own factory, so fragments use the activity component's
     * factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return retainedComponent.createInternalFactoryFactory();
    }
}
