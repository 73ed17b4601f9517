/*
 * Saves Alphabet.KIRILL as the script through the fragment's ScriptSource; invoke ignores its
 * scope and only delegates to save.
 */
package onboarding

import app.ui.Alphabet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class KirillLanguageSaver(private val fragment: OnboardingFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    suspend fun save() {
        fragment.dataStorePreference.saveScript(Alphabet.KIRILL)
    }

    override suspend fun invoke(scope: CoroutineScope) = save()

}
