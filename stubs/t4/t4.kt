// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served by any registry here),
// under the shortened names the app calls. A load completes on the main looper after a short
// delay; a shown ad is a plain dialog over the activity until it is closed (dismissed) or its
// "Open" button is pressed (clicked, then dismissed).
package t4

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import k4.LOAD_DELAY_MS
import k4.e_2
import k4.j_2
import k4.k_2
import k4.mainHandler

/** Interstitial ad: a(..) loads one, d(activity) shows it, b(callback) hears what it does. */
class a_2 private constructor(private val unitId: String) {

    private var callback: j_2? = null

    fun b(callback: j_2) {
        this.callback = callback
    }

    /**
     * The same ad can be shown again here; the Mobile Ads SDK shows an interstitial only once.
     */
    fun d(activity: Activity) {
        if (activity.isFinishing) {
            mainHandler.post { callback?.c(k4.a_2("The activity is finishing")) }
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("Sample ad")
            .setMessage("Placeholder for $unitId")
            .setNeutralButton("Open") { _, _ -> callback?.a() }
            .setPositiveButton("Close", null)
            .setOnDismissListener { callback?.b() }
            .show()
        mainHandler.post { callback?.e() }
    }

    companion object {
        fun a(context: Context, unitId: String, request: e_2, loadCallback: b_2) {
            mainHandler.postDelayed({ loadCallback.b(a_2(unitId)) }, LOAD_DELAY_MS)
        }
    }
}

/** Interstitial load callback: b(ad) loaded, a(error) failed. */
open class b_2 {
    open fun b(ad: a_2) {}

    open fun a(error: k_2) {}
}
