/*
 * Drives one start of the app under Robolectric, using the Screens.kt helpers, and prints what
 * each screen shows without asserting anything. The intent the splash started is the one that
 * builds the main activity, so that activity gets whatever extras the intent carries. The prints
 * read the pixel_country text, the state StatusViewModel holds, the up and down texts, and whether
 * pixel_show got a child view.
 */
package com.norsalix.fastlink.android

import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.pixel.StatusViewModel
import com.simple.fast.proxy.vpn.android.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start in Robolectric, its host: the system has made PixelApp from the manifest; this
 * creates the startup provider, opens the launcher activity, lets the splash run on the
 * Robolectric clock, closes the interstitial as a user would and prints what each screen shows.
 * Run with `mvn -q test -Dtest=PixelStart`.
 */
@RunWith(RobolectricTestRunner::class)
class PixelStart {

    @Test
    fun start() {
        // Creating androidx.startup's provider runs the initializers the manifest declares for it,
        // and it has to happen before any activity opens.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        println("screen: PixelActivity (splash)")
        // runSplash gives null when the splash started nothing within its time, and the test then
        // fails here.
        val next = runSplash { println("interstitial: $it, closed") } ?: error("the splash opened nothing")
        val main = Robolectric.buildActivity(PixelMainActivity::class.java, next).setup().get()
        idle(1000)
        println("screen: ${next.component?.className}")
        println("  server: ${main.findViewById<TextView>(R.id.pixel_country).text}")
        println("  state: ${StatusViewModel.getStateLiveData().value}")
        println("  up: ${main.findViewById<TextView>(R.id.pixel_up).text}, " +
            "down: ${main.findViewById<TextView>(R.id.pixel_down).text}")
        println("  native ad bound: ${main.findViewById<ViewGroup>(R.id.pixel_show).childCount > 0}")
    }
}
