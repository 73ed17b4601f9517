// Stand-in for the Yandex mobile ads SDK (com.yandex.mobile.ads), which no registry here serves: no ad ever loads.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest

/** The banner's place on screen; it stays empty. */
class BannerAdView(context: Context) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var adSize: BannerAdSize? = null

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun setAdSize(size: BannerAdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
    }
}
