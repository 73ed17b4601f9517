package app.ui;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uz.yoqub.ruuzaudio2.AudioPlayActivity;
import uz.yoqub.ruuzaudio2.models.ItemLyric;

/** A tapped lyric line: the player seeks to the line's start and the line becomes the current one. */
public final class LyricClickAction implements Function2<Object, Object, Object> {
    public final AudioPlayActivity activity;

    public LyricClickAction(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object lyric, Object position) {
        Player player = ((PlayerControlView) activity.getBinding().controlView).getPlayer();
        if (player != null) {
            player.seekTo(((ItemLyric) lyric).getFromPos() * 1000L);
        }
        activity.getViewModel().positionLive.setValue(position);
        return Unit.INSTANCE;
    }
}
