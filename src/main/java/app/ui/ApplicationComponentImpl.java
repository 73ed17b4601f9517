/*
 * Application-level Hilt component that owns the app's singletons: a preferences-backed store, an
 * asset database helper and a lyrics repository. SwitchingProvider builds each one lazily and
 * DoubleCheck caches it. The component also hands out builders for activity-retained components,
 * and each of those receives this component as its parent.
 */
package app.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class ApplicationComponentImpl implements
        SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent,
        AppGeneratedInjector {

    public final ApplicationContextModule appModule;
    public final Provider dataStoreProvider;
    public final Provider dbHelperProvider;
    public final ApplicationComponentImpl self;
    public final Provider repositoryProvider;

    public ApplicationComponentImpl(ApplicationContextModule appModule) {
        this.self = this;
        this.appModule = appModule;
        // The ids select branches in SwitchingProvider.get(): 0 is the ScriptRepository, 1 the
        // LyricsLoader and 2 the AssetDatabaseOpenHelper. The creation order here does not matter,
        // because nothing is built until get() runs, and id 1 reaches the other two through these
        // fields.
        this.dataStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.dbHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponentImpl build() {
                // Each build() makes a new retained component, and the saved-state holder passed
                // earlier is discarded.
                return new ActivityRetainedComponentImpl(self);
            }
        };
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returning an empty set contributes no value for this flag.
        return Collections.emptySet();
    }
}
