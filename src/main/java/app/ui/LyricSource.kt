package app.ui

import uz.yoqub.ruuzaudio2.models.ItemLyric

/** The lyric lines of one lesson, in the stored script. */
interface LyricSource {
    suspend fun loadLyrics(categoryId: String): List<ItemLyric>
}
