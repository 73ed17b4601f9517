package ads

import android.app.Activity
import android.view.ViewGroup
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/** Puts a sticky banner of the given ad unit into the container and requests its ad. */
object BannerAdHelper {
    @JvmStatic
    fun loadBanner(activity: Activity, adUnitId: String, container: ViewGroup) {
        val banner = BannerAdView(activity)
        banner.setAdUnitId(adUnitId)
        val widthDp = (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()
        banner.setAdSize(BannerAdSize.stickySize(activity, widthDp))
        container.removeAllViews()
        container.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }
}
