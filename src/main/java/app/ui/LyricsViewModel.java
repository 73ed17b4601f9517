/*
 * Holds the lyric list and the selected line index as LiveData, and currentLyric() combines the
 * two to return the selected line.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import uz.yoqub.ruuzaudio2.models.ItemLyric;

public final class LyricsViewModel extends ViewModel {

    public final LyricSource lyricsRepository;
    public final MutableLiveData lyricsLive;
    /**
     * lyrics and position are the same objects as lyricsLive and positionLive, not copies.
     */
    public final MutableLiveData lyrics;
    public final MutableLiveData positionLive;
    public final MutableLiveData position;

    public LyricsViewModel(LyricSource audioLyricsRepository, ScriptSource prefsManager) {
        super();
        Intrinsics.checkNotNullParameter(audioLyricsRepository, "audioLyricsRepository");
        Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");

        this.lyricsRepository = audioLyricsRepository;
        this.lyricsLive = new MutableLiveData();
        this.lyrics = lyricsLive;

        // The index starts at 0, so position has a value before any lyrics arrive.
        this.positionLive = new MutableLiveData(0);
        this.position = positionLive;
    }

    /**
     * Throws NullPointerException while no list has been set, and IndexOutOfBoundsException when
     * the index is past the end, for example position 0 on an empty list.
     */
    public final ItemLyric currentLyric() {
        Object value = lyricsLive.getValue();
        Intrinsics.checkNotNull(value);
        List<ItemLyric> list = (List) value;

        value = this.position.getValue();
        Intrinsics.checkNotNull(value);
        return list.get(((Number) value).intValue());
    }
}
