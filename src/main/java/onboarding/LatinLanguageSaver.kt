package onboarding

import app.ui.Alphabet

class LatinLanguageSaver(private val fragment: OnboardingFragment) {

    /**
     * Stores Alphabet.LOTIN as the chosen script; callable only from a coroutine.
     */
    suspend fun save() {
        fragment.dataStorePreference.saveScript(Alphabet.LOTIN)
    }
}
