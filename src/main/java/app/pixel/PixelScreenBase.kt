/*
 * Drives an ad slot that a subclass must supply. get asks the slot for a loader and starts it
 * unless startLoad is false. notifyResult shows an interstitial, or calls miss when there is no
 * activity.
 */
package app.pixel

import androidx.fragment.app.FragmentActivity

open class PixelScreenBase {

    open lateinit var adverting: AdSlot

    fun get(action: Action? = null, startLoad: Boolean = true) {
        val loader = adverting.startLoad(action)
        if (loader != null && startLoad) loader.loadAd()
    }

    fun notifyResult(action: Action?, fragment: FragmentActivity?) {
        if (fragment == null) {
            action?.miss?.invoke(Unit)
        } else {
            val binder = adverting.startBind(action)
            binder?.showInterstitial(fragment)
        }
    }

}
