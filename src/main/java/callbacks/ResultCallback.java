package callbacks;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import onboarding.PermissionFragment;

/**
 * Result callback of the app's merged launchers. Kind 9 is the onboarding permission request:
 * whatever the answer, the slide moves on as Cancel does.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        PermissionFragment fragment = (PermissionFragment) owner;
        View.OnClickListener listener = fragment.clickListener;
        if (listener != null) listener.onClick(fragment.getView());
    }
}
