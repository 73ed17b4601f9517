/*
 * Hosts the app's main screen: a list filled asynchronously, a banner, and a toolbar menu that
 * opens settings and info screens. Back presses take one of three exits: a dialog built from
 * strings stored under "title", "message" and "bottom_title" in the "app" preferences, an exit
 * dialog that shows a native ad once the loader has delivered one, or the default back behaviour.
 * On creation it also sends first-time users to onboarding, subscribes to a messaging topic,
 * requests an in-app review every two days and, on Android 13 and later, asks for notification
 * permission with its own two-day back-off. The review and notification timings live in separate
 * preference files, so clearing one does not reset the other.
 */
package uz.yoqub.ruuzaudio2

import ads.BannerAdHelper
import android.Manifest.permission
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DialogClickListener
import app.ui.HiltBaseActivity
import app.ui.ScriptSource
import app.ui.loadContentBlock
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.yoqub.ruuzaudio2.onboarding.OnboardingActivity

class MainActivity : HiltBaseActivity(1) {

    companion object {
        const val defaultState = 0

        /**
         * Exposes the private exit to code outside the class, including Java callers through the
         * static method; it ends the screen without showing any exit dialog.
         */
        @JvmStatic
        fun exitApp(activity: MainActivity) = activity.exitApp()
    }

    /**
     * Registered in onCreate and used for the settings and info screens so that their return
     * reaches the recreate callback; launching it before onCreate fails on the lateinit access.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Filled by the load listener in onCreate, which answers asynchronously; until then it stays
     * null and back presses skip the ad dialog.
     */
    var nativeAd: NativeAd? = null

    @JvmField
    var appState: ScriptSource? = null

    /**
     * Opened lazily on first use; it is the same "app" file that onBackPressed and
     * onExitConfirmedBlock reach through their own getSharedPreferences calls, and it holds
     * "is_showed_onboarding".
     */
    private val pref: SharedPreferences by lazy { getSharedPreferences("app", MODE_PRIVATE) }

    /**
     * Clears the stored title so the next back press no longer shows the title dialog, then closes
     * the dialog and exits. apply writes to disk later, but the in-memory value changes at once,
     * so a following check already sees the empty string.
     */
    private fun onExitConfirmedBlock(dialog: Dialog) {
        val preferences = getSharedPreferences("app", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString("title", "")
        editor.apply()
        dialog.dismiss()
        exitApp()
    }

    private fun exitApp() {
        // Calls the base back handling directly; going through this class's onBackPressed would
        // show a dialog again instead of leaving.
        super.onBackPressed()
    }

    /**
     * Picks the exit path in priority order: a non-empty stored title wins over a loaded ad, and
     * the default back action runs only when neither is present. Example: title "" with nativeAd
     * null goes straight to super.onBackPressed.
     */
    override fun onBackPressed() {
        val preferences = getSharedPreferences("app", MODE_PRIVATE)
        // A missing key yields the default "", which counts as empty and falls through to the ad
        // or default path.
        if (preferences.getString("title", "")!!.isNotEmpty()) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog.setContentView(R.layout.exit_dialog)

            dialog.findViewById<TextView>(R.id.tvAppNameExitDialog).text =
                preferences.getString("title", "")
            dialog.findViewById<TextView>(R.id.tvAppDescExitDialog).text =
                preferences.getString("message", "")
            dialog.findViewById<TextView>(R.id.bottom_title).text =
                preferences.getString("bottom_title", "")

            // What the confirm image does is left to DialogClickListener, which receives this
            // activity, the dialog, the preferences and 0.
            dialog.findViewById<ImageView>(R.id.btnOK).setOnClickListener(
                DialogClickListener(this, dialog, preferences, 0)
            )

            // The cancel image clears the title and leaves the app, so the title dialog keeps
            // appearing on back until this image is tapped.
            dialog.findViewById<ImageView>(R.id.btnCancel).setOnClickListener {
                onExitConfirmedBlock(dialog)
            }

            dialog.show()
        } else {
            if (nativeAd !== null) {
                val clickLister = { exitApp() }
                // Inflated with no parent and attached later to the card inside the dialog. The
                // layout's root must be a NativeAdView, or the cast below throws
                // ClassCastException.
                val nativeAdView = layoutInflater.inflate(R.layout.yandex_native_adview_main, null)

                // Ties each ad asset to a view id in the layout; the binder is rebuilt on every
                // back press because a fresh view is inflated each time.
                val binder: NativeAdViewBinder = NativeAdViewBinder.Builder(nativeAdView as NativeAdView)
                    .setAgeView(nativeAdView.findViewById(R.id.age))
                    .setBodyView(nativeAdView.findViewById(R.id.body))
                    .setCallToActionView(nativeAdView.findViewById(R.id.call_to_action))
                    .setDomainView(nativeAdView.findViewById(R.id.domain))
                    .setFaviconView(nativeAdView.findViewById(R.id.favicon))
                    .setFeedbackView(nativeAdView.findViewById(R.id.feedback))
                    .setIconView(nativeAdView.findViewById(R.id.icon))
                    .setMediaView(nativeAdView.findViewById(R.id.media))
                    .setPriceView(nativeAdView.findViewById(R.id.price))
                    .setRatingView(nativeAdView.findViewById(R.id.rating))
                    .setReviewCountView(nativeAdView.findViewById(R.id.review_count))
                    .setSponsoredView(nativeAdView.findViewById(R.id.sponsored))
                    .setTitleView(nativeAdView.findViewById(R.id.title))
                    .setWarningView(nativeAdView.findViewById(R.id.warning))
                    .build()
                try {
                    // bindNativeAd throws NativeAdException if the binder's views don't fit the
                    // ad. Then a log line is written and the app exits as without an ad.
                    nativeAd!!.bindNativeAd(binder)
                    nativeAdView.visibility = View.VISIBLE

                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    dialog.setContentView(R.layout.exit_ad_dialog)

                    // The exit button closes the dialog before leaving; the cancel button only
                    // closes it and the activity stays.
                    dialog.findViewById<View>(R.id.tvExit).setOnClickListener {
                        dialog.dismiss()
                        clickLister()
                    }
                    dialog.findViewById<View>(R.id.tvCancel).setOnClickListener {
                        dialog.dismiss()
                    }

                    dialog.findViewById<CardView>(R.id.cardAd).addView(nativeAdView)

                    dialog.show()

                } catch (e: NativeAdException) {
                    Log.d(
                        "TAGTAG", "exception: ${e.message}"
                    )
                    exitApp()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The condition returns false, so the splash screen is released as soon as the first frame
        // is ready.
        installSplashScreen().setKeepOnScreenCondition { false }

        // When onboarding has not been marked as shown, onboarding starts and this activity
        // finishes, yet the rest of this method still runs for the finishing instance.
        if (!pref.getBoolean("is_showed_onboarding", false)) {
            val intent = Intent(this, OnboardingActivity::class.java)
            startActivity(intent)
            finish()
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setSupportActionBar(findViewById(R.id.toolbar))
        val recyclerView: RecyclerView = findViewById(R.id.rec)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Runs on the main dispatcher within the lifecycle scope, so the loading is cancelled if
        // the activity is destroyed.
        this.lifecycleScope.launch(Dispatchers.Main) { loadContentBlock(recyclerView) }

        // Registered during onCreate, as the result API requires before the activity starts. Any
        // return from the launched screen, whatever its result code, recreates this screen below
        // API 33.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { if (SDK_INT < 33) recreate() }

        val bannerId = resources.getString(R.string.yandex_ban_main_id)
        BannerAdHelper.loadBanner(
            this,
            bannerId,
            findViewById<View>(R.id.frameLayoutAd) as ViewGroup
        )

        val nativeId = resources.getString(R.string.yandex_native_id)
        // One ad request is made per creation; a recreate after settings or info loads a new ad
        // and replaces the stored reference.
        val yandexNativeAdLoader = NativeAdLoader(this)
        val configuration = NativeAdRequestConfiguration.Builder(nativeId)
        yandexNativeAdLoader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                this@MainActivity.nativeAd = nativeAd
            }

            // Without a loaded ad the back button exits directly
            override fun onAdFailedToLoad(error: AdRequestError) {}
        })
        yandexNativeAdLoader.loadAd(configuration.build())

        // The completion listener is empty, so the outcome of the subscription is not acted on
        // here.
        FirebaseMessaging.getInstance().subscribeToTopic("ruuzaudio2").addOnCompleteListener { }

        // Review is requested at most once every two days (172800000 ms)
        val pref = getSharedPreferences("in_app_review_key", MODE_PRIVATE)
        // This local pref shadows the lazy property and opens the separate "in_app_review_key"
        // file. The first launch only stores the time. Example: stored at T, a launch at T + 1 day
        // does nothing, while one at T + 2 days resets the time to now and requests the flow.
        pref.getLong("in_app_review_showed_time", 0).also {
            if (it == 0L) {
                pref.edit().putLong("in_app_review_showed_time", System.currentTimeMillis()).apply()
            } else if (it <= System.currentTimeMillis() - 172800000L) {
                val reviewManager = ReviewManagerFactory.create(this)
                // The timestamp is written before the request completes, so a failed request still
                // waits another two days.
                pref.edit().putLong("in_app_review_showed_time", System.currentTimeMillis()).apply()
                val managerInfoTask = reviewManager.requestReviewFlow()
                managerInfoTask.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The task returned by launchReviewFlow is not observed, so whether a
                        // review was shown is not tracked.
                        reviewManager.launchReviewFlow(this, task.result)
                    }
                }
            }
        }

        // The message filled in below is used only by the settings dialog further down.
        var notifyNotAllowedMessage = ""
        if ("".isBlank()) {
            notifyNotAllowedMessage =
                "\u0412\u0430\u043c \u043d\u0443\u0436\u043d\u043e \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u0432\u0440\u0443\u0447\u043d\u0443\u044e. \u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f\u043c \u0447\u0442\u043e\u0431\u044b \u0431\u044b\u0442\u044c \u0432 \u043a\u0443\u0440\u0441\u0435 \u0441\u043e\u0431\u044b\u0442\u0438\u0439. \u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u0443 \"\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438\" \u0438 \u0434\u0430\u0439\u0442\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043d\u0430 \u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f"
        }

        val notificationPrefs = getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        // Each denial records the time and raises a counter in "theme_prefs_key"; both feed the
        // back-off and the choice between the system prompt and the settings dialog.
        val requestPermissionLauncher = registerForActivityResult(
            RequestPermission()
        ) { isGranted: Boolean ->
            if (!isGranted) {
                notificationPrefs.edit()
                    .putLong("notify_not_allowed_time", System.currentTimeMillis())
                    .putInt(
                        "notify_not_allowed_count",
                        notificationPrefs.getInt("notify_not_allowed_count", 0) + 1
                    )
                    .apply()
            }
        }

        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(this).areNotificationsEnabled()
        ) {
            // The default 172810000 applies only when no denial has been recorded; the current
            // time in milliseconds is far larger, so the difference exceeds 172800000 and the time
            // check passes.
            val lastTime: Long = notificationPrefs.getLong(
                "notify_not_allowed_time",
                172810000L,
            )
            // Both conditions are needed: at least two days since the last recorded denial, and
            // the permission still not granted.
            if (System.currentTimeMillis() - lastTime >= 172800000L &&
                ContextCompat.checkSelfPermission(
                    this,
                    permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When the system reports that a rationale should be shown, a custom dialog
                // pointing to settings appears, but only if this launcher has recorded at least
                // one denial; with a count of 0 nothing is shown. Otherwise the system prompt is
                // launched.
                if (shouldShowRequestPermissionRationale(permission.POST_NOTIFICATIONS)) {
                    val count: Int = notificationPrefs.getInt("notify_not_allowed_count", 0)
                    if (count > 0) {
                        AlertDialog.Builder(this).apply {
                            setMessage(notifyNotAllowedMessage)
                            // Tries this package's notification settings screen first; on any
                            // exception it falls back by API level, ending with the app details
                            // screen.
                            setPositiveButton("Настройки") { _, _ ->
                                try {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    if (SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                                        val intent = Intent()
                                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                                        intent.data = "package:$packageName".toUri()
                                        startActivity(intent)
                                    } else if (SDK_INT <= Build.VERSION_CODES.M ||
                                        SDK_INT >= Build.VERSION_CODES.P
                                    ) {
                                        try {
                                            val aIntent = Intent()
                                            aIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                            aIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                            startActivity(aIntent)
                                        } catch (isDefective: Exception) {
                                            // Open your app's details settings instead.
                                            val aIntent = Intent()
                                            aIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            // The details screen is started in a new task with a
                                            // package URI naming this app.
                                            aIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            aIntent.data = "package:$packageName".toUri()
                                            startActivity(aIntent)
                                        }
                                    }
                                }
                            }
                            setNegativeButton("Отставить") { dialog, _ -> dialog.dismiss() }
                        }.apply {
                            // The dialog is shown only while the activity is not finishing, which
                            // it may be after the onboarding redirect above.
                            if (!isFinishing)
                                create().show()
                            create()
                        }
                    }
                } else {
                    // Used both for a first request and after a permanent denial; in the latter
                    // case the system answers denied at once and the callback counts it.
                    requestPermissionLauncher.launch(permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Settings and info open through launcher so their return reaches the recreate callback; other
     * ids go to the base class, and its result is returned unchanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings -> launcher.launch(Intent(this, SettingsActivity::class.java))
            R.id.info -> launcher.launch(Intent(this, InfoActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
