/*
 * Splash screen that fills a progress bar while remote config loads and ad slots are requested,
 * then opens PixelMainActivity. Config is fetched only while configLoaded is false; success,
 * failure and the already-loaded case all end in loadPixel. Any ScreenSlotOne result sets speed to
 * 10, which shortens each bar step. At 100, ScreenSlotOne.notifyResult gets a miss callback that
 * opens PixelMainActivity and finishes this screen.
 */
package com.norsalix.fastlink.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.simple.fast.proxy.vpn.android.R
import kotlinx.coroutines.delay
import org.json.JSONObject
import app.pixel.Action
import app.pixel.AppHolder
import app.pixel.DefaultPixelScreen
import app.pixel.NativeSlotOne
import app.pixel.NativeSlotThree
import app.pixel.NativeSlotTwo
import app.pixel.ScreenSlotOne
import app.pixel.ScreenSlotTwo
import app.pixel.ServerList
import app.pixel.StatusBarUtils

class PixelActivity : AppCompatActivity() {

    /**
     * Divisor for the per-step delay of the bar loop; stays 1 until a ScreenSlotOne callback sets
     * it to 10.
     */
    private var speed: Int = 1

    companion object {
        /**
         * Lives in the companion so it outlives this activity; set only on a successful fetch, so
         * after a failure the next launch fetches again.
         */
        private var configLoaded = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pixel)
        StatusBarUtils.applyImmersiveWindow(window)

        val bar = this.findViewById<ProgressBar>(R.id.pixel_bar)

        if (!configLoaded) {
            AppHolder.app.remoteConfig.i()
                .addOnSuccessListener { onRemoteConfigFetched(it) }
                .addOnFailureListener { onRemoteConfigFailed(it) }
        } else {
            loadPixel()
        }

        lifecycleScope.launchWhenCreated {
            while (bar.progress < 100) {
                bar.progress++
                if (bar.progress >= 100) {
                    // The loop exits right after this, so the hand-off is launched once, and it
                    // waits until the activity is resumed.
                    lifecycleScope.launchWhenResumed {
                        ScreenSlotOne.notifyResult(Action(miss = {
                            startActivity(Intent(this@PixelActivity, PixelMainActivity::class.java))
                            finish()
                        }), this@PixelActivity)
                    }
                }
                // Integer division: 149 ms per step at speed 1 (about 14.9 s for 100 steps), 14 ms
                // at speed 10.
                delay(149L / speed)
            }
        }
    }

    private fun onRemoteConfigFetched(activated: Boolean?) {
        configLoaded = true
        try {
            val config = FirebaseRemoteConfig.getInstance()
            val cfg = config.all["pixelArray"]?.asString()
            ServerList.parseServers(cfg)
            // A missing key yields an empty string, which JSONObject rejects; the catch then
            // leaves every slot label unchanged.
            val adJson = config.all["pixelArrayAd"]?.asString() ?: ""
            val jsonObject = JSONObject(adJson)
            listOf(
                ScreenSlotOne,
                ScreenSlotTwo,
                DefaultPixelScreen
            ).forEach { it.adverting.label = jsonObject.optString(it.adverting.name, "") }
            listOf(
                NativeSlotOne,
                NativeSlotTwo,
                NativeSlotThree
            ).forEach { it.adverting.label = jsonObject.optString(it.adverting.name, "") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadPixel()
    }

    private fun onRemoteConfigFailed(exception: Exception) {
        loadPixel()
    }

    private fun loadPixel() {
        lifecycleScope.launchWhenCreated {
            // Once the slot reports back, the progress bar runs faster.
            ScreenSlotOne.get(Action().apply {
                cannot = { speed = 10 }
                // Reads the lambda just stored in cannot, so that assignment must come first.
                right = cannot
                wrong = cannot
            })

            NativeSlotOne.get()
        }
    }
}
