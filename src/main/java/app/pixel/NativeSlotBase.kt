/*
 * Pairs an AdSlot with a media choice. get starts a native load through the slot, and bind
 * inflates a fresh view into parent and fills it when an ad is held.
 */
package app.pixel

import android.view.ViewGroup

open class NativeSlotBase(private val mediaGone: Boolean) {

    open lateinit var adverting: AdSlot

    /**
     * With doLoad false, startLoad's checks and callbacks still run, but nothing is requested.
     */
    open fun get(callback: Action? = null, doLoad: Boolean = true) {
        val loader = adverting.startLoad(callback)
        if (loader != null && doLoad) {
            loader.loadNativeAd()
        }
    }

    open fun bind(callback: Action?, parent: ViewGroup) {
        val binder = adverting.startBind(callback)

        if (binder != null) {
            // mediaGone true hides the media view.
            binder.bindNativeAd(NativeAdInflater.inflateNativeAd(parent, mediaGone))
        }
    }
}
