/*
 * Builds Hilt's view-model component after ActivityComponentImpl fills its two public fields,
 * making a new ViewModelComponentImpl from them on each build call. The saved-state handle and
 * lifecycle setters return this without storing their argument, so the built component never sees
 * either.
 */
package hiltbuilders;

import androidx.lifecycle.SavedStateHandle;

import app.ui.ActivityRetainedComponentImpl;
import app.ui.ApplicationComponentImpl;
import app.ui.ViewModelComponentImpl;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component for each Hilt view model the factory creates. */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    /**
     * Both fields stay null until the creator sets them, and build passes them on unchecked.
     */
    public ApplicationComponentImpl appComponent;
    public ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponent, activityRetainedComponent);
    }
}
