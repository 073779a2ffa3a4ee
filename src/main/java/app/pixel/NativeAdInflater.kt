package app.pixel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.simple.fast.proxy.vpn.android.R

/**
 * Inflates the native layout, registers its asset views on the NativeAdView, and replaces every
 * child of the parent with it.
 */
object NativeAdInflater {
    fun inflateNativeAd(viewParent: ViewGroup, mediaGone : Boolean): NativeAdView {
        val noWrap = LayoutInflater.from(viewParent.context)
            .inflate(R.layout.layout_pixel, viewParent, false) as NativeAdView
        val mediaView = noWrap.findViewById<MediaView>(com.simple.fast.proxy.vpn.android.R.id.media_view)
        noWrap.mediaView = mediaView
        // A hidden media view makes bindNativeAd skip media content.
        if (mediaGone) {
            noWrap.mediaView?.visibility = View.GONE
        }
        val titleView = noWrap.findViewById<View>(com.simple.fast.proxy.vpn.android.R.id.pixel_title)
        noWrap.headlineView = titleView
        val bodyView = noWrap.findViewById<View>(com.simple.fast.proxy.vpn.android.R.id.pixel_body)
        noWrap.bodyView = bodyView
        val iconView = noWrap.findViewById<View>(com.simple.fast.proxy.vpn.android.R.id.pixel_image)
        noWrap.iconView = iconView
        val btnView = noWrap.findViewById<View>(com.simple.fast.proxy.vpn.android.R.id.pixel_button)
        noWrap.callToActionView = btnView
        // Inflated with attachToRoot false so it can be added here after the old views are
        // removed.
        viewParent.removeAllViews()
        viewParent.addView(noWrap)
        return noWrap
    }
}
