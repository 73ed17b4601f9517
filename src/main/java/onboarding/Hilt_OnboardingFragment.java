package onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.github.appintro.AppIntroBaseFragment;

import app.ui.ScriptSource;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import uz.yoqub.ruuzaudio2.FragmentComponentImpl;

/**
 * A convenience class to extend when you only want to be able to inject Hilt dependencies.
 */
public abstract class Hilt_OnboardingFragment extends AppIntroBaseFragment implements GeneratedComponentManager<Object> {
  /** The context wrapper handed out by {@link #getContext()}. */
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Set when the wrapper is built. When true, getContext keeps returning the wrapper even after
   * the base context is gone.
   */
  public boolean contextInjected;
  public volatile FragmentComponentManager fragmentComponentManager;
  public final Object componentLock = new Object();
  // Ensures that the injection happens once both for onAttach(Context) and for onAttach(Activity)
  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock. The volatile field makes the built manager visible
    // to every thread.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach and after detach this returns null, like a plain fragment, unless
    // contextInjected is set.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * The {@link LayoutInflater} is cloned into a {@link ViewComponentManager.FragmentContextWrapper}
   * wrapping the base inflater.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    // The wrapper is built once and reused by later attaches, which is why onAttach(Activity)
    // checks that the activity is the same.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to another activity would keep a wrapper bound to the first one, so
    // this fails at once.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments"
      + " should not be retained.");
    initComponentContext();
    injectFragment();
  }

  /**
   * Runs once per instance, even when both onAttach overloads fire. The casts throw unless the
   * component is both an OnboardingFragmentGeneratedInjector and a FragmentComponentImpl and this is an
   * OnboardingFragment.
   */
  public final void injectFragment() {
    if (!injectionDone) {
      injectionDone = true;
      OnboardingFragmentGeneratedInjector holder = (OnboardingFragmentGeneratedInjector) generatedComponent();
      ((OnboardingFragment) this).dataStorePreference =
          (ScriptSource) ((FragmentComponentImpl) holder).singletonComponent.dataStoreProvider.get();
    }
  }
}
