package android.support.v4.media;

import android.view.View;

/**
 * View binding of fragment_onboarding_dark_mode: b is the root, c to e the dark, day and system
 * rows, f to h their radio buttons.
 */
public final class d_2 {
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public d_2(View root, View llDarkMode, View llDayMode, View llSystemMode, View rbtnDarkMode,
            View rbtnLightMode, View rbtnSystemMode, View tvTitle, int kind) {
        this.b = root;
        this.c = llDarkMode;
        this.d = llDayMode;
        this.e = llSystemMode;
        this.f = rbtnDarkMode;
        this.g = rbtnLightMode;
        this.h = rbtnSystemMode;
    }
}
