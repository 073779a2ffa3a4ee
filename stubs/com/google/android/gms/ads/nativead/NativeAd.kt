// Stand-in for the Google Mobile Ads SDK's native ad and its views (not served by any registry
// here): the assets the app binds, and a NativeAdView that reports a click on its call-to-action
// to the listener of the loader that made the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import k4.b_2

class NativeAd(
    val headline: String?,
    val body: String?,
    val callToAction: String?,
    val icon: Image?,
    val mediaContent: Drawable?,
    private val listener: b_2?
) {
    class Image(val drawable: Drawable?)

    internal fun onClicked() {
        listener?.Q()
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null

    fun setNativeAd(ad: NativeAd) {
        // Only the call-to-action view reports a click here, unlike the Mobile Ads SDK, where
        // every registered asset view does.
        callToActionView?.setOnClickListener { ad.onClicked() }
    }
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setMediaContent(content: Drawable) {
        background = content
    }
}
