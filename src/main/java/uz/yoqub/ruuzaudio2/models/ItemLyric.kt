/*
 * One lyric segment: a position range, optional Uzbek text and Russian text.
 */
package uz.yoqub.ruuzaudio2.models

data class ItemLyric(
    val id: Long,
    val fromPos: Int,
    val toPos: Int,
    val textUz: String?,
    val textRu: String
)
