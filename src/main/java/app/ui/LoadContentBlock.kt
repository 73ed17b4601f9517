package app.ui

import androidx.recyclerview.widget.RecyclerView
import uz.yoqub.ruuzaudio2.MainActivity

/** Fills the lesson list in the stored script, again whenever the script changes. */
suspend fun MainActivity.loadContentBlock(recyclerView: RecyclerView) {
    appState!!.settingsFlow().collect { script ->
        recyclerView.adapter = AudioAdapter(
            AudioCatalog.items, this, script == Alphabet.LOTIN, PlaylistItemClickHandler(this, script)
        )
    }
}
