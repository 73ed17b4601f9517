package app.ui;

import ab.SuspendLambda;

import hb.Function2;

import q4.ResultUtils;

import ua.Unit;

import y0.MutablePreferences;

import y0.PreferencesKey;

import ya.Continuation;

import ya.Intrinsics;

/** Inner lambda of {@link ScriptRepository#saveScript} — the store-write block. */
public final class ScriptPreferenceWriter extends SuspendLambda implements Function2 {
    public final Alphabet scriptType; public Object preferences;
    public ScriptPreferenceWriter(Alphabet s, Continuation c) { super(2, c); this.scriptType = s; }
    @Override
    public final Continuation create(Object p, Continuation c){ ScriptPreferenceWriter n=new ScriptPreferenceWriter(scriptType, c);
    n.preferences=p; return n; }
    @Override
    public final Object invoke(Object p, Object c){ return ((ScriptPreferenceWriter) create((MutablePreferences)p,(Continuation)c)).invokeSuspend(Unit.INSTANCE); }
    @Override
    public final Object invokeSuspend(Object result){ ResultUtils.throwOnFailure(result);
        MutablePreferences m=(MutablePreferences)preferences; PreferencesKey key=PrefKeys.transliterationPref;
        // Only LOTIN is stored as "lotin". Every other Alphabet value, including null, is stored
        // as "kiril".
        Alphabet s=Alphabet.LOTIN; String value=(scriptType==s)?"lotin":"kiril";
        m.getClass(); Intrinsics.checkNotNullParameter(key,"key"); m.setUnchecked(key,value); return Unit.INSTANCE; }
}
