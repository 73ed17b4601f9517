/*
 * One-shot coroutine body that reads the "app_language_value" string from the "prefs_key"
 * preferences and posts it to the view model's languageLiveData, using "" when the key is absent.
 */
package onboarding;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LanguageSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final LanguageViewModel viewModel;

    public LanguageSyncCoroutine(Context context, LanguageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        String value = context
            .getSharedPreferences("prefs_key", Context.MODE_PRIVATE)
            .getString("app_language_value", "");
        if (value == null) {
            value = "";
        }
        // postValue delivers the value on the main thread whatever thread this runs on, and
        // observers see only the latest of several quick posts.
        viewModel.languageLiveData.postValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LanguageSyncCoroutine(context, viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh copy is built with the caller's continuation and its body is run at once; the
        // body has no suspension point, so it finishes before Unit is returned.
        LanguageSyncCoroutine coroutine = (LanguageSyncCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
