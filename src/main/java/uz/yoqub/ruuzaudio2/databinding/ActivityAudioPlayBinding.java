/*
 * Inflates activity_audio_play without a parent and looks up each view by id once, keeping the
 * views in final fields that AudioPlayActivity reads.
 */
package uz.yoqub.ruuzaudio2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerControlView;

import uz.yoqub.ruuzaudio2.R;

/** View binding of activity_audio_play. */
public final class ActivityAudioPlayBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final RecyclerView lyricsList;
    public final PlayerControlView controlView;
    public final View btnClose;
    public final View btnPrevLine;
    public final View btnNextLine;
    public final View btnPrevAudio;
    public final View btnNextAudio;

    /**
     * findViewById returns null for an id that is not in the layout, and the field then stays
     * null; nothing here checks for that.
     */
    private ActivityAudioPlayBinding(View root) {
        this.root = root;
        // Some field names differ from their ids: image is ivAudio and title is tvAudioTitle.
        this.image = root.findViewById(R.id.ivAudio);
        this.title = root.findViewById(R.id.tvAudioTitle);
        this.lyricsList = root.findViewById(R.id.lyricsList);
        this.controlView = root.findViewById(R.id.controlView);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.btnPrevLine = root.findViewById(R.id.btnPrevLine);
        this.btnNextLine = root.findViewById(R.id.btnNextLine);
        this.btnPrevAudio = root.findViewById(R.id.btnPrevAudio);
        this.btnNextAudio = root.findViewById(R.id.btnNextAudio);
    }

    public static ActivityAudioPlayBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the root unattached; setContentView then attaches
        // it to the activity's window.
        return new ActivityAudioPlayBinding(inflater.inflate(R.layout.activity_audio_play, null, false));
    }
}
