/*
 * Compares ItemLyric entries for LyricsAdapter's list updates: two entries count as the same row
 * when their ids match, and as unchanged when they are equal.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import uz.yoqub.ruuzaudio2.models.ItemLyric;

import kotlin.jvm.internal.Intrinsics;

public final class LyricDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // areEqual handles nulls and otherwise calls equals, so content checks depend on
        // ItemLyric's equals.
        return Intrinsics.areEqual((ItemLyric) oldItem, (ItemLyric) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((ItemLyric) oldItem).getId() == ((ItemLyric) newItem).getId();
    }
}
