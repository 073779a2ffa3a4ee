// Stand-in for the Google Mobile Ads SDK's start (not served by any registry here). The stand-in
// ads need no set-up; it only records that the app started the SDK.
package sdk

import android.content.Context

object SdkInitializer {
    var started = false
        private set

    fun init(context: Context) {
        started = true
    }
}
