package onboarding

import app.ui.Alphabet

class KirillLanguageSaver(private val fragment: OnboardingFragment) {

    /**
     * Stores Alphabet.KIRILL as the chosen script; callable only from a coroutine.
     */
    suspend fun save() {
        fragment.dataStorePreference.saveScript(Alphabet.KIRILL)
    }

}
