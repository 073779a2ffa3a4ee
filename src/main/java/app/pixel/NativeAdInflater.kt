/*
 * Inflates R.layout.layout_pixel and assigns its children to the NativeAdView roles that
 * bindNativeAd reads. It then swaps the parent's content for this view.
 */
package app.pixel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.simple.fast.proxy.vpn.android.R

object NativeAdInflater {
    fun inflateNativeAd(viewParent: ViewGroup, mediaGone: Boolean): NativeAdView {
        // Inflating with attachToRoot false lets removeAllViews clear the parent first, so the
        // view is added exactly once.
        val adView = LayoutInflater.from(viewParent.context)
            .inflate(R.layout.layout_pixel, viewParent, false) as NativeAdView
        adView.mediaView = adView.findViewById<MediaView>(R.id.media_view)
        // Hiding the media view here makes bindNativeAd skip it, since that method checks
        // visibility.
        if (mediaGone) {
            adView.mediaView?.visibility = View.GONE
        }
        adView.headlineView = adView.findViewById(R.id.pixel_title)
        adView.bodyView = adView.findViewById(R.id.pixel_body)
        adView.iconView = adView.findViewById(R.id.pixel_image)
        adView.callToActionView = adView.findViewById(R.id.pixel_button)
        viewParent.removeAllViews()
        viewParent.addView(adView)
        return adView
    }
}
