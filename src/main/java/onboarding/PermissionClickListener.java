/*
 * Shared click handler for the permission page, with the action picked by index. Index 0 forwards
 * the click to the fragment's clickListener when one is set, and any other value requests the
 * POST_NOTIFICATIONS runtime permission through the fragment's launcher.
 */
package onboarding;

import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    public final int index;

    public final PermissionFragment owner;

    public PermissionClickListener(PermissionFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                View.OnClickListener onClickListener = owner.clickListener;
                if (onClickListener != null) onClickListener.onClick(it);
                return;
            }
            default: {
                owner.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            }
        }
    }
}
