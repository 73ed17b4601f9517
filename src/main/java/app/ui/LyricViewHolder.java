/*
 * Wraps an ItemLyricsBinding for one lyric row. Its root becomes the holder's itemView, and
 * LyricsAdapter reads tvRu, tvUz and root from the binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import uz.yoqub.ruuzaudio2.databinding.ItemLyricsBinding;

public final class LyricViewHolder extends RecyclerView.ViewHolder {
    public final ItemLyricsBinding binding;

    public LyricViewHolder(ItemLyricsBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
