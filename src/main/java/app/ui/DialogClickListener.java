/*
 * Click handler shared by two dialogs, which picks its behaviour from the kind value fixed at
 * construction. Kind 0 clears a stored title, closes the dialog and opens a target read from
 * preferences: a store page, a URL, or MainActivity again. Any other kind closes a bottom sheet,
 * maps the clicked view to a night-mode setting, applies it, saves it to theme preferences and
 * reports it to a callback.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import uz.yoqub.ruuzaudio2.MainActivity;
import uz.yoqub.ruuzaudio2.R;

/**
 * One listener serves two dialogs. The int picks the branch and decides how the three Object
 * fields are cast: kind 0 expects (MainActivity, Dialog, SharedPreferences), and any other value
 * expects (BottomSheetDialog, Context, Function1). A mismatch only fails at click time, with a
 * ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick takes one branch when this is 0 and the other branch
     * for any other value.
     */
    public final int dialogKind;
    public final Object secondValue;
    public final Object firstValue;
    public final Object thirdValue;

    public DialogClickListener(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.dialogKind = kind;
        this.firstValue = firstArg;
        this.secondValue = secondArg;
        this.thirdValue = thirdArg;
    }

    @Override
    public final void onClick(View view) {
        String uiMode;
        int i = this.dialogKind;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        switch (i) {
            case 0:
                final MainActivity this$0 = (MainActivity) firstValue;
                final Dialog dialog = (Dialog) secondValue;
                final SharedPreferences prefs = (SharedPreferences) thirdValue;
                final int state = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at
                // once and writes them to disk in the background.
                SharedPreferences.Editor edit = this$0.getSharedPreferences("app", 0).edit();
                edit.putString("title", "");
                edit.apply();
                dialog.dismiss();
                // The target and its type come from the preferences passed in, not from the app
                // file edited above, and a missing key reads as an empty string.
                String appUrl = prefs.getString("app_url", "");
                final String type = prefs.getString("type", "");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(appUrl));
                if (Intrinsics.areEqual(type, "package")) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appUrl));
                } else if (!Intrinsics.areEqual(type, "url")) {
                    intent = new Intent(this$0, MainActivity.class);
                }
                this$0.startActivity(intent);
                return;
            default:
                BottomSheetDialog bottomDialog = (BottomSheetDialog) this.firstValue;
                Context $this$showDarkModeDialog = (Context) this.secondValue;
                Function1 onUiModeChanged = (Function1) this.thirdValue;
                Intrinsics.checkNotNullParameter(bottomDialog, "$bottomDialog");
                Intrinsics.checkNotNullParameter($this$showDarkModeDialog, "$this_showDarkModeDialog");
                Intrinsics.checkNotNullParameter(onUiModeChanged, "$onUiModeChanged");
                bottomDialog.dismiss();
                SharedPreferences.Editor themeEditor;
                // The clicked view decides the mode: llDarkMode gives Dark, llDayMode gives Light,
                // and every other view gives System.
                int id = view.getId();
                if (id == R.id.llDarkMode) {
                    uiMode = "Dark";
                } else if (id == R.id.llDayMode) {
                    uiMode = "Light";
                } else {
                    uiMode = "System";
                }
                // These are AppCompatDelegate night modes: -1 follows the system, 2 forces night,
                // 1 forces day and 3 follows battery saver.
                switch (uiMode) {
                    case "System":
                        AppCompatDelegate.setDefaultNightMode(-1);
                        break;
                    case "Dark":
                        AppCompatDelegate.setDefaultNightMode(2);
                        break;
                    case "Light":
                        AppCompatDelegate.setDefaultNightMode(1);
                        break;
                    case "Auto-battery":
                        AppCompatDelegate.setDefaultNightMode(3);
                        break;
                }
                // The mode is saved by its name (Dark, Light or System), so anything reading
                // ui_mode receives these exact strings, and the callback below gets the same
                // value.
                themeEditor = $this$showDarkModeDialog.getSharedPreferences("theme_prefs_key", 0).edit();
                themeEditor.putString("ui_mode", uiMode);
                themeEditor.apply();
                onUiModeChanged.invoke(uiMode);
        }
    }
}
