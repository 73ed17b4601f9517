/*
 * Shows the info screen: links to other apps, a source credit and a rating prompt. Each tappable
 * view gets an InfoActionClickListener, and the integer passed with it selects the action: 0 for
 * toolbar navigation and 1 to 7 for the app entries. The link spans use LinkSpan with their own
 * indices. openAppPage opens a store listing through the store app and falls back to the web page.
 * Closing through finish always returns RESULT_OK with a show_ad extra so the caller can react.
 */
package uz.yoqub.ruuzaudio2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.CommonUtils;
import app.ui.InfoActionClickListener;
import app.ui.LinkSpan;
import app.ui.LongClickBlocker;

public final class InfoActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    @Override
    public final void finish() {
        // Every close that goes through finish reports RESULT_OK with show_ad set to true.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("show_ad", true);
        setResult(RESULT_OK, resultIntent);

        super.finish();
    }

    public final void openAppPage(String packageName) {
        try {
            // Tries the market scheme first; if no app handles it, ActivityNotFoundException sends
            // control to the https page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=".concat(packageName))));
        } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
        }
    }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_info);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // The meaning of each index is defined in InfoActionClickListener; indices 1 to 7
            // below each map to one entry view.
            toolbar.setNavigationOnClickListener(new InfoActionClickListener(this, 0));

            findViewById(R.id.salavotlar).setOnClickListener(new InfoActionClickListener(this, 1));
            findViewById(R.id.ruUzDict).setOnClickListener(new InfoActionClickListener(this, 2));

            findViewById(R.id.ruUzAudio).setOnClickListener(new InfoActionClickListener(this, 3));
            findViewById(R.id.uzMantiq).setOnClickListener(new InfoActionClickListener(this, 4));
            findViewById(R.id.ruUzAudio1).setOnClickListener(new InfoActionClickListener(this, 5));
            findViewById(R.id.ruAudios).setOnClickListener(new InfoActionClickListener(this, 6));
            findViewById(R.id.ruRussianLessons).setOnClickListener(new InfoActionClickListener(this, 7));

            SpannableString spannableString3 = new SpannableString("Манба: UZ Student Youtube канали");
            // The range 6 to 17 (end exclusive) spans the space after the colon through "UZ
            // Student". The color span and the click span share it, so editing the text means
            // recomputing both.
            spannableString3.setSpan(new ForegroundColorSpan(CommonUtils.getLinkColor(this)), 6, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString3.setSpan(new LinkSpan(this, 0), 6, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tvSource = findViewById(R.id.tvSource);
            tvSource.setText(spannableString3);
            // LinkMovementMethod is what routes taps to the LinkSpan; without it the colored text
            // would not respond.
            tvSource.setMovementMethod(LinkMovementMethod.getInstance());
            tvSource.setOnLongClickListener(new LongClickBlocker());

            TextView tvRateApp = findViewById(R.id.tvRateApp);
            Spannable google_play = new SpannableString("Google Play");
            google_play.setSpan(new ForegroundColorSpan(CommonUtils.getLinkColor(this)), 0, google_play.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Index 1 gives the rating link its own action, separate from the source link's index
            // 0.
            google_play.setSpan(new LinkSpan(this, 1), 0, google_play.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // append keeps the spans of the appended Spannable, so the "Google Play" link sits
            // mid-sentence between the plain parts.
            tvRateApp.append("Агар ушбу дастур сизга маъқул бўлган бўлса ёки бирон фикрингиз бўлса, унда ўз фикрингизни айаманг ва ");
            tvRateApp.append(google_play);
            tvRateApp.append(" - да баҳо беринг.\nСизнинг фикрингиз бизга жудаям зарур!\nПочта мурожиат учун " + "contact@mail.example");
        }

}
