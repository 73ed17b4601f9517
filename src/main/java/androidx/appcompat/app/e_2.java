package androidx.appcompat.app;

import android.view.View;

/** View binding of item_lyrics: c is the row, d the Russian line, e the Uzbek line. */
public final class e_2 {
    public final View c;
    public final View d;
    public final View e;

    public e_2(View root, View tvRu, View tvUz, int kind) {
        this.c = root;
        this.d = tvRu;
        this.e = tvUz;
    }
}
