/*
 * Drives the screens end to end under Robolectric. The splash leads to the main screen, a server
 * is picked from the list, then a connect and a disconnect each end on the result screen after the
 * ScreenSlotTwo interstitial. The idle calls give the delayed placeholder ads and service state
 * changes time to arrive. interstitials collects the text of each interstitial closed on the way.
 */
package com.norsalix.fastlink.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pixel.AppHolder
import app.pixel.ServerList
import app.pixel.StatusViewModel
import com.github.shadowsocks.bg.BaseService
import com.simple.fast.proxy.vpn.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val interstitials = mutableListOf<String>()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Clicks the connect control and follows the app to the result screen. */
    private fun connectOrDisconnect(main: PixelMainActivity): PixelShowActivity {
        main.click(R.id.pixel_shape)
        assertTrue(StatusViewModel.isRunning())
        idle(1000)
        // When no interstitial was loaded, none is shown and nothing is recorded.
        closeInterstitial()?.let { interstitials.add(it.toString()) }
        idle(100)
        assertFalse(StatusViewModel.isRunning())
        val result = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(PixelShowActivity::class.java, result).setup().get().also { idle(100) }
    }

    @Test
    fun fromTheSplashPickAServerThenConnectAndDisconnectEachEndingOnTheResultScreen() {
        val main = Robolectric.buildActivity(PixelMainActivity::class.java, runSplash()).setup().get()
        idle(1000)
        assertEquals("Server VPN", main.text(R.id.pixel_country))
        assertTrue(main.findViewById<ViewGroup>(R.id.pixel_show).childCount > 0)

        main.click(R.id.pixel_linear)
        idle(100)
        closeInterstitial()
        idle(100)
        val list = Robolectric.buildActivity(PixelListActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        idle(100)
        val rows = list.findViewById<RecyclerView>(R.id.pixel_list)
        // Seven rows: the default entry plus the six servers from the config defaults.
        assertEquals(7, rows.adapter!!.itemCount)
        // Position 3 is Germany, after Server VPN, Australia and France.
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        // Only the tapped server is selected, and the list closes itself.
        assertEquals(listOf("Germany"), ServerList.servers.filter { it.selected }.map { it.country })
        idle(100)
        assertEquals("Germany", main.text(R.id.pixel_country))
        assertEquals(R.drawable.pixel_flag_2,
            shadowOf(main.findViewById<ImageView>(R.id.pixel_flag).drawable).createdFromResId)

        val connected = connectOrDisconnect(main)
        assertEquals(BaseService.State.Connected, StatusViewModel.getStateLiveData().value)
        assertEquals("Your Connection Successful", connected.text(R.id.tv_result))
        val ad = connected.findViewById<ViewGroup>(R.id.pixel_show)
        assertEquals(1, ad.childCount)
        // A click on the ad reloads the slot: the old ad goes, the new one is bound once loaded.
        connected.click(R.id.pixel_button)
        // After 300 ms the old ad is gone, and 500 ms later the reloaded ad is bound.
        idle(300)
        assertEquals(0, ad.childCount)
        idle(500)
        assertEquals(1, ad.childCount)
        connected.click(R.id.pixel_set)
        assertTrue(connected.isFinishing)

        assertEquals("Your Server Disconnected Now", connectOrDisconnect(main).text(R.id.tv_result))
        // Both trips showed the screen-two placeholder, once each.
        assertEquals(listOf("Placeholder for unit-screen-2", "Placeholder for unit-screen-2"), interstitials)
    }

    @Test
    fun theDefaultEntryConnectsThroughAListedServerAndAServerWithoutProfileFails() {
        AppHolder.app.remoteConfig
        idle(0)
        val main = Robolectric.buildActivity(PixelMainActivity::class.java).setup().get()
        idle(100)
        // A server whose id has no profile makes the start fail, so the state ends as Stopped.
        StatusViewModel.getSelectedServerLiveData().value = ServerList.Server(id = 999, host = "127.0.0.9")
        assertEquals("Your Server Disconnected Now", connectOrDisconnect(main).text(R.id.tv_result))
        assertEquals(BaseService.State.Stopped, StatusViewModel.getStateLiveData().value)

        // The default entry is swapped for a listed server that has a profile, so this start
        // succeeds.
        StatusViewModel.getSelectedServerLiveData().value = ServerList.defaultServer
        assertEquals("Your Connection Successful", connectOrDisconnect(main).text(R.id.tv_result))
        assertEquals("Your Server Disconnected Now", connectOrDisconnect(main).text(R.id.tv_result))
    }

    @Test
    fun backOnTheServerListClosesItAndKeepsTheSelection() {
        ServerList.refreshServers()
        val list = Robolectric.buildActivity(PixelListActivity::class.java).setup().get()
        // Closing the list leaves the selection as it was, with only the default entry selected.
        list.click(R.id.pixel_set)
        assertTrue(list.isFinishing)
        assertEquals(listOf("Server VPN"), ServerList.servers.filter { it.selected }.map { it.country })
    }
}
