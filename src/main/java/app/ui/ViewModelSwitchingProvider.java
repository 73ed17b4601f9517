/*
 * Builds view models by id: 0 gives a LyricsViewModel wired to the shared repository and store,
 * and 1 gives a LanguageViewModel over the application Context.
 */
package app.ui;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import onboarding.LanguageViewModel;

public final class ViewModelSwitchingProvider implements Provider {

    public final ApplicationComponentImpl component;
    public final int id;

    public ViewModelSwitchingProvider(ApplicationComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        ApplicationComponentImpl applicationComponentImpl = this.component;
        int i = this.id;
        if (i == 0) {
            LyricSource audioLyricsRepository;
            // repositoryProvider yields the id-1 LyricsLoader from SwitchingProvider, so that type
            // must also be a LyricSource or this cast throws.
            audioLyricsRepository = (LyricSource) applicationComponentImpl.repositoryProvider.get();

            ScriptSource prefsManager;
            prefsManager = (ScriptSource) applicationComponentImpl.dataStoreProvider.get();

            // This method keeps nothing, so each get() with id 0 returns a new view model, while
            // its two dependencies are the component's singletons.
            return new LyricsViewModel( audioLyricsRepository, prefsManager );
        } else if (i == 1) {
            Context provideContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.appModule);
            if (provideContext == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }

            return new LanguageViewModel(provideContext);
        } else {
            // Unknown ids fail with an AssertionError that carries the id.
            throw new AssertionError(i);
        }
    }
}
