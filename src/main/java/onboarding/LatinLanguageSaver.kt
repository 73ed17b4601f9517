/*
 * Saves Alphabet.LOTIN as the script through the fragment's ScriptSource; invoke ignores its scope
 * and only delegates to save.
 */
package onboarding

import app.ui.Alphabet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LatinLanguageSaver(private val fragment: OnboardingFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    suspend fun save() {
        fragment.dataStorePreference.saveScript(Alphabet.LOTIN)
    }

    override suspend fun invoke(scope: CoroutineScope) = save()
}
