package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.radiobutton.MaterialRadioButton;

import onboarding.DarkModeFragment;
import uz.yoqub.ruuzaudio2.R;

/**
 * Row listener of the app's merged click handlers. Kind 10 is the onboarding theme slide: the row
 * checks its radio button, stores its "ui_mode" where MyApp reads it, moves on and applies the mode.
 */
public final class s_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public s_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DarkModeFragment fragment = (DarkModeFragment) owner;
        int id = view.getId();
        String uiMode = id == R.id.llDarkMode ? "Dark" : id == R.id.llDayMode ? "Light" : "System";
        ((MaterialRadioButton) fragment.binding.f).setChecked(uiMode.equals("Dark"));
        ((MaterialRadioButton) fragment.binding.g).setChecked(uiMode.equals("Light"));
        ((MaterialRadioButton) fragment.binding.h).setChecked(uiMode.equals("System"));
        fragment.requireContext().getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                .edit().putString("ui_mode", uiMode).apply();
        if (fragment.modeChangedListener != null) fragment.modeChangedListener.onClick(view);
        AppCompatDelegate.setDefaultNightMode(uiMode.equals("Dark") ? AppCompatDelegate.MODE_NIGHT_YES
                : uiMode.equals("Light") ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
