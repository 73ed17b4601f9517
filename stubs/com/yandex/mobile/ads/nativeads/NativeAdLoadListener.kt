// Stand-in for the Yandex mobile ads SDK (com.yandex.mobile.ads), which no registry here serves: no ad ever loads.
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)

    fun onAdFailedToLoad(error: AdRequestError)
}
