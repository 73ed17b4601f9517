/*
 * Coroutine body that puts the two script radio buttons of OnboardingFragment into the state for a
 * given Alphabet, then attaches ScriptRowClickListener to both rows. It runs straight through with
 * no suspension point, and each binding access throws if the fragment's binding is null.
 */
package onboarding;

import app.ui.Alphabet;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ScriptSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only its ordinal is read, so reordering the Alphabet constants changes which button gets
     * checked.
     */
    public final Alphabet mode;

    public final OnboardingFragment owner;

    public ScriptSyncCoroutine(Alphabet mode, OnboardingFragment owner, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure; with no suspension point, this
        // checks only the initial result.
        ResultKt.throwOnFailure($result);
        // Only the alphabet with ordinal 1 selects the second option.
        switch (mode.ordinal()) {
            case 1:
                Intrinsics.checkNotNull(owner.binding);
                owner.binding.rbtnUzbek.setChecked(true);
                Intrinsics.checkNotNull(owner.binding);
                owner.binding.rbtnRussian.setChecked(false);
                break;
            // Every ordinal other than 1 checks rbtnRussian, including any constant added later.
            default:
                Intrinsics.checkNotNull(owner.binding);
                owner.binding.rbtnRussian.setChecked(true);
                Intrinsics.checkNotNull(owner.binding);
                owner.binding.rbtnUzbek.setChecked(false);
                break;
        }

        // Row llKiril pairs with index 0 (checks rbtnRussian) and row llLotin with index 1 (checks rbtnUzbek),
        // matching the switch above.
        Intrinsics.checkNotNull(owner.binding);
        // A new listener per row, each fixed to its index for its lifetime.
        owner.binding.llKiril.setOnClickListener(new ScriptRowClickListener(owner, 0));
        Intrinsics.checkNotNull(owner.binding);
        owner.binding.llLotin.setOnClickListener(new ScriptRowClickListener(owner, 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ScriptSyncCoroutine(mode, owner, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a copy bound to the given continuation and runs its body directly; the body's
        // return value is dropped and Unit is returned.
        ScriptSyncCoroutine coroutine = (ScriptSyncCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
