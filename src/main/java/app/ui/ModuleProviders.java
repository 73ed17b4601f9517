package app.ui;

import hiltcomponents.ViewModelLevelComponent;
import hiltinternal.GeneratedComponentMarker;

public final class ModuleProviders implements
        ViewModelLevelComponent,
        GeneratedComponentMarker {

    /**
     * These factories are not wrapped in a caching provider, so each get() builds a new view
     * model.
     */
    public final ProviderFactory lyricsViewModelProvider;
    public final ProviderFactory contextProvider;

    public ModuleProviders(ApplicationComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.lyricsViewModelProvider = new ProviderFactory(appComponent, 0);
        this.contextProvider = new ProviderFactory(appComponent, 1);
    }
}
