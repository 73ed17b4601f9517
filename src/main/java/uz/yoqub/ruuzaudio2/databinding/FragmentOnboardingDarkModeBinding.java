/*
 * Holds the views of the theme slide exactly as handed to its constructor. It looks nothing up
 * itself, so the caller decides which view goes into each field.
 */
package uz.yoqub.ruuzaudio2.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

/** View binding of fragment_onboarding_dark_mode. */
public final class FragmentOnboardingDarkModeBinding {
    public final ConstraintLayout root;
    /**
     * llDayMode is the row whose radio button is rbtnLightMode. ThemeRowClickListener maps the id
     * llDarkMode to Dark, llDayMode to Light and any other id to System.
     */
    public final LinearLayout llDarkMode;
    public final LinearLayout llDayMode;
    public final LinearLayout llSystemMode;
    public final MaterialRadioButton rbtnDarkMode;
    public final MaterialRadioButton rbtnLightMode;
    public final MaterialRadioButton rbtnSystemMode;
    public final TextView tvTitle;

    public FragmentOnboardingDarkModeBinding(ConstraintLayout root, LinearLayout llDarkMode, LinearLayout llDayMode,
            LinearLayout llSystemMode, MaterialRadioButton rbtnDarkMode, MaterialRadioButton rbtnLightMode,
            MaterialRadioButton rbtnSystemMode, TextView tvTitle) {
        this.root = root;
        this.llDarkMode = llDarkMode;
        this.llDayMode = llDayMode;
        this.llSystemMode = llSystemMode;
        this.rbtnDarkMode = rbtnDarkMode;
        this.rbtnLightMode = rbtnLightMode;
        this.rbtnSystemMode = rbtnSystemMode;
        this.tvTitle = tvTitle;
    }
}
