/*
 * Provides the block that ScriptRepository.saveScript passes to PreferencesKt.edit. create makes a
 * copy bound to the MutablePreferences being edited. invoke runs that copy at once, and
 * invokeSuspend writes "lotin" or "kiril" under PrefKeys.transliterationPref.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/** Inner lambda of {@link ScriptRepository#saveScript} — the store-write block. */
public final class ScriptPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Alphabet scriptType; public Object preferences;
    public ScriptPreferenceWriter(Alphabet s, Continuation c) { super(2, c); this.scriptType = s; }
    @Override
    public final Continuation create(Object p, Continuation c){ ScriptPreferenceWriter n=new ScriptPreferenceWriter(scriptType, c);
    n.preferences=p; return n; }
    @Override
    public final Object invoke(Object p, Object c){ return ((ScriptPreferenceWriter) create((MutablePreferences)p,(Continuation)c)).invokeSuspend(Unit.INSTANCE); }
    @Override
    public final Object invokeSuspend(Object result){ ResultKt.throwOnFailure(result);
        MutablePreferences m=(MutablePreferences)preferences; Preferences.Key key=PrefKeys.transliterationPref;
        // Only Alphabet.LOTIN is stored as "lotin"; every other value, null included, is stored as
        // "kiril".
        Alphabet s=Alphabet.LOTIN; String value=(scriptType==s)?"lotin":"kiril";
        // getClass() throws NullPointerException if no preferences object was attached by create.
        m.getClass(); Intrinsics.checkNotNullParameter(key,"key"); m.set(key,value); return Unit.INSTANCE; }
}
