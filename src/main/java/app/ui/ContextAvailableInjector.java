package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import onboarding.HiltOnboardingActivity;
import onboarding.OnboardingActivityInjector;

/**
 * Injects a Hilt activity once its context is available: kinds 1 to 3 are the flavors of
 * {@link HiltBaseActivity}, kind 4 is {@link HiltOnboardingActivity}.
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public ContextAvailableInjector(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 4) {
            HiltOnboardingActivity activity = (HiltOnboardingActivity) owner;
            if (!activity.injected) {
                activity.injected = true;
                OnboardingActivityInjector injector = (OnboardingActivityInjector) activity.generatedComponent();
                injector.getClass();
            }
        } else {
            ((HiltBaseActivity) owner).injectIfNeeded();
        }
    }
}
