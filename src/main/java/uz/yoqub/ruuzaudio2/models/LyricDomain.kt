/*
 * Gson target for one lyric JSON record; positions arrive as strings, and only cat_id is declared
 * nullable.
 */
package uz.yoqub.ruuzaudio2.models

import com.google.gson.annotations.SerializedName

data class LyricDomain(
    @SerializedName("_id") val id: Long,
    @SerializedName("from") val fromPos: String,
    @SerializedName("to") val toPos: String,
    @SerializedName("uz") val textUz: String,
    @SerializedName("ru") val textRu: String,
    @SerializedName("cat_id") val catID: String?
)
