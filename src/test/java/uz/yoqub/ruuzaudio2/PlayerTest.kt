package uz.yoqub.ruuzaudio2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.LyricsAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerTest : AppTest() {

    /** Opens the lesson list and taps the row of lesson [index], as a user would. */
    private fun openLesson(index: Int): AudioPlayActivity {
        // The flag is set before the launch; StartTest launches MainActivity without it to go
        // toward onboarding instead.
        markOnboardingShown()
        launch(MainActivity::class.java).onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rec)
            waitFor { list.adapter != null }
            // RecyclerView binds rows only during layout, so without this measure (0 means
            // unspecified) and the 1080×1920 layout, findViewHolderForAdapterPosition returns null
            // and the !! throws.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        }
        lateinit var player: AudioPlayActivity
        // Under Robolectric the tap only records an activity start, so the player is launched by
        // hand and its instance is kept through the lateinit.
        launch<AudioPlayActivity>(started(AudioPlayActivity::class.java)).onActivity { player = it }
        // Polled rather than read once, since the lines arrive after launch; each lesson these
        // tests open has three.
        waitFor { lines(player).size == 3 }
        // Paused, so that positions read are the seeks' and not moved on by playback.
        player.binding.controlView.player!!.pause()
        return player
    }

    private fun lines(player: AudioPlayActivity): List<String> {
        val list = player.binding.lyricsList
        // The list is laid out afresh on each call so that newly loaded rows become children; only
        // attached children are read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUz).text.toString() }
    }

    /**
     * In milliseconds, and stable only after openLesson has paused the player.
     */
    private fun position(player: AudioPlayActivity) = player.binding.controlView.player!!.currentPosition

    @Test
    fun tappingTheThirdRowPlaysLessonThreeWithItsLines() {
        val player = openLesson(2)
        // The list row index and the playlist index match: row 2 plays media item 2.
        assertEquals(2, player.binding.controlView.player!!.currentMediaItemIndex)
        assertEquals("Инсонни тасвирлаш, баҳо бериш", player.binding.title.text)
        // The "(3)" suffix marks these as lesson three's lines, not lesson one's.
        assertEquals(listOf("Ассалому алайкум! (3)", "Ишларингиз қалай? (3)", "Раҳмат, хайр! (3)"), lines(player))
    }

    @Test
    fun tappingALineSeeksToItsStartAndHighlightsIt() {
        val player = openLesson(0)
        player.binding.lyricsList.getChildAt(1).performClick()
        // Runs pending main-looper work so that the seek and the selection have landed before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3000L, position(player))
        assertEquals(1, (player.binding.lyricsList.adapter as LyricsAdapter).selectedPosition)
        assertEquals(1, player.viewModel.position.value)
    }

    @Test
    fun lineButtonsMoveAndSeekWithinTheLines() {
        val player = openLesson(0)
        // Prev on the first line stays at 0, neither going to -1 nor wrapping.
        player.binding.btnPrevLine.performClick()
        assertEquals(0, player.viewModel.position.value)
        // Three Nexts from 0 go to 1, then 2, then stay at 2, the last of three lines, so the
        // index is clamped at this end too.
        repeat(3) { player.binding.btnNextLine.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, player.viewModel.position.value)
        assertEquals(6000L, position(player))
        assertEquals(2, (player.binding.lyricsList.adapter as LyricsAdapter).selectedPosition)
        // No idle comes before these checks, so the test expects this step back to update the
        // index and position at once.
        player.binding.btnPrevLine.performClick()
        assertEquals(1, player.viewModel.position.value)
        assertEquals(3000L, position(player))
    }

    @Test
    fun anotherLessonInThePlayerReloadsTitleAndLines() {
        val player = openLesson(0)
        // Next audio goes from lesson 1 to lesson 2, and the title and lines reload, so the test
        // waits until the first line carries "(2)".
        player.binding.btnNextAudio.performClick()
        waitFor { lines(player).firstOrNull() == "Ассалому алайкум! (2)" }
        assertEquals("Инсоннинг ҳолати", player.binding.title.text)
        // Prev audio returns to lesson 1, which shows that the step works both ways.
        player.binding.btnPrevAudio.performClick()
        waitFor { lines(player).firstOrNull() == "Ассалому алайкум! (1)" }
        assertEquals("Ўзим ҳақимда", player.binding.title.text)
    }

    @Test
    fun controlsHideAfterFiveSecondsAndCloseFinishes() {
        val player = openLesson(0)
        assertTrue(player.binding.controlView.isVisible)
        // Advances the main-looper clock by five seconds, which runs the delayed hide; the
        // controls must be visible before and hidden after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(player.binding.controlView.isVisible)
        // isFinishing turns true once finish() has been called, so this checks that close calls
        // it.
        player.binding.btnClose.performClick()
        assertTrue(player.isFinishing)
    }
}
