/*
 * Activity-retained Hilt component that keeps a reference to the application component and lazily
 * supplies one retained lifecycle per instance. It hands out builders that create activity
 * components bound to both components. The builder's activity() call records nothing, so build()
 * gives the same parent pair whatever activity was passed in.
 */
package app.ui;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

    /**
     * Refers to this same instance; the anonymous builder passes it as the parent of each
     * ActivityComponentImpl it builds.
     */
    public final ActivityRetainedComponentImpl self;
    public final ApplicationComponentImpl appComponent;
     public final Provider provider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl appComponent) {
        this.self = this;
        this.appComponent = appComponent;
        // DoubleCheck memoizes the first get(), so each retained component keeps a single
        // RetainedLifecycleImpl.
        this.provider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(appComponent, self);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }
}
