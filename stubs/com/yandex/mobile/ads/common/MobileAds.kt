// Stand-in for the Yandex mobile ads SDK (com.yandex.mobile.ads), which no registry here serves: no ad ever loads.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
}
