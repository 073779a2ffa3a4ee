// Stand-in for the Google Mobile Ads SDK (not served by any registry here): its ad loader,
// listener, request and error classes under the shortened names the app calls. There is no ad
// network: a load completes on the main looper after a short delay, as a network would, and
// fills with a placeholder ad for the unit id it was given.
package k4

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

/** How long a stand-in load takes. */
const val LOAD_DELAY_MS = 500L

internal val mainHandler = Handler(Looper.getMainLooper())

/** Native ad loader, made by its builder a_2; a(request) loads one ad. */
class d_2 private constructor(private val builder: a_2) {

    fun a(request: e_2) {
        mainHandler.postDelayed({
            val ad = NativeAd(
                headline = "Sample ad",
                body = "Placeholder for ${builder.unitId}",
                callToAction = "Open",
                icon = NativeAd.Image(ColorDrawable(0xFF1E88E5.toInt())),
                mediaContent = ColorDrawable(0xFF90CAF9.toInt()),
                listener = builder.listener
            )
            builder.onLoaded?.invoke(ad)
            builder.listener?.q()
        }, LOAD_DELAY_MS)
    }

    class a_2(context: Context, val unitId: String) {
        internal var onLoaded: ((NativeAd) -> Unit)? = null
        internal var listener: b_2? = null

        fun c(onLoaded: (NativeAd) -> Unit) = apply { this.onLoaded = onLoaded }

        fun e(listener: b_2) = apply { this.listener = listener }

        fun a() = d_2(this)
    }
}

/** Ad listener: Q() clicked, g(error) failed to load, q() loaded. */
open class b_2 {
    open fun Q() {}

    open fun g(error: k_2) {}

    open fun q() {}
}

/** Ad request, built with e_2.a_2().d(timeoutMs).c(); with no network here no load times out. */
class e_2 private constructor() {

    class a_2 {
        fun d(timeoutMs: Int) = this

        fun c() = e_2()
    }
}

/** An ad error. */
open class a_2(val message: String)

/** An error that stopped an ad load. */
class k_2(message: String) : a_2(message)

/** Full-screen ad callback: a() clicked, b() dismissed, c(error) failed to show, e() shown. */
open class j_2 {
    open fun a() {}

    open fun b() {}

    open fun c(error: a_2) {}

    open fun e() {}
}
