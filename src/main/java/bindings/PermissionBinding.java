/*
 * Holds the root view and the two buttons of the permission slide, and the title view is accepted
 * but not stored.
 */
package bindings;

import android.view.View;

/** View binding of fragment_onboarding_permission. */
public final class PermissionBinding {
    public final View root;
    public final View btnAccess;
    public final View btnCancel;

    public PermissionBinding(View root, View btnAccess, View btnCancel, View tvTitle) {
        this.root = root;
        this.btnAccess = btnAccess;
        this.btnCancel = btnCancel;
    }
}
