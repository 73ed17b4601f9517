package uz.yoqub.ruuzaudio2;

import app.ui.ApplicationComponentImpl;
import app.ui.BaseActivity;
import app.ui.HiltComponentImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * HiltPreferenceFragment casts its generated component to this type to reach the application-wide
 * component.
 */
public final class ComponentHolder extends BaseActivity {

    public final ApplicationComponentImpl singletonComponent;

    public final HiltComponentImpl retainedComponent;

    public ComponentHolder(
            ApplicationComponentImpl singletonComponent,
            HiltComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return retainedComponent.ActivityCBuilder();
    }
}
