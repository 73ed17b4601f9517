/*
 * Provides one Hilt activity base for three screens, selected by flavor. The constructor registers
 * a ContextAvailableInjector. The ActivityComponentManager is created lazily, and only once per
 * instance, through double-checked locking on lock into the volatile componentManagerCache.
 * onCreate obtains a SavedStateHandleHolder from that manager after super.onCreate, and only when
 * the application is itself a generated component manager. onDestroy clears the holder. For flavor
 * 1, injectIfNeeded copies the data store provider's instance into MainActivity.appState.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import uz.yoqub.ruuzaudio2.AudioPlayActivity;
import uz.yoqub.ruuzaudio2.MainActivity;
import uz.yoqub.ruuzaudio2.SettingsActivity;

public abstract class HiltBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Guards the first creation of componentManagerCache so that two threads cannot each build a
     * manager.
     */
    public final Object lock = new Object();

    /**
     * Stays null when onCreate finds that the application is not a generated component manager;
     * onDestroy checks for this.
     */
    public SavedStateHandleHolder componentManager;
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManagerCache;

    public boolean injected = false;

    // 0: AudioPlayActivity, 1: MainActivity, otherwise SettingsActivity
    public final int flavor;

    /**
     * The injector code is flavor plus one for flavors 0 to 2: flavor 0 gives 1, 1 gives 2 and 2
     * gives 3. Any other flavor also gives 1, although the other methods treat such flavors like
     * flavor 2.
     */
    public HiltBaseActivity(int flavor) {
        super();
        this.flavor = flavor;
        switch(flavor) {
            case 2: {
                addOnContextAvailableListener(new ContextAvailableInjector(this, 3));
                break;
            }
            case 1: {
                addOnContextAvailableListener(new ContextAvailableInjector(this, 2));
                break;
            }
            default: {
                addOnContextAvailableListener(new ContextAvailableInjector(this, 1));
                break;
            }
        }
    }

    /**
     * Every branch builds the same manager for this activity. Within this class it is only called
     * inside a block synchronized on lock, after a null check.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (flavor) {
            case 0: return new ActivityComponentManager(this);
            case 1: return new ActivityComponentManager(this);
            default: return new ActivityComponentManager(this);
        }
    }

    /**
     * The outer null check avoids taking the lock once the manager exists. The inner check stops a
     * second thread that was waiting on the lock from replacing the manager the first thread
     * created.
     */
    private final ActivityComponentManager lockComponentManager() {
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Used for flavor 1 and writes the same cache field as lockComponentManager.
     */
    private final ActivityComponentManager lockComponentManagerAlt() {
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        switch (flavor) {
            case 0: return getComponentManager().generatedComponent();
            case 1: return getComponentManager().generatedComponent();
            default: return getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (flavor) {
            case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Each branch fills the same componentManagerCache field, so whichever call runs first creates
     * the one manager that all later calls return.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (flavor) {
            case 0: return lockComponentManager();
            case 1: return lockComponentManagerAlt();
            default: {
                if (componentManagerCache == null) {
                    synchronized (lock) {
                        if (componentManagerCache == null) {
                            componentManagerCache = createComponentManager();
                        }
                    }
                }
                return componentManagerCache;
            }
        }
    }

    /**
     * The injected flag makes the body run at most once per instance. Only the flavor 1 branch
     * assigns anything; the other branches only fetch and cast the component.
     */
    public final void injectIfNeeded() {
        switch (flavor) {
            case 0: {
                if (!injected) {
                    injected = true;
                    AudioPlayGeneratedInjector generated =
                            (AudioPlayGeneratedInjector) generatedComponent();
                    AudioPlayActivity activity = (AudioPlayActivity) this;
                }
                break;
            }
            case 1: {
                if (!injected) {
                    injected = true;
                    // generatedComponent creates the component manager here if no earlier call has
                    // done so.
                    MainGeneratedInjector generated =
                            (MainGeneratedInjector) generatedComponent();
                    MainActivity activity = (MainActivity) this;
                    // The provider's instance is cast to ScriptSource, so a provider of another
                    // type fails here.
                    activity.appState = (ScriptSource) ((ActivityComponentImpl) generated)
                            .appComponent.dataStoreProvider.get();
                }
                break;
            }
            default: {
                if (!injected) {
                    injected = true;
                    SettingsGeneratedInjector generated =
                            (SettingsGeneratedInjector) generatedComponent();
                    SettingsActivity activity = (SettingsActivity) this;
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (flavor) {
            case 0: {
                // super.onCreate runs first, then the holder is fetched. When the holder reports
                // that it is invalid, it receives this activity's default ViewModel creation
                // extras.
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
                    componentManager = getComponentManager().getSavedStateHandleHolder();
                    if (componentManager.isInvalid()) {
                        componentManager.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 1: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
                    componentManager = getComponentManager().getSavedStateHandleHolder();
                    if (componentManager.isInvalid()) {
                        componentManager.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            default: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
                    componentManager = getComponentManager().getSavedStateHandleHolder();
                    if (componentManager.isInvalid()) {
                        componentManager.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        switch (flavor) {
            case 0: {
                // super.onDestroy runs before the holder is cleared; the null check covers the
                // case where onCreate skipped the lookup.
                super.onDestroy();
                if (componentManager != null) {
                    componentManager.clear();
                }
                break;
            }
            case 1: {
                super.onDestroy();
                if (componentManager != null) {
                    componentManager.clear();
                }
                break;
            }
            default: {
                super.onDestroy();
                if (componentManager != null) {
                    componentManager.clear();
                }
                break;
            }
        }
    }
}
