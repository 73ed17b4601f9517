/*
 * Gets the LyricsLoader from the app's own singleton component and loads the lines of one tag
 * under each stored script, checking that the script picks the text.
 */
package uz.yoqub.ruuzaudio2

import app.ui.Alphabet
import app.ui.ApplicationComponentImpl
import app.ui.LyricsLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.yoqub.ruuzaudio2.models.ItemLyric

@RunWith(RobolectricTestRunner::class)
class LyricsLoaderTest : AppTest() {

    private fun load(tag: String): List<ItemLyric> {
        val loader = ((app as MyApp).generatedComponent() as ApplicationComponentImpl).repositoryProvider.get() as LyricsLoader
        return runBlocking { loader.loadLyrics(tag) }
    }

    @Test
    fun theStoredScriptPicksTheAssetAndTheTagPicksTheLines() {
        // startLikeAndroid stores KIRILL before each test, so this first load returns the Cyrillic
        // lines.
        val cyrillic = load("vaqt")
        assertEquals(listOf(
            ItemLyric(34, 0, 3, "Ассалому алайкум! (12)", "Здравствуйте! (12)"),
            ItemLyric(35, 3, 6, "Ишларингиз қалай? (12)", "Как у вас дела? (12)"),
            ItemLyric(36, 6, 9, "Раҳмат, хайр! (12)", "Спасибо, до свидания! (12)"),
        ), cyrillic)
        // Only the script changes here, and the same tag then returns the Latin text.
        storeScript(Alphabet.LOTIN)
        assertEquals(listOf("Assalomu alaykum! (12)", "Ishlaringiz qalay? (12)", "Rahmat, xayr! (12)"), load("vaqt").map { it.textUz })
        // The tag must match exactly: the name with a file extension finds no lines and yields an
        // empty list, not an error.
        assertEquals(emptyList<ItemLyric>(), load("vaqt.mp3"))
    }
}
