/*
 * Holds the app language string for onboarding. The constructor starts LanguageSyncCoroutine in
 * viewModelScope, so languageLiveData is empty until that coroutine posts, and the work is
 * cancelled if the model is cleared first.
 */
package onboarding;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LanguageViewModel extends ViewModel {

    public final MutableLiveData languageLiveData = new MutableLiveData();

    public LanguageViewModel(Context context) {
        super();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageSyncCoroutine(context, this, null));
    }
}
