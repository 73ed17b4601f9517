/*
 * Serves as the row click listener for both list adapters. The action picks a branch, and that
 * branch casts host and item to the matching adapter and model types. For this reason, action 0
 * must come with an AudioAdapter and an AudioItem, and other actions with a LyricsAdapter and an
 * ItemLyric; otherwise the click throws ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uz.yoqub.ruuzaudio2.models.AudioItem;
import uz.yoqub.ruuzaudio2.models.ItemLyric;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row click listener shared by {@link AudioAdapter} and {@link LyricsAdapter};
 * {@code action} 0 handles an audio row, any other value a lyric row.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter host;
    /**
     * This is the adapter position captured when the row was bound, not looked up when the click
     * happens.
     */
    public final int position;
    public final Object item;

    public ClickHandler(RecyclerView.Adapter host, int position, Object item, int action) {
        this.action = action;
        this.host = host;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: { AudioAdapter audioAdapter = (AudioAdapter) host; AudioItem item = (AudioItem) this.item; Intrinsics.checkNotNullParameter(audioAdapter, "this$0"); Intrinsics.checkNotNullParameter(item, "$item"); audioAdapter.onItemClick.invoke(Integer.valueOf(this.position), item, Boolean.valueOf(audioAdapter.latin)); break; }
            // The old row is notified before selectedPosition is overwritten so it redraws without
            // the highlight. For example, with row 2 selected, clicking row 5 rebinds rows 2 and 5
            // and only row 5 gets the selected background. The lyric callback runs last.
            default: { LyricsAdapter lyricsAdapter = (LyricsAdapter) host; ItemLyric lyric = (ItemLyric) this.item; Intrinsics.checkNotNullParameter(lyricsAdapter, "this$0"); lyricsAdapter.notifyItemChanged(lyricsAdapter.selectedPosition); lyricsAdapter.selectedPosition = this.position; lyricsAdapter.notifyItemChanged(this.position); Intrinsics.checkNotNullExpressionValue(lyric, "lyric"); lyricsAdapter.onLyricClick.invoke(lyric, Integer.valueOf(this.position)); break; }
        }
    }
}
