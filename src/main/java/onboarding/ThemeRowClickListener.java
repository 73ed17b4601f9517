package onboarding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import uz.yoqub.ruuzaudio2.R;

/**
 * Row listener of the onboarding theme slide: the row checks its radio button, stores its
 * "ui_mode" where MyApp reads it, moves on and applies the mode.
 */
public final class ThemeRowClickListener implements View.OnClickListener {
    public final DarkModeFragment fragment;

    public ThemeRowClickListener(DarkModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String uiMode = id == R.id.llDarkMode ? "Dark" : id == R.id.llDayMode ? "Light" : "System";
        fragment.binding.rbtnDarkMode.setChecked(uiMode.equals("Dark"));
        fragment.binding.rbtnLightMode.setChecked(uiMode.equals("Light"));
        fragment.binding.rbtnSystemMode.setChecked(uiMode.equals("System"));
        fragment.requireContext().getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                .edit().putString("ui_mode", uiMode).apply();
        if (fragment.modeChangedListener != null) fragment.modeChangedListener.onClick(view);
        AppCompatDelegate.setDefaultNightMode(uiMode.equals("Dark") ? AppCompatDelegate.MODE_NIGHT_YES
                : uiMode.equals("Light") ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
