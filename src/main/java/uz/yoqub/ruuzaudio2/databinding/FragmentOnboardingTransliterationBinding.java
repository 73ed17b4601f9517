/*
 * Inflates the script slide and finds its two rows and two radio buttons by id.
 * ScriptSyncCoroutine and ScriptRowClickListener set these rows' listeners and the buttons' check
 * states.
 */
package uz.yoqub.ruuzaudio2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import uz.yoqub.ruuzaudio2.R;

/** View binding of fragment_onboarding_transliteration: the Latin and Cyrillic rows and their radio buttons. */
public final class FragmentOnboardingTransliterationBinding {
    public final View root;
    /**
     * llLotin pairs with rbtnUzbek and llKiril with rbtnRussian; each row listener checks its own
     * button and unchecks the other.
     */
    public final LinearLayout llLotin;
    public final LinearLayout llKiril;
    public final MaterialRadioButton rbtnUzbek;
    public final MaterialRadioButton rbtnRussian;

    private FragmentOnboardingTransliterationBinding(View root) {
        this.root = root;
        this.llLotin = root.findViewById(R.id.llLotin);
        this.llKiril = root.findViewById(R.id.llKiril);
        this.rbtnUzbek = root.findViewById(R.id.rbtnUzbek);
        this.rbtnRussian = root.findViewById(R.id.rbtnRussian);
    }

    /**
     * With attach true, LayoutInflater returns the parent rather than the inflated view, and root
     * would then hold the parent.
     */
    public static FragmentOnboardingTransliterationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentOnboardingTransliterationBinding(
                inflater.inflate(R.layout.fragment_onboarding_transliteration, parent, attach));
    }
}
