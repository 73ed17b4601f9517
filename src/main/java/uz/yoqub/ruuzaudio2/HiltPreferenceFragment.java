/*
 * Provides the Hilt wiring for a preference fragment. The component manager is created lazily
 * under a lock. The host context is wrapped so that getContext and layout inflation both return
 * Hilt context wrappers. Members are injected once when the fragment attaches. Either onAttach
 * overload calls super first, then ensureComponentManager, then injectMembers. That order matters
 * because the wrapper is built from super.getContext(), which is only set after attach. Injection
 * fills SettingsActivity.SettingsFragment's dataStorePreference from the singleton component's
 * data-store provider.
 */
package uz.yoqub.ruuzaudio2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import app.ui.ScriptRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean membersInjected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked check see a fully built
        // manager, and the lock keeps racing threads from each creating one.
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Wraps the host context taken from super.getContext(), so this must run after attach;
            // otherwise the wrapped context is null.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled. When true, getContext keeps
            // returning the wrapper even once super.getContext() becomes null.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the super context is null and the flag is false, so callers get
        // null rather than a wrapper around nothing.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void injectMembers() {
        if (!membersInjected) {
            // The flag is set before the lookup, so a second onAttach never injects again.
            membersInjected = true;
            SettingsMarker marker = (SettingsMarker) generatedComponent();
            // These casts assume the fragment is SettingsActivity.SettingsFragment and the
            // component is a FragmentComponentImpl. Any other combination throws ClassCastException.
            SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) this;
            fragment.dataStorePreference =
                    (ScriptRepository) ((FragmentComponentImpl) marker).singletonComponent.dataStoreProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a Hilt-wrapped context instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-aware view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
        // An existing wrapper must belong to this same activity; a fragment kept across a new
        // activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }
}
