/*
 * Result screen that shows the connection outcome with an ad slot. onCreate uses NativeSlotTwo
 * when StatusViewModel's state is Connected and NativeSlotThree for any other state. loadPixel
 * requests the slot; its right callback binds the slot into pixelShow once the activity is
 * resumed, and a click on the bound content requests the slot again and clears the container.
 */
package com.norsalix.fastlink.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivityPixelShowBinding
import com.github.shadowsocks.bg.BaseService
import com.simple.fast.proxy.vpn.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.pixel.Action
import app.pixel.NativeSlotBase
import app.pixel.NativeSlotThree
import app.pixel.NativeSlotTwo
import app.pixel.StatusBarUtils
import app.pixel.StatusViewModel

class PixelShowActivity : AppCompatActivity() {

    private lateinit var vb: ActivityPixelShowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityPixelShowBinding.inflate(layoutInflater)
        setContentView(vb.root)
        StatusBarUtils.applyImmersiveWindow(window)
        vb.pixelSet.setOnClickListener(this::onCloseClicked)
        this.findViewById<View>(R.id.pixel_view).visibility = View.VISIBLE
        // A null state value also falls to the else branch.
        if (StatusViewModel.getStateLiveData().value == BaseService.State.Connected) {
            vb.pixelFlag.setImageResource(R.mipmap.result_ok)
            vb.tvResult.text = "Your Connection Successful"
            loadPixel(NativeSlotTwo)
        } else {
            vb.pixelFlag.setImageResource(R.mipmap.result_fail)
            vb.tvResult.text = "Your Server Disconnected Now"
            loadPixel(NativeSlotThree)
        }
    }

    private fun onCloseClicked(it: View) {
        finish()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * doLoad is false on the first load and true on each reload triggered by a click.
     */
    private fun loadPixel(slot: NativeSlotBase, doLoad: Boolean = false) {
        // Binding waits in launchWhenResumed, so a result that arrives while paused is shown only
        // after the screen resumes.
        slot.get(Action(right = {
            lifecycleScope.launchWhenResumed {
                // A click reloads the slot and clears the shown views shortly after.
                val action = Action(clickPixel = {
                    loadPixel(slot, true)
                    lifecycleScope.launch {
                        // This coroutine is not tied to the resumed state, so the container is
                        // cleared 200 ms after the click even if the screen is paused.
                        delay(200L)
                        vb.pixelShow.removeAllViews()
                    }
                })
                slot.bind(action, vb.pixelShow)
            }
        }), doLoad)
    }
}
