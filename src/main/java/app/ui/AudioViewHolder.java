/*
 * Holds the child views of one audio row; each field stays null until
 * AudioAdapter.onCreateViewHolder assigns it right after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View holder for one row of the audio list. */
public final class AudioViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled from the tvTitleRu view and shows either the Latin or the Cyrillic title.
     */
    public TextView title;

    public TextView titleRu;

    public RelativeLayout container;

    public View divider;

    public ImageView icon;

    public TextView duration;

    public AudioViewHolder(View itemView) {
        super(itemView);
    }
}
