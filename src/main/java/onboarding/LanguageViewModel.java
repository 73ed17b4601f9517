package onboarding;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import utils.Preconditions;

public final class LanguageViewModel extends ViewModel {

    public final MutableLiveData languageLiveData = new MutableLiveData();

    /**
     * The load starts at construction, and languageLiveData has no value until it posts one.
     */
    public LanguageViewModel(Context context) {
        super();
        Preconditions.launch(ViewModelKt.getViewModelScope(this), null, 0, new LanguageSyncCoroutine(context, this, null), 3);
    }
}
