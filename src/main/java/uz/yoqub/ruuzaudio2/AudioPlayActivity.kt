/*
 * Builds one ExoPlayer over every lesson of AudioCatalog, starting at the intent's position, and
 * connects it to the control view, the lyrics list and five control buttons. The view model's
 * lyrics LiveData feeds the adapter, and its position LiveData is handed to a handler built with
 * the adapter. onCreate shows the starting lesson, launches the lyrics load for its catTag and
 * starts hideTimer. A tap on the root restarts that countdown. The player is released by a
 * lifecycle observer on destroy, and onStop and back each run a PlayerStopAction.
 */
package uz.yoqub.ruuzaudio2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AudioCatalog
import app.ui.FunctionDelegateObserver
import app.ui.HideControlsTimer
import app.ui.HiltBaseActivity
import app.ui.LoadLyricsBlock
import app.ui.LyricClickAction
import app.ui.LyricsAdapter
import app.ui.LyricsViewModel
import app.ui.PlayerControlClickListener
import app.ui.PlayerEventListener
import app.ui.PlayerStopAction
import app.ui.binding.DispatchLambda
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.launch
import uz.yoqub.ruuzaudio2.databinding.ActivityAudioPlayBinding
import uz.yoqub.ruuzaudio2.models.ItemLyric

/**
 * The player: the lessons of [AudioCatalog] from the tapped one on, the current lesson's lyric
 * lines (tap to seek), line and lesson buttons, and controls that hide after five seconds.
 */
class AudioPlayActivity : HiltBaseActivity(0) {

    companion object {
        const val defaultValue = 0

        /** The player was stopped: the pending hide of the controls is dropped. */
        @JvmStatic
        fun onPlayerStopped(activity: AudioPlayActivity) = activity.hideTimer.cancel()
    }

    lateinit var binding: ActivityAudioPlayBinding

    val viewModel: LyricsViewModel by viewModels()

    /** Index in [AudioCatalog.items] of the lesson on screen. */
    @JvmField
    var currentIndex = 0

    /**
     * Read once from the intent and false when the extra is absent; it makes showItem pick
     * titleLotin over title.
     */
    private var isLotin = false

    /**
     * Built with this activity when the activity is constructed. onPlayerStopped cancels it, and
     * showControls cancels and restarts it.
     */
    private val hideTimer = HideControlsTimer(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isLotin = intent.getBooleanExtra("extra_is_lotin", false)
        currentIndex = intent.getIntExtra("extra_position", 0)

        val player = ExoPlayer.Builder(this).build()
        // Each catalog item becomes one asset URI media item, so the player's item index equals
        // the index into AudioCatalog.items. For example, extra_position 2 starts the third item
        // at 0 ms, and showItem and the lyrics load below use the same index.
        player.setMediaItems(AudioCatalog.items.map { MediaItem.fromUri("asset:///" + it.assetName) }, currentIndex, 0L)
        player.addListener(PlayerEventListener(this))
        player.prepare()
        player.playWhenReady = true
        // player is a local, so this observer is the place it is released; it is released on
        // destroy, not on stop.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = player.release()
        })
        // Zero turns off the control view's own auto-hide, so only hideTimer and hideControls hide
        // it.
        binding.controlView.showTimeoutMs = 0
        binding.controlView.player = player

        val adapter = LyricsAdapter(this, LyricClickAction(this))
        binding.lyricsList.layoutManager = LinearLayoutManager(this)
        binding.lyricsList.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        viewModel.lyrics.observe(this, FunctionDelegateObserver(0) { adapter.submitList(it as List<ItemLyric>?) })
        val selectLyric = DispatchLambda(this, 21, adapter)
        viewModel.position.observe(this, FunctionDelegateObserver(1) { selectLyric.invoke(it) })

        // Each button gets its own index into the same listener class, and that index picks the
        // action, so index and button must stay paired.
        binding.btnClose.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.btnPrevLine.setOnClickListener(PlayerControlClickListener(this, 1))
        binding.btnNextLine.setOnClickListener(PlayerControlClickListener(this, 2))
        binding.btnPrevAudio.setOnClickListener(PlayerControlClickListener(this, 3))
        binding.btnNextAudio.setOnClickListener(PlayerControlClickListener(this, 4))
        binding.root.setOnClickListener { showControls() }
        // Enabled from the start, so back always runs PlayerStopAction with 1 and the dispatcher's
        // default finish does not run; onStop uses 0.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = PlayerStopAction(this@AudioPlayActivity, 1).invoke()
        })

        // Runs after the player is set up, so the title and image match the item the player starts
        // on.
        showItem(currentIndex)
        // Launched in viewModelScope, so the load is cancelled only when the view model is
        // cleared, not when the activity is recreated.
        viewModel.viewModelScope.launch(block = LoadLyricsBlock(viewModel, AudioCatalog.items[currentIndex].catTag, null))
        hideTimer.start()
    }

    /** Shows the title and image of lesson [index], in the script the list was shown in. */
    fun showItem(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside AudioCatalog.items, so callers
        // must stay within 0 until its size.
        val item = AudioCatalog.items[index]
        binding.title.text = if (isLotin) item.titleLotin else item.title
        binding.image.setImageResource(item.imgId)
    }

    fun hideControls() = binding.controlView.hide()

    /**
     * Cancelling before starting means a tap during a pending hide restarts the countdown rather
     * than leaving the earlier one running.
     */
    private fun showControls() {
        binding.controlView.show()
        hideTimer.cancel()
        hideTimer.start()
    }

    /**
     * onStop is also reached when the screen is left after back, so PlayerStopAction with 0 runs
     * on that path as well.
     */
    override fun onStop() {
        super.onStop()
        PlayerStopAction(this, 0).invoke()
    }
}
