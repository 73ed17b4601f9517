/*
 * Robolectric tests of what MainActivity does at start apart from its list: the notification
 * permission request and the stored denial count, the rationale dialog leading to the app's
 * notification settings, the delayed in-app review, and the banner and analytics start. Each test
 * marks onboarding shown first, so MainActivity handles the start itself. Stored times are
 * compared against dayMs.
 */
package uz.yoqub.ruuzaudio2

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationsReviewAdsTest : AppTest() {

    /**
     * 24 * 3600 is an Int, and multiplying by 1000L makes the product of 86,400,000 a Long.
     */
    private val dayMs = 24 * 3600 * 1000L

    /**
     * With notifications disabled, MainActivity requests POST_NOTIFICATIONS at start.
     */
    private fun notificationsOff() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        markOnboardingShown()
    }

    @Test
    fun theFirstStartAsksForNotificationsAndCountsADenial() {
        notificationsOff()
        launch(MainActivity::class.java).onActivity { main ->
            val request = shadowOf(main).lastRequestedPermission
            assertEquals(POST_NOTIFICATIONS, request.requestedPermissions[0])
            // The denial is delivered by hand, because Robolectric does not answer the request
            // itself.
            main.onRequestPermissionsResult(request.requestCode, arrayOf(POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        val theme = prefs("theme_prefs_key")
        assertEquals(1, theme.getInt("notify_not_allowed_count", 0))
        // The stored denial time must fall within the last day, meaning it was set at the denial
        // rather than left at 0.
        assertTrue(theme.getLong("notify_not_allowed_time", 0) > System.currentTimeMillis() - dayMs)
    }

    @Test
    fun afterADenialTwoDaysAgoTheRationaleOpensTheNotificationSettings() {
        notificationsOff()
        // One earlier denial three days old, with the rationale flag on, makes MainActivity show
        // the AlertDialog read below.
        prefs("theme_prefs_key").edit().putInt("notify_not_allowed_count", 1)
            .putLong("notify_not_allowed_time", System.currentTimeMillis() - 3 * dayMs).commit()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        launch(MainActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A condition that holds at once idles the main looper a single time, letting the posted
        // settings start run before it is read.
        waitFor { true }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    /**
     * A review request is detected only by a PlayCore log line containing requestInAppReview.
     */
    private fun reviewRequested() = ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") }

    @Test
    fun theReviewIsRequestedTwoDaysAfterTheFirstStart() {
        markOnboardingShown()
        launch(MainActivity::class.java).close()
        // The first start records its time; within the first day no review is requested.
        val firstStart = prefs("in_app_review_key").getLong("in_app_review_showed_time", 0)
        assertTrue(firstStart > System.currentTimeMillis() - dayMs)
        waitFor { true }
        assertTrue(!reviewRequested())

        // Moving the stored time two days back makes the next start late enough to request the
        // review.
        prefs("in_app_review_key").edit().putLong("in_app_review_showed_time", firstStart - 2 * dayMs).commit()
        launch(MainActivity::class.java)
        waitFor { reviewRequested() }
    }

    @Test
    fun theStartActivatesAnalyticsAndPlacesTheBanner() {
        markOnboardingShown()
        launch(MainActivity::class.java).onActivity { main ->
            assertTrue(main.findViewById<FrameLayout>(R.id.frameLayoutAd).getChildAt(0) is BannerAdView)
        }
        // AppMetrica binds its service from its own threads, while the list is read here.
        waitFor {
            // runCatching turns a failure while reading the list into false, so the loop tries
            // again until the deadline.
            runCatching { shadowOf(app).allStartedServices.any { it.action == "io.appmetrica.analytics.IAppMetricaService" } }
                .getOrDefault(false)
        }
    }
}
