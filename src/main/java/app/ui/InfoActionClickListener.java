/*
 * Handles clicks on the info screen. action 0 finishes the activity, and actions 1 to 6 each open
 * the store page of one fixed package through InfoActivity.openAppPage.
 */
package app.ui;

import android.view.View;

import uz.yoqub.ruuzaudio2.InfoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the info screen: {@code action} 0 closes the screen, the other
 * values open the store page of an app.
 */
public final class InfoActionClickListener implements View.OnClickListener {
    public final int action;
    public final InfoActivity activity;

    public InfoActionClickListener(InfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View it) {
        InfoActivity activity = this.activity; int defaultValue = InfoActivity.defaultValue; Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any value not listed, such as 7 or a negative number, falls to the default branch and
        // opens the last package.
        switch (this.action) {
            case 0: activity.finish(); break;
            case 1: activity.openAppPage("tj.samplepub.gozal_salavotlar"); break;
            case 2: activity.openAppPage("tj.samplepub.ruuzdict"); break;
            case 3: activity.openAppPage("tj.samplepub.rusuzphrasebook"); break;
            case 4: activity.openAppPage("uz.samplepub.mantiq"); break;
            case 5: activity.openAppPage("uz.samplepub.ruuzaudio"); break;
            case 6: activity.openAppPage("ru.adisoft.audios"); break;
            default: activity.openAppPage("tj.samplepub.russian_lessons"); break;
        }
    }
}
