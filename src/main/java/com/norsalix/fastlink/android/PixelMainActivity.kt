/*
 * Runs the main screen. onCreate inflates the binding, refreshes the server list and binds the
 * service connection to a StatusViewModel. It then observes LiveData, so the chosen server, the
 * connection state and the traffic totals redraw the views. Clicks on the server row and on the
 * connect control first go through ad slots. The connect click sets the shared running flag;
 * onStateChanged clears it once the service settles as Connected or Stopped, then opens the result
 * screen. The connection is bound in onCreate and released in onDestroy, so the two calls must
 * stay paired.
 */
package com.norsalix.fastlink.android

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.pixel.Action
import app.pixel.DefaultPixelScreen
import app.pixel.NativeSlotOne
import app.pixel.NativeSlotThree
import app.pixel.NativeSlotTwo
import app.pixel.ScreenSlotTwo
import app.pixel.ServerList
import app.pixel.StatusBarUtils
import app.pixel.StatusViewModel
import app.ui.binding.ActivityPixelMainBinding
import com.github.shadowsocks.bg.BaseService
import com.simple.fast.proxy.vpn.android.R
import g3.c_2
import i3.c_2 as Connection

class PixelMainActivity : AppCompatActivity() {

    private lateinit var vb: ActivityPixelMainBinding
    private val connection = Connection()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityPixelMainBinding.inflate(layoutInflater)
        setContentView(vb.root)
        StatusBarUtils.applyImmersiveWindow(window)
        ServerList.refreshServers()
        // ViewModelProvider gives this activity's model to the connection, while selection and
        // state are read through the class itself rather than this instance.
        val model = ViewModelProvider(this)[StatusViewModel::class.java]
        connection.connect(this, model)
        DefaultPixelScreen.get()

        // Fills the row at once, so it is not blank before any server has been picked.
        showServer(ServerList.defaultServer)
        StatusViewModel.getSelectedServerLiveData().observe(this) { showServer(it) }
        StatusViewModel.getStateLiveData().observe(this) { onStateChanged(it) }
        // Totals arrive as byte counts and are shown through formatShortFileSize in short readable
        // form.
        model.getUploadTotal().observe(this) { vb.pixelUp.text = Formatter.formatShortFileSize(this, it) }
        model.getDownloadTotal().observe(this) { vb.pixelDown.text = Formatter.formatShortFileSize(this, it) }
        vb.pixelLinear.setOnClickListener(this::onServerClicked)
        vb.pixelShape.setOnClickListener(this::onConnectClicked)
    }

    override fun onResume() {
        super.onResume()
        // Refills the ad container each time the screen returns; a null Action means no callbacks
        // are reported.
        NativeSlotOne.bind(null, vb.pixelShow)
    }

    override fun onDestroy() {
        connection.disconnect(this)
        super.onDestroy()
    }

    private fun showServer(server: ServerList.Server) {
        vb.pixelCountry.text = server.country
        vb.pixelFlag.setImageResource(server.flagResource)
    }

    private fun onServerClicked(it: View) {
        // The list opens only from the miss callback, which in the slot tests runs once an
        // interstitial closes or when none can be shown.
        DefaultPixelScreen.notifyResult(Action(miss = {
            startActivity(Intent(this, PixelListActivity::class.java))
        }), this)
    }

    /**
     * Stops when connected, else connects to the selected server; the default entry stands for
     * any server and connects with one picked from the list.
     */
    private fun onConnectClicked(it: View) {
        // Starts loads in the slots whose ads are shown later on the way to the result screen.
        ScreenSlotTwo.get()
        NativeSlotTwo.get()
        NativeSlotThree.get()
        // Set before the start or stop, so that onStateChanged treats the next Connected or
        // Stopped as the answer to this click.
        StatusViewModel.setRunning(true)
        // Any state but Connected, including a null value before the first emission, takes the
        // start branch.
        if (StatusViewModel.getStateLiveData().value == BaseService.State.Connected) {
            c_2.stopService()
        } else {
            val selected = StatusViewModel.getSelectedServerLiveData().value ?: ServerList.defaultServer
            // The default entry is compared by identity and sits first in servers, so drop(1)
            // leaves only real servers. With [default, Japan, Narnia], random() picks Japan or
            // Narnia.
            val server = if (selected === ServerList.defaultServer) ServerList.servers.drop(1).random() else selected
            c_2.startService(server.id)
        }
    }

    /**
     * A connect or stop that settles shows the ScreenSlotTwo interstitial, then the result screen.
     */
    private fun onStateChanged(state: BaseService.State) {
        // Every state but Connected shows the fail icon, including in-between states such as
        // Stopping.
        val connected = state == BaseService.State.Connected
        vb.pixelState.setImageResource(if (connected) R.mipmap.result_ok else R.mipmap.result_fail)
        // Without the running flag, a state delivered when the observer binds would open a result
        // screen no click asked for. Intermediate states leave the flag set.
        if (StatusViewModel.isRunning() && (connected || state == BaseService.State.Stopped)) {
            // Cleared before the interstitial, so a repeated Connected or Stopped emission does
            // not show it a second time.
            StatusViewModel.setRunning(false)
            ScreenSlotTwo.notifyResult(Action(miss = {
                startActivity(Intent(this, PixelShowActivity::class.java))
            }), this)
        }
    }
}
