package uz.yoqub.ruuzaudio2.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Positions arrive as strings, unlike the Int positions in ItemLyric.
 */
data class LyricDomain(
    @b_2("_id") val id: Long,
    @b_2("from") val fromPos: String,
    @b_2("to") val toPos: String,
    @b_2("uz") val textUz: String,
    @b_2("ru") val textRu: String,
    @b_2("cat_id") val catID: String?
)
