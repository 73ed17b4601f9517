/*
 * Onboarding page that asks for notification permission. onCreateView binds two buttons and a
 * title, wiring btnCancel to PermissionClickListener index 0 and btnAccess to index 1. The
 * launcher that index 1 fires is registered when the fragment is constructed, and the binding is
 * held only until onDestroyView.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.datastore.FactoryLambda;

import bindings.PermissionBinding;

import callbacks.ResultCallback;

import androidx.viewbinding.ViewBindings;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import uz.yoqub.ruuzaudio2.R;

public final class PermissionFragment extends Hilt_PermissionFragment {

    public static final int requestCode = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_onboarding_permission;
    }

    public PermissionBinding binding;

    /**
     * Null unless set from outside; while it is null, tapping btnCancel does nothing.
     */
    public View.OnClickListener clickListener;

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_onboarding_permission, container, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.btnAccess;
        // As in DarkModeFragment, missingId tracks the view being looked up, so the throw below
        // names the first absent one, for example btnCancel when btnAccess exists but btnCancel
        // does not.
        AppCompatButton btnAccess = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnAccess);
        if (btnAccess != null) {
            missingId = R.id.btnCancel;
            AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
            if (btnCancel != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    binding = new PermissionBinding((ConstraintLayout) view, btnAccess, btnCancel, tvTitle);
                    ((AppCompatButton) binding.btnCancel).setOnClickListener(new PermissionClickListener(this, 0));
                    Intrinsics.checkNotNull(binding);
                    ((AppCompatButton) binding.btnAccess).setOnClickListener(new PermissionClickListener(this, 1));
                    return binding != null ? (ConstraintLayout) binding.root : null;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Created on first access to its value, not when the fragment is built.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(new FactoryLambda(22, this));

    /**
     * Registered in a field initializer, so registration happens during construction.
     * ActivityResult registration must happen before the fragment is created, and launching later
     * from onClick is then allowed.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new ResultCallback(9, this));
}
