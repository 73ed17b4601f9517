/*
 * Makes a span in the info screen's text clickable. kind 0 starts an ACTION_VIEW intent for a web
 * URL, and every other value opens the store page of this app's own package.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import uz.yoqub.ruuzaudio2.InfoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable link on the info screen: {@code kind} 0 opens the video channel,
 * any other value the store page of this app.
 */
public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final InfoActivity activity;

    public LinkSpan(InfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        InfoActivity activity = this.activity;
        switch (kind) {
            // Throws if the widget is null, before any intent is built.
            case 0: { Intrinsics.checkNotNullParameter(widget, "widget");
                Intent intent = new Intent("android.intent.action.VIEW");
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // the VIEW intent for this URL.
                intent.setData(Uri.parse("https://www.youtube.com/@SampleChannel")); activity.startActivity(intent); break; }
            default: { Intrinsics.checkNotNullParameter(widget, "widget");
                // The running app's package name is used, so the link always points at the
                // installed app's own store page.
                String pkg = activity.getPackageName(); Intrinsics.checkNotNullExpressionValue(pkg, "packageName");
                activity.openAppPage(pkg); break; }
        }
    }
}
