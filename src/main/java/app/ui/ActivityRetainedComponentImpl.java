package app.ui;

import hiltinternal.GeneratedComponentMarker;
import hiltretained.RetainedComponentMarker;
import inject.CachingProvider;
import inject.ValueProvider;

public final class ActivityRetainedComponentImpl implements
        RetainedComponentMarker,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2,
        GeneratedComponentMarker {

    public final ActivityRetainedComponentImpl self;
    public final ApplicationComponentImpl appComponent;
     public final ValueProvider provider;

    /**
     * The provider is created once per component, so every request within this component goes
     * through the same wrapper.
     */
    public ActivityRetainedComponentImpl(ApplicationComponentImpl appComponent) {
        this.self = this;
        this.appComponent = appComponent;
        this.provider = CachingProvider.wrap(new SingletonProvider());
    }
}
