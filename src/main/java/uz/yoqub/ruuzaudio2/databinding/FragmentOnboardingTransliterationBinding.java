package uz.yoqub.ruuzaudio2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uz.yoqub.ruuzaudio2.R;

/**
 * View binding of fragment_onboarding_transliteration: c and d are the Latin and Cyrillic rows,
 * e and f their radio buttons.
 */
public final class FragmentOnboardingTransliterationBinding {
    public final View root;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    private FragmentOnboardingTransliterationBinding(View root) {
        this.root = root;
        this.c = root.findViewById(R.id.llLotin);
        this.d = root.findViewById(R.id.llKiril);
        this.e = root.findViewById(R.id.rbtnUzbek);
        this.f = root.findViewById(R.id.rbtnRussian);
    }

    public static FragmentOnboardingTransliterationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentOnboardingTransliterationBinding(
                inflater.inflate(R.layout.fragment_onboarding_transliteration, parent, attach));
    }

    public View getRoot() {
        return root;
    }

    public com.google.android.material.radiobutton.MaterialRadioButton getRbtnUzbek() {
        return (com.google.android.material.radiobutton.MaterialRadioButton) e;
    }

    public com.google.android.material.radiobutton.MaterialRadioButton getRbtnRussian() {
        return (com.google.android.material.radiobutton.MaterialRadioButton) f;
    }
}
