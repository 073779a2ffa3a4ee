/*
 * Application that records itself in AppHolder, starts the SDK and ServerList, and observes the
 * process lifecycle. Each ON_STOP clears ready and schedules hideRunnable to set it after 3033 ms.
 * An ON_START that finds ready true, with nothing pending and StatusViewModel not running, opens
 * PixelActivity as a new task. Remote config is built lazily on the first read of remoteConfig.
 */
package com.norsalix.fastlink.android

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.simple.fast.proxy.vpn.android.R
import app.pixel.AppHolder
import app.pixel.PendingFlag
import app.pixel.ServerList
import app.pixel.StatusViewModel
import sdk.SdkInitializer

class PixelApp : Application(), LifecycleObserver {

    // Becomes true a while after the app went to the background.
    private var ready = false

    /**
     * Built on the first read of remoteConfig. The server list is parsed once the async defaults
     * are set.
     */
    private val remoteConfigLazy = kotlin.lazy {
        FirebaseApp.initializeApp(this)?.m()
        val c = FirebaseRemoteConfig.getInstance()
        c.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .d(4060L)
                .build()
        )
        // Parsing waits until the defaults are set, so ServerList reads pixelArray with those
        // defaults in place.
        c.setDefaultsAsync(R.xml.pixel_remote).addOnCompleteListener {
            val cfg = c.all["pixelArray"]?.asString()
            ServerList.parseServers(cfg)
        }
        c
    }

    val remoteConfig by remoteConfigLazy

    private val hideRunnable = Runnable {
        ready = true
    }

    override fun onCreate() {
        super.onCreate()
        AppHolder.app = this
        SdkInitializer.init(this)
        ServerList.openMainActivity(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPixelEnd() {
        // Removing first restarts the timer on every stop. Example: a start 1000 ms after a stop
        // finds ready false and opens nothing; a start 4000 ms after opens PixelActivity.
        AppHolder.mainHandler.removeCallbacks(hideRunnable)
        AppHolder.mainHandler.postDelayed(hideRunnable, 3033)
        ready = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onPixelStart() {
        val pixelIntent = Intent()
        pixelIntent.component = ComponentName(this, PixelActivity::class.java)
        // Required because the activity is started from the Application context rather than from
        // an activity.
        pixelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (PendingFlag.anyPending()) return
        if (StatusViewModel.isRunning()) return
        // ready is not cleared here, only on the next ON_STOP.
        if (ready) {
            startActivity(pixelIntent)
        }
    }

}
