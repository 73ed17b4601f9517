package app.ui;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import onboarding.DarkModeFragmentGeneratedInjector;
import onboarding.OnboardingFragmentGeneratedInjector;
import onboarding.PermissionFragmentGeneratedInjector;
import uz.yoqub.ruuzaudio2.SettingsMarker;

/**
 * Combines the component and injector interfaces of this level.
 */
public abstract class BaseFragmentComponent implements
		GeneratedComponent,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
		SettingsMarker,
		DarkModeFragmentGeneratedInjector,
		OnboardingFragmentGeneratedInjector,
        PermissionFragmentGeneratedInjector
		{
}
