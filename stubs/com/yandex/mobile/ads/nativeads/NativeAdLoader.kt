// Stand-in for the Yandex mobile ads SDK (com.yandex.mobile.ads), which no registry here serves: no ad ever loads.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError

/** Answers every request with "no ad". */
class NativeAdLoader(private val context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        listener?.onAdFailedToLoad(AdRequestError(NO_FILL, "No ad for " + configuration.adUnitId))
    }

    private companion object {
        const val NO_FILL = 4
    }
}
