/*
 * Shows ItemLyric rows in a ListAdapter that is diffed with LyricDiffCallback. Each bind fills the
 * Russian and Uzbek text views and picks the row background by comparing the position with
 * selectedPosition. It then attaches a ClickHandler with action 1, which moves the selection,
 * redraws both affected rows and calls onLyricClick.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function2;

import uz.yoqub.ruuzaudio2.R;
import uz.yoqub.ruuzaudio2.databinding.ItemLyricsBinding;
import uz.yoqub.ruuzaudio2.models.ItemLyric;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsAdapter extends ListAdapter {
    /**
     * Starts at 0, so the first row is highlighted before any click. ClickHandler updates it on
     * each lyric click.
     */
    public int selectedPosition;

    public final Context context;

    /**
     * Invoked with (ItemLyric, Integer position) after the selection has moved.
     */
    public final Function2 onLyricClick;

    public LyricsAdapter(Context mContext, LyricClickAction onLyricClick) {
        super(new LyricDiffCallback());
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.onLyricClick = onLyricClick;
    }

    @Override
    public final int getItemCount() {
        return this.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LyricViewHolder lyricViewHolder = (LyricViewHolder) holder;
        Intrinsics.checkNotNullParameter(lyricViewHolder, "holder");
        Object item = this.getItem(position);
        ItemLyric lyric = (ItemLyric) item;
        ItemLyricsBinding binding = lyricViewHolder.binding;
        binding.tvRu.setText(lyric.getTextRu());
        binding.tvUz.setText(lyric.getTextUz());
        android.widget.LinearLayout root = binding.root;
        Drawable drawable;
        // Every bind sets one of two backgrounds, so a recycled row never keeps an old highlight.
        // With selectedPosition 3, row 3 gets bg_item_lyric_selected and every other row gets
        // bg_item_phrases.
        if (position == this.selectedPosition) {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_item_lyric_selected);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_item_phrases);
        }
        root.setBackground(drawable);
        // action 1 selects the lyric-row handling in ClickHandler
        ClickHandler onClickListener = new ClickHandler(this, position, lyric, 1);
        // A new listener is set per bind so a recycled row carries its current position and lyric.
        binding.root.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lyrics, parent, false);
        // i2 follows the id being looked up, so the exception names whichever view is missing: it
        // stays tvRu if that view is absent, and becomes tvUz only after tvRu is found.
        int i2 = R.id.tvRu;
        android.widget.TextView textView1 = (android.widget.TextView) ViewBindings.findChildViewById(v, R.id.tvRu);
        if (textView1 != null) {
            i2 = R.id.tvUz;
            android.widget.TextView textView2 = (android.widget.TextView) ViewBindings.findChildViewById(v, R.id.tvUz);
            if (textView2 != null) {
                // The cast requires the root of item_lyrics to be a LinearLayout, or it throws
                // ClassCastException.
                return new LyricViewHolder(new ItemLyricsBinding((android.widget.LinearLayout) v, textView1, textView2));
            }
        }
        String resourceName = v.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
