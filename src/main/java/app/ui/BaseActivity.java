package app.ui;

import hiltcomponents.FragmentLevelComponent;
import hiltinternal.GeneratedComponentMarker;
import onboarding.OnboardingFragmentInjector;
import onboarding.OnboardingPageInjector;
import onboarding.OnboardingScreenInjector;
import uz.yoqub.ruuzaudio2.SettingsMarker;

/**
 * Combines the component and injector interfaces of this level.
 */
public abstract class BaseActivity implements
		GeneratedComponentMarker,
        FragmentLevelComponent,
		SettingsMarker,
		OnboardingScreenInjector,
		OnboardingPageInjector,
        OnboardingFragmentInjector
		{
}
