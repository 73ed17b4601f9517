/*
 * Click handler for the two script rows of OnboardingFragment, set up by ScriptSyncCoroutine. It
 * flips the two radio buttons by hand, starts a save coroutine in the fragment's lifecycle scope
 * and then forwards the click.
 */
package onboarding;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Toggles the pair rbtnUzbek / rbtnRussian. Index 0 checks rbtnRussian and any other index checks rbtnUzbek; each then
 * starts its saver and notifies languageClickListener.
 */
public final class ScriptRowClickListener implements View.OnClickListener {
    public final int index;

    public final OnboardingFragment owner;

    public ScriptRowClickListener(OnboardingFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                Intrinsics.checkNotNull(owner.binding);
                // Both buttons are set explicitly, so the pair stays exclusive without relying on
                // any grouping of the views.
                owner.binding.rbtnRussian.setChecked(true);
                Intrinsics.checkNotNull(owner.binding);
                owner.binding.rbtnUzbek.setChecked(false);
                // launch returns without waiting, so languageClickListener below can run before
                // KirillLanguageSaver has finished; the saver is cancelled if the fragment's
                // lifecycle is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KirillLanguageSaver(owner, null));
                View.OnClickListener onClickListener = owner.languageClickListener;
                if (onClickListener != null) onClickListener.onClick(it);
                return;
            }
            default: {
                // checkNotNull throws if the fragment's binding is null when a click arrives.
                Intrinsics.checkNotNull(owner.binding);
                owner.binding.rbtnUzbek.setChecked(true);
                Intrinsics.checkNotNull(owner.binding);
                owner.binding.rbtnRussian.setChecked(false);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LatinLanguageSaver(owner, null));
                View.OnClickListener onClickListener = owner.languageClickListener;
                if (onClickListener != null) onClickListener.onClick(it);
                return;
            }
        }
    }
}
