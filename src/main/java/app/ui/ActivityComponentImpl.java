/*
 * Acts as Hilt's activity-level component, handing out a view-model factory factory and a fragment
 * component builder that are both wired to the components given at construction. Each call to
 * getHiltInternalFactoryFactory builds a fresh factory from the two view-model class-name keys and
 * a ViewModelBuilder that carries the application and retained components. Fragment components get
 * the application component and this activity component, and the retained component is not passed
 * to them.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import hiltbuilders.ViewModelBuilder;
import onboarding.OnboardingActivityInjector;
import uz.yoqub.ruuzaudio2.FragmentComponentImpl;

/**
 * Activity-level component. It keeps the app and retained components so each builder it creates
 * can reach them.
 */
public final class ActivityComponentImpl implements
        ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent,
        AudioPlayGeneratedInjector,
        MainGeneratedInjector,
        SettingsGeneratedInjector,
        OnboardingActivityInjector {

    /**
     * Points at this same object, which gives the anonymous builder a direct reference to hand to
     * each fragment component it builds.
     */
    public final ActivityComponentImpl self;
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Neither argument is checked for null, so any builder or component made later carries
     * whatever is passed here.
     */
    public ActivityComponentImpl(ApplicationComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.self = this;
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Builds the factory from the class names of the injectable view models.
    public final DefaultViewModelFactories.InternalFactoryFactory createInternalFactoryFactory() {
        // The keys are the class names of LyricsViewModel and LanguageViewModel.
        ImmutableMap<String, Boolean> of = ImmutableMap.of("app.ui.LyricsViewModel", true, "onboarding.LanguageViewModel", true);
        // A new builder is made on each call, so builders are never shared between factories.
        ViewModelBuilder builder = new ViewModelBuilder();
        // The builder's fields are public and start as null, so both must be set here or the
        // view-model components it builds get null components.
        builder.appComponent = this.appComponent;
        builder.activityRetainedComponent = this.activityRetainedComponent;
        // The key map tells the factory which view-model classes are Hilt ones, and the builder
        // supplies a view-model component for each of them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(of), builder);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates without caching, so two calls return two separate factory objects.
        return createInternalFactoryFactory();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is dropped, so what build returns does not depend on which fragment
                // was given.
                return this;
            }

            @Override
            public FragmentComponentImpl build() {
                // Every build call creates a new fragment component, and all of them share one
                // application component and this activity component.
                return new FragmentComponentImpl(appComponent, self);
            }
        };
    }
}
