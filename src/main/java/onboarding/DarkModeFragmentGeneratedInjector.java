package onboarding;

/** Hilt injector of {@link DarkModeFragment}; the component that builds it implements it. */
public interface DarkModeFragmentGeneratedInjector {
}
