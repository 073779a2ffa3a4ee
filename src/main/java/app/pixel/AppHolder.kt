package app.pixel

import android.os.Handler
import android.os.Looper
import com.norsalix.fastlink.android.PixelApp

/**
 * app must be assigned before any ad load reads it, or lateinit throws.
 */
object AppHolder {

    // Main app instance (set later)
    lateinit var app: PixelApp

    // Main thread handler
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
