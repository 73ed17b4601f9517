/*
 * Base for the onboarding AppIntro activity that wires it into Hilt. The component manager is
 * created lazily on first use, and the default ViewModel factory is wrapped with Hilt's. A
 * SavedStateHandleHolder is taken in onCreate and cleared in onDestroy. The constructor registers
 * a ContextAvailableInjector, which runs once a context exists.
 */
package onboarding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.github.appintro.AppIntro;

import app.ui.ContextAvailableInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A convenience class to extend when you only want to be able to inject Hilt dependencies.
 */
public abstract class HiltOnboardingActivity extends AppIntro implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltOnboardingActivity() {
    addOnContextAvailableListener(new ContextAvailableInjector(this, 4));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes a manager created under componentLock
    // visible to other threads, and the second null check stops two threads from both creating
    // one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the Application itself is a Hilt component manager;
    // otherwise lifecycleHolder stays null and onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder lifecycleHolder = componentManager().getSavedStateHandleHolder();
      this.lifecycleHolder = lifecycleHolder;
      // Hand the creation extras to the holder only if it has none yet.
      if (lifecycleHolder.isInvalid()) {
        lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder lifecycleHolder;

  @Override
  public final void onDestroy() {
    super.onDestroy();

    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }
}
