// Stand-in for the Yandex mobile ads SDK (com.yandex.mobile.ads), which no registry here serves: no ad ever loads.
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
