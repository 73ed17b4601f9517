package app.ui;

import hiltinternal.GeneratedComponentMarker;
import hiltmodules.AppContextModule;
import hiltsingleton.SingletonComponentMarker;
import inject.CachingProvider;
import inject.ValueProvider;

public final class ApplicationComponentImpl implements
        SingletonComponentMarker,
        dagger.hilt.android.internal.managers.c_2,
        GeneratedComponentMarker,
        ApplicationInjector {

    public final AppContextModule appModule;
    public final ValueProvider dataStoreProvider;
    public final ValueProvider dbHelperProvider;
    public final ApplicationComponentImpl self;
    public final ValueProvider repositoryProvider;

    public ApplicationComponentImpl(AppContextModule appModule) {
        this.self = this;
        this.appModule = appModule;
        // The ids are not in field order: data store is 0, repository is 1, db helper is 2. Id 1
        // reads both other fields, so all three must be assigned before any get() runs.
        this.dataStoreProvider = CachingProvider.wrap(new SwitchingProvider(this, 0));
        this.dbHelperProvider = CachingProvider.wrap(new SwitchingProvider(this, 2));
        this.repositoryProvider = CachingProvider.wrap(new SwitchingProvider(this, 1));
    }
}
