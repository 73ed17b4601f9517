/*
 * Loads the lyric lines of one category. It picks one of two encrypted assets by the current
 * alphabet setting, decrypts it and parses it into LyricDomain records. It then keeps the records
 * whose catID matches and converts their "m:s" positions to seconds in ItemLyric.
 */
package app.ui

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import uz.yoqub.ruuzaudio2.AssetDatabaseOpenHelper
import uz.yoqub.ruuzaudio2.models.ItemLyric
import uz.yoqub.ruuzaudio2.models.LyricDomain

class LyricsLoader(
    private val databaseHelper: AssetDatabaseOpenHelper,
    private val provider: ScriptSource
) : LyricSource {

    override suspend fun loadLyrics(categoryId: String): List<ItemLyric> {
        // first() suspends until the settings flow emits, then uses only that one value.
        val currentAlphabet = provider.settingsFlow().first()
        val fileName = if (currentAlphabet == Alphabet.KIRILL) "dfgdger.efsf" else "fsdfwfes.lfgr"

        // The anonymous subclass keeps the generic List<LyricDomain> type available to Gson at
        // runtime.
        val typeToken = object : TypeToken<List<LyricDomain>>() {}.type
        val jsonContent = databaseHelper.context.assets.open(fileName).bufferedReader().use { it.readText() }

        // The asset holds Base64-encoded AES ciphertext of the lyrics JSON
        val secretKey = databaseHelper.getKey()
        val decrypted = String(
            Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
                init(Cipher.DECRYPT_MODE, SecretKeySpec(secretKey.toByteArray(), "AES"))
            }.doFinal(Base64.decode(jsonContent, Base64.NO_WRAP))
        )

        val allItems: List<LyricDomain> = Gson().fromJson(decrypted, typeToken)

        return allItems.filter { it.catID == categoryId }.map {
            val startTimeParts = it.fromPos.trim().split(":")
            // A position of "2:05" becomes 2*60+5 = 125 seconds; a value with no colon, or with a
            // non-numeric part, throws.
            val startSeconds = startTimeParts[0].toInt() * 60 + startTimeParts[1].toInt()

            val endTimeParts = it.toPos.trim().split(":")
            val endSeconds = endTimeParts[0].toInt() * 60 + endTimeParts[1].toInt()

            ItemLyric(it.id, startSeconds, endSeconds, it.textUz, it.textRu)
        }
    }
}
