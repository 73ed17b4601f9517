// Stand-in for the Yandex mobile ads SDK (com.yandex.mobile.ads), which no registry here serves: no ad ever loads.
package com.yandex.mobile.ads.nativeads

import android.view.View

/** The views of a native ad layout, by the part of the ad each one shows. */
class NativeAdViewBinder private constructor(val nativeAdView: NativeAdView, val views: Map<String, View?>) {
    class Builder(private val nativeAdView: NativeAdView) {
        private val views = HashMap<String, View?>()

        fun setAgeView(view: View?) = apply { views["age"] = view }
        fun setBodyView(view: View?) = apply { views["body"] = view }
        fun setCallToActionView(view: View?) = apply { views["call_to_action"] = view }
        fun setDomainView(view: View?) = apply { views["domain"] = view }
        fun setFaviconView(view: View?) = apply { views["favicon"] = view }
        fun setFeedbackView(view: View?) = apply { views["feedback"] = view }
        fun setIconView(view: View?) = apply { views["icon"] = view }
        fun setMediaView(view: View?) = apply { views["media"] = view }
        fun setPriceView(view: View?) = apply { views["price"] = view }
        fun setRatingView(view: View?) = apply { views["rating"] = view }
        fun setReviewCountView(view: View?) = apply { views["review_count"] = view }
        fun setSponsoredView(view: View?) = apply { views["sponsored"] = view }
        fun setTitleView(view: View?) = apply { views["title"] = view }
        fun setWarningView(view: View?) = apply { views["warning"] = view }
        fun build() = NativeAdViewBinder(nativeAdView, views)
    }
}
