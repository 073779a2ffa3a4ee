/*
 * Runs one ad placement from load to display, and each loaded ad is used only once. startLoad
 * checks whether a load may start and returns an AdLoader, whose listeners store the result in
 * holder. startBind returns an AdBinder only while holder has an ad, and the binder clears holder
 * after showing or binding. limiter.isEnabled is set when a listener is constructed and cleared on
 * success or failure, so startLoad refuses to overlap loads.
 */
package app.pixel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import k4.d_2
import k4.e_2
import k4.j_2
import k4.k_2

/**
 * One ad placement. It refuses a new load while it holds an interstitial or native ad. sLimit and
 * cLimit go to the counter that add(showCount) and add(clickCount) feed.
 */
class AdSlot(
    val name: String,
    sLimit: Int = 10,
    cLimit: Int = 2
) {

    /**
     * isEnabled marks a load in flight. pending goes true in the interstitial listener's e and
     * false in its b or c.
     */
    private val limiter = PendingFlag()
    /**
     * This instance is fed by add; the NumberCounter.isLimited() checks below are called on the
     * companion, not on this counter.
     */
    private val counter = NumberCounter(name, sLimit, cLimit)
    private var holder = AdHolder()

    /**
     * startLoad reports cannot and returns null while this is empty, so it must be set before
     * loading.
     */
    var label: String = ""

    /**
     * Both callbacks are overwritten by every startLoad or startBind, so a load still in flight
     * reports to the newest Action, not to the one it began with.
     */
    private var loadCallback: Action? = null
    private var bindCallback: Action? = null

    // --------------------------
    // Loading API
    // --------------------------
    fun startLoad(callback: Action?): AdLoader? {
        loadCallback = callback

        // A running load with nothing held and no limit reached returns null without calling any
        // callback.
        if (holder.interstitial != null || holder.nativeAd != null ||
            limiter.isEnabled || NumberCounter.isLimited()
        ) {
            if (holder.interstitial != null || holder.nativeAd != null) {
                loadCallback?.right?.invoke(Unit)
            }
            // This is not else-if, so a held ad plus a reached limit fires both right and cannot.
            if (NumberCounter.isLimited()) {
                loadCallback?.cannot?.invoke(Unit)
            }
            return null
        }

        // This runs after the refusal branch, so an empty label with an ad already held still
        // reports right.
        if (label.isEmpty()) {
            loadCallback?.cannot?.invoke(Unit)
            return null
        }

        // The loader does nothing yet; the caller picks loadAd or loadNativeAd.
        return AdLoader()
    }

    // --------------------------
    // Binding API
    // --------------------------
    fun startBind(callback: Action?): AdBinder? {
        bindCallback = callback

        // No limit check here; showInterstitial makes its own check, and bindNativeAd makes none.
        if (holder.interstitial != null || holder.nativeAd != null) {
            return AdBinder()
        }

        bindCallback?.miss?.invoke(Unit)
        return null
    }

    // ============================================================
    //                      Loader Class
    // ============================================================
    inner class AdLoader {

        fun loadAd() {
            // LoadListener() is built as an argument before the call runs, so limiter.isEnabled is
            // already true when t4.a_2.a is invoked.
            t4.a_2.a(
                AppHolder.app,
                label,
                buildRequest(),
                LoadListener()
            )
        }

        fun loadNativeAd() {
            // The lambda given to c calls handleNativeAd. LoadCallback, built before the chain
            // runs, sets the load flag, and its Q reports clicks to bindCallback.
            d_2.a_2(AppHolder.app, label)
                .c { handleNativeAd(this@AdSlot, it) }
                .e(LoadCallback())
                .a()
                .a(buildRequest())
        }

        private fun handleNativeAd(slot: AdSlot, nativeAd: NativeAd) {
            // The ad is stored before right fires, so a caller that binds from inside right finds
            // it held; the load flag is cleared last.
            slot.holder.nativeAd = nativeAd
            loadCallback?.right?.invoke(Unit)
            limiter.isEnabled = false
        }

        inner class LoadListener : t4.b_2() {
            init {
                limiter.isEnabled = true
            }

            /**
             * b keeps the delivered object as the interstitial and reports right. a stores
             * nothing, clears the flag and reports wrong.
             */
            override fun b(ad: t4.a_2) {
                holder.interstitial = ad
                loadCallback?.right?.invoke(Unit)
                limiter.isEnabled = false
            }

            override fun a(error: k_2) {
                limiter.isEnabled = false
                loadCallback?.wrong?.invoke(Unit)
            }
        }

        inner class LoadCallback : k4.b_2() {
            init {
                limiter.isEnabled = true
            }

            /**
             * Each Q adds one click and calls clickPixel on the bind callback, not on the load
             * callback.
             */
            override fun Q() {
                counter.add(clickCount = 1)
                bindCallback?.clickPixel?.invoke(Unit)
            }

            override fun g(error: k_2) {
                limiter.isEnabled = false
                loadCallback?.wrong?.invoke(Unit)
            }

            override fun q() {
                super.q()
            }
        }

        private fun buildRequest(): e_2 {
            // Each loader call builds a fresh request from the same chain.
            return e_2.a_2()
                .d(12000)
                .c()
        }
    }

    // ============================================================
    //                      Binder Class
    // ============================================================
    inner class AdBinder {

        fun showInterstitial(activity: FragmentActivity) {
            // Over the limit, miss fires and the interstitial stays held for a later attempt.
            if (NumberCounter.isLimited()) {
                bindCallback?.miss?.invoke(Unit)
                return
            }

            // After d(activity) and listener registration: a adds a click, e sets pending and adds
            // a show, and b and c clear pending and report miss.
            holder.interstitial?.apply {
                d(activity)
                b(object : j_2() {
                    override fun a() {
                        counter.add(clickCount = 1)
                    }

                    override fun b() {
                        limiter.pending = false
                        bindCallback?.miss?.invoke(Unit)
                    }

                    override fun c(adError: k4.a_2) {
                        limiter.pending = false
                        bindCallback?.miss?.invoke(Unit)
                    }

                    override fun e() {
                        limiter.pending = true
                        counter.add(showCount = 1)
                    }
                })
            }
            // The interstitial is cleared right after d, not in a callback, so startLoad can
            // accept a new load before b or c fire.
            holder.interstitial = null
        }

        fun bindNativeAd(container: NativeAdView) {
            // Each asset is copied only if non-null. The casts need the inflated views to exist
            // with these types, or they throw.
            holder.nativeAd?.let { nativeAd ->

                nativeAd.icon?.let {
                    (container.iconView as ImageView).setImageDrawable(it.drawable)
                }

                nativeAd.body?.let {
                    (container.bodyView as TextView).text = it
                }

                nativeAd.headline?.let {
                    (container.headlineView as TextView).text = it
                }

                nativeAd.callToAction?.let {
                    (container.callToActionView as MaterialButton).text = it
                }

                // Media is set only on a visible media view, so a view inflated with mediaGone
                // true skips it.
                container.mediaView
                    ?.takeIf { it.visibility == View.VISIBLE }
                    ?.let {
                        nativeAd.mediaContent?.let { media ->
                            container.mediaView?.setMediaContent(media)
                        }
                    }

                // Assets are filled before setNativeAd. showPixel and the show count then fire
                // once per bind.
                container.setNativeAd(nativeAd)
                bindCallback?.showPixel?.invoke(Unit)

                container.iconView?.setOnClickListener { onIconClick(it) }
                container.mediaView?.setOnClickListener { onMediaClick(it) }
                container.bodyView?.setOnClickListener { onBodyClick(it) }
                container.headlineView?.setOnClickListener { onHeadlineClick(it) }

                counter.add(showCount = 1)
            }
            // The ad is cleared even if nothing was held, so a native ad is bound at most once.
            holder.nativeAd = null
        }

        private fun onIconClick(view: View) {}
        private fun onMediaClick(view: View) {}
        private fun onBodyClick(view: View) {}
        private fun onHeadlineClick(view: View) {}
    }

    // Internal ad storage
    class AdHolder {
        /**
         * startLoad refuses while either field is non-null.
         */
        var interstitial: t4.a_2? = null
        var nativeAd: NativeAd? = null
    }
}
