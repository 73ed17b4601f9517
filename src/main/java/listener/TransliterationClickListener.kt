package listener

import android.app.Dialog
import android.view.View
import app.ui.Alphabet
import uz.yoqub.ruuzaudio2.R
import uz.yoqub.ruuzaudio2.SettingsActivity

/** A row of the script sheet: closes the sheet and saves a newly chosen script. */
class TransliterationClickListener(
    private val dialog: Dialog,
    private val currentScript: Alphabet,
    private val callback: (Alphabet) -> Unit,
    private val fragment: SettingsActivity.SettingsFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val script = if (v.id == R.id.llLotin) Alphabet.LOTIN else Alphabet.KIRILL
        if (script != currentScript) fragment.saveTransliteration(script, callback)
    }
}
