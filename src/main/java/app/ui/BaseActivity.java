package app.ui;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import onboarding.ActivityComponentHolder;
import onboarding.OnboardingComponentHolder;
import onboarding.PermissionComponentHolder;
import uz.yoqub.ruuzaudio2.SettingsMarker;

/**
 * Combines the component and injector interfaces of this level.
 */
public abstract class BaseActivity implements
		GeneratedComponent,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
		SettingsMarker,
		ActivityComponentHolder,
		OnboardingComponentHolder,
        PermissionComponentHolder
		{
}
