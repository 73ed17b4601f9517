package uz.yoqub.ruuzaudio2.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_lyrics: the row with its Russian and Uzbek lines. */
public final class ItemLyricsBinding {
    public final LinearLayout root;
    public final TextView tvRu;
    public final TextView tvUz;

    public ItemLyricsBinding(LinearLayout root, TextView tvRu, TextView tvUz) {
        this.root = root;
        this.tvRu = tvRu;
        this.tvUz = tvUz;
    }
}
