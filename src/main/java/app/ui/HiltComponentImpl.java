package app.ui;

import hiltbuilders.ViewModelBuilder;
import hiltcomponents.ActivityLevelComponent;
import hiltfactories.KeyedFactory;
import hiltinternal.GeneratedComponentMarker;
import immutable.PackedImmutableMap;
import inject.KeySetMap;
import onboarding.OnboardingActivityInjector;
import preconditions.EntryPreconditions;

/**
 * Activity-level component. It keeps the app and retained components so each builder it creates
 * can reach them.
 */
public final class HiltComponentImpl implements
        ActivityLevelComponent,
        dagger.hilt.android.internal.managers.h_2,
        GeneratedComponentMarker,
        ActivityInjector,
        ScreenActivityInjector,
        ContentActivityInjector,
        OnboardingActivityInjector {

    public final HiltComponentImpl self;
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public HiltComponentImpl(ApplicationComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.self = this;
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Builds the factory from the class names of the injectable view models.
    public final KeyedFactory ActivityCBuilder() {
        // A null value for the key fails here, before the map is built.
        EntryPreconditions.checkEntryNotNull("xc.q", Boolean.TRUE);
        // The 2 matches the two key/value pairs packed in the array.
        PackedImmutableMap of = PackedImmutableMap.create(2, new Object[]{"xc.q", true, "yc.u", true}, null);
        // A new builder is made on each call, so builders are never shared between factories.
        ViewModelBuilder builder = new ViewModelBuilder();
        builder.appComponent = this.appComponent;
        builder.activityRetainedComponent = this.activityRetainedComponent;
        return new KeyedFactory(new KeySetMap(of), 20, builder);
    }
}
