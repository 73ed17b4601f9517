/*
 * Loads the bundled native library when constructed, so the native getKey method can be called on
 * an instance, and keeps the supplied context.
 */
package uz.yoqub.ruuzaudio2;

import android.content.Context;

public final class AssetDatabaseOpenHelper {

    public final Context context;

    // Implemented in the bundled native library.
    public final native String getKey();

    public AssetDatabaseOpenHelper(Context context) {
        System.loadLibrary("rusuzphrasebook");
        this.context = context;
    }

}
