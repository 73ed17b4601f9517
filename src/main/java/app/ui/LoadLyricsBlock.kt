package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the lyric lines of the lesson tagged [catTag] into the view model. */
class LoadLyricsBlock(
    private val viewModel: LyricsViewModel,
    private val catTag: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lyricsLive.postValue(viewModel.lyricsRepository.loadLyrics(catTag))
    }
}
