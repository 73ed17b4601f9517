package onboarding;

/** Hilt injector of {@link OnboardingFragment}; the component that builds it implements it. */
public interface OnboardingFragmentGeneratedInjector {
}
