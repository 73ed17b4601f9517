package onboarding;

/** Hilt injector of {@link PermissionFragment}; the component that builds it implements it. */
public interface PermissionFragmentGeneratedInjector {
}
