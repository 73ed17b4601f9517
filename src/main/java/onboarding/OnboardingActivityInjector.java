package onboarding;

/** Hilt injector of {@link uz.yoqub.ruuzaudio2.onboarding.OnboardingActivity}; the component that builds it implements it. */
public interface OnboardingActivityInjector {
}
