/*
 * Builds the onboarding theme page: onCreateView inflates the layout and resolves its three rows,
 * three radio buttons and title into a binding. It then checks the radio button that matches the
 * stored "ui_mode" preference and gives all three rows one shared ThemeRowClickListener. The
 * binding lives only from onCreateView until onDestroyView clears it, so code that reaches the
 * binding outside that window meets null. Attach-time setup comes from the Hilt_DarkModeFragment
 * parent.
 */
package onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import uz.yoqub.ruuzaudio2.R;
import uz.yoqub.ruuzaudio2.databinding.FragmentOnboardingDarkModeBinding;

public final class DarkModeFragment extends Hilt_DarkModeFragment {

    public static final int initialIndex = 0;
    @Override
    public final int getLayoutId() {
        // Must name the same layout that onCreateView inflates, since both describe this page.
        return R.layout.fragment_onboarding_dark_mode;
    }

    /**
     * Null before onCreateView and after onDestroyView; every access in this class goes through
     * checkNotNull, which throws on null.
     */
    public FragmentOnboardingDarkModeBinding binding;

    public View.OnClickListener modeChangedListener;

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false, so the root is returned to the fragment machinery
        // rather than added to container here.
        View view = inflater.inflate(R.layout.fragment_onboarding_dark_mode, container, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.llDarkMode;
        // Each lookup first sets missingId to its own id, and the first null result drops out of
        // the nesting to the throw below. The message therefore names exactly the view the layout
        // lacks, for example llDayMode when only that row is absent.
        LinearLayout llDarkMode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDarkMode);
        if (llDarkMode != null) {
            missingId = R.id.llDayMode;
            LinearLayout llDayMode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDayMode);
            if (llDayMode != null) {
                missingId = R.id.llSystemMode;
                LinearLayout llSystemMode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSystemMode);
                if (llSystemMode != null) {
                    missingId = R.id.rbtnDarkMode;
                    MaterialRadioButton rbtnDarkMode = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.rbtnDarkMode);
                    if (rbtnDarkMode != null) {
                        missingId = R.id.rbtnLightMode;
                        MaterialRadioButton rbtnLightMode = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.rbtnLightMode);
                        if (rbtnLightMode != null) {
                            missingId = R.id.rbtnSystemMode;
                            MaterialRadioButton rbtnSystemMode = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.rbtnSystemMode);
                            if (rbtnSystemMode != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // Reached only when all seven child views exist; the root is
                                    // cast to ConstraintLayout, so a layout with another root type
                                    // fails here with ClassCastException.
                                    binding = new FragmentOnboardingDarkModeBinding((ConstraintLayout) view, llDarkMode, llDayMode,
                                            llSystemMode, rbtnDarkMode, rbtnLightMode, rbtnSystemMode, tvTitle);
                                    // This is the same "theme_prefs_key" file that MyApp reads.
                                    SharedPreferences sharedPreferences = requireContext()
                                        .getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE);
                                    // A missing key gives "". That value, like any value other
                                    // than "Dark" or "Light", falls through to rbtnSystemMode.
                                    String mode = "";
                                    String stored = sharedPreferences.getString("ui_mode", "");
                                    // Guards against a null from getString, so mode and the
                                    // comparisons below always see a string.
                                    if (stored != null) {
                                        mode = stored;
                                    }

                                    // The match is exact and case-sensitive: a stored "dark" would
                                    // not match and would check rbtnSystemMode.
                                    if (Intrinsics.areEqual(mode, "Dark")) {
                                        Intrinsics.checkNotNull(binding);
                                        binding.rbtnDarkMode.setChecked(true);
                                    } else if (Intrinsics.areEqual(mode, "Light")){
                                        Intrinsics.checkNotNull(binding);
                                        binding.rbtnLightMode.setChecked(true);
                                    } else {
                                        Intrinsics.checkNotNull(binding);
                                        binding.rbtnSystemMode.setChecked(true);
                                    }
                                    // One listener instance, built with this fragment, serves all
                                    // three rows.
                                    final ThemeRowClickListener clickListener = new ThemeRowClickListener(this);

                                    Intrinsics.checkNotNull(binding);
                                    binding.llDarkMode.setOnClickListener(clickListener);
                                    Intrinsics.checkNotNull(binding);
                                    binding.llDayMode.setOnClickListener(clickListener);
                                    Intrinsics.checkNotNull(binding);
                                    binding.llSystemMode.setOnClickListener(clickListener);
                                    // binding was assigned just above, so this returns its root
                                    // view.
                                    return binding != null ? binding.root : null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its resource name for the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, while the fragment instance
        // itself may live on.
        this.binding = null;
    }
}
