/*
 * Shows a list of AudioItem objects as RecyclerView rows inflated from item_audio.
 * onCreateViewHolder looks up each row's child views once and stores them on an AudioViewHolder.
 * onBindViewHolder then fills those views for a position and attaches a ClickHandler with action
 * 0. When a row is clicked, that handler passes the position, the item and the latin flag to
 * onItemClick.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

import java.util.List;

import uz.yoqub.ruuzaudio2.MainActivity;
import uz.yoqub.ruuzaudio2.R;
import uz.yoqub.ruuzaudio2.models.AudioItem;

import kotlin.jvm.internal.Intrinsics;

public final class AudioAdapter extends RecyclerView.Adapter {

    /**
     * Elements are cast to AudioItem in onBindViewHolder, so any other element type throws
     * ClassCastException when that row is bound.
     */
    public final List listItems;
    /**
     * Picks getTitleLotin over getTitle for the title view, and the same flag is passed to
     * onItemClick on each click.
     */
    public final boolean latin;

    /**
     * Invoked with (Integer position, AudioItem item, Boolean latin) by ClickHandler's action 0
     * branch.
     */
    public final Function3 onItemClick;

    /**
     * listItems and mContext must be non-null or checkNotNullParameter throws; onItemClick is not
     * checked here, so a null handler only fails when a row is clicked.
     */
    public AudioAdapter(List listItems, MainActivity mContext, boolean latin, PlaylistItemClickHandler onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.listItems = listItems;
        this.latin = latin;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.listItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        Intrinsics.checkNotNullParameter(audioViewHolder, "holder");
        AudioItem item = (AudioItem) listItems.get(position);
        audioViewHolder.titleRu.setText(item.getTitleRu());
        audioViewHolder.title.setText(latin ? item.getTitleLotin() : item.getTitle());
        audioViewHolder.icon.setImageResource(item.getImgId());
        audioViewHolder.duration.setText(item.getDuration());
        // 8 is View.GONE and 0 is View.VISIBLE, so the top line is hidden only above the first
        // row: position 0 gives GONE, position 3 gives VISIBLE.
        audioViewHolder.divider.setVisibility(position == 0 ? 8 : 0);
        // action 0 selects the audio-row handling in ClickHandler
        ClickHandler onClickListener = new ClickHandler(this, position, item, 0);
        // A new listener is set on every bind so that a recycled row reports its current position
        // and item, not those of its earlier bind.
        audioViewHolder.container.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
        // Each checkNotNullExpressionValue below throws if the layout lacks that id, so item_audio
        // must contain all six views.
        Intrinsics.checkNotNullExpressionValue(v, "v");
        AudioViewHolder holder = new AudioViewHolder(v);
        View findViewById = v.findViewById(R.id.lineTop);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.lineTop)");
        // The view with id tvTitle is stored as titleRu and the one with id tvTitleRu as title, so
        // getTitleRu text ends up in tvTitle.
        holder.divider = findViewById;
        View findViewById2 = v.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvTitle)");
        holder.titleRu = (android.widget.TextView) findViewById2;
        View findViewById3 = v.findViewById(R.id.tvTitleRu);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvTitleRu)");
        holder.title = (android.widget.TextView) findViewById3;
        View findViewById4 = v.findViewById(R.id.rel);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.rel)");
        holder.container = (RelativeLayout) findViewById4;
        View findViewById5 = v.findViewById(R.id.im);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.im)");
        holder.icon = (ImageView) findViewById5;
        View findViewById6 = v.findViewById(R.id.tvDurationItem);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.tvDurationItem)");
        holder.duration = (android.widget.TextView) findViewById6;
        return holder;
    }
}
