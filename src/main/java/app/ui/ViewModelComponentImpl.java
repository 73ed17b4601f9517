/*
 * Gives Hilt's view-model factory a map from class names to providers, where LyricsViewModel uses
 * id 0 and LanguageViewModel uses id 1 of ViewModelSwitchingProvider, both bound to the
 * application component. The retained component argument is unused, and the assisted map is always
 * empty.
 */
package app.ui;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

public final class ViewModelComponentImpl implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

    /**
     * These factories are not wrapped in a caching provider, so each get() builds a new view
     * model.
     */
    public final ViewModelSwitchingProvider lyricsViewModelProvider;
    /**
     * Id 1 yields a LanguageViewModel built from the application context, not a context.
     */
    public final ViewModelSwitchingProvider contextProvider;

    public ViewModelComponentImpl(ApplicationComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.lyricsViewModelProvider = new ViewModelSwitchingProvider(appComponent, 0);
        this.contextProvider = new ViewModelSwitchingProvider(appComponent, 1);
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Uses the same two class names that ActivityComponentImpl lists, and the map is rebuilt
        // on every call.
        return LazyClassKeyMap.of(ImmutableMap.of("app.ui.LyricsViewModel", lyricsViewModelProvider, "onboarding.LanguageViewModel", contextProvider));
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
