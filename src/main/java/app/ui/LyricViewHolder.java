package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LyricViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.app.e_2 binding;

    public LyricViewHolder(androidx.appcompat.app.e_2 binding) {
        // binding.c must be a LinearLayout, or this constructor throws ClassCastException.
        super(((LinearLayout) binding.c));
        this.binding = binding;
    }
}
