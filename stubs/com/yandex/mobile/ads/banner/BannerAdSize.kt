// Stand-in for the Yandex mobile ads SDK (com.yandex.mobile.ads), which no registry here serves: no ad ever loads.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int) {
    companion object {
        @JvmStatic
        fun stickySize(context: Context, width: Int) = BannerAdSize(width)
    }
}
