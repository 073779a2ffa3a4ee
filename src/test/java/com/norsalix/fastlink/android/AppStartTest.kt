/*
 * Checks app start-up, the splash flow and the rule that reopens the splash. Start-up must
 * register the app, start the SDK and point the service config at PixelMainActivity. The splash
 * then sets every slot label from config and opens the main screen. Returning after a long absence
 * reopens the splash, unless an ad is on screen or a connect or stop is in progress.
 */
package com.norsalix.fastlink.android

import android.os.SystemClock
import androidx.startup.InitializationProvider
import app.pixel.AppHolder
import app.pixel.DefaultPixelScreen
import app.pixel.NativeSlotOne
import app.pixel.NativeSlotThree
import app.pixel.NativeSlotTwo
import app.pixel.PendingFlag
import app.pixel.ScreenSlotOne
import app.pixel.ScreenSlotTwo
import app.pixel.ServerList
import app.pixel.StatusViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The first test reads the config defaults before any other test has set them.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication() as PixelApp

    @Test
    fun appStartRegistersTheAppAndParsesTheConfigDefaults() {
        assertSame(app, AppHolder.app)
        assertTrue(sdk.SdkInitializer.started)
        assertEquals(PixelMainActivity::class, g3.c_2.configureClass)
        // Reading remoteConfig and idling once lets the pending config work finish before
        // refreshServers reads it.
        app.remoteConfig
        idle(0)
        ServerList.refreshServers()
        assertEquals(
            listOf("Server VPN", "Australia", "France", "Germany", "Japan", "United Kingdom", "United States"),
            ServerList.servers.map { it.country })
        // The first real server's host comes from the config defaults.
        assertEquals("127.0.0.2", ServerList.servers[1].host)
    }

    @Test
    fun splashSetsSlotLabelsShowsTheInterstitialAndOpensTheMainScreenAndALaterLaunchSkipsTheFetch() {
        val start = SystemClock.uptimeMillis()
        val shown = mutableListOf<CharSequence>()
        // runSplash returns the intent the splash starts and hands each shown interstitial's text
        // to the block.
        val next = runSplash { shown.add(it) }
        assertEquals(PixelMainActivity::class.java.name, next?.component?.className)
        assertEquals(listOf("Placeholder for unit-screen-1"), shown.map { it.toString() })
        // ScreenSlotOne's answer speeds the bar up: far less than the 15 s of the slow pace.
        assertTrue(SystemClock.uptimeMillis() - start < 4000)
        assertEquals(
            listOf("unit-screen-1", "unit-screen-2", "unit-screen-3", "unit-native-1", "unit-native-2", "unit-native-3"),
            listOf(ScreenSlotOne, ScreenSlotTwo, DefaultPixelScreen).map { it.adverting.label } +
                listOf(NativeSlotOne, NativeSlotTwo, NativeSlotThree).map { it.adverting.label })

        // An emptied label stays empty through a second launch, which shows that the later launch
        // fetches no config.
        ScreenSlotOne.adverting.label = ""
        assertEquals(PixelMainActivity::class.java.name, runSplash()?.component?.className)
        assertEquals("", ScreenSlotOne.adverting.label)
    }

    @Test
    fun returnAfterALongAbsenceOpensTheSplashUnlessAnAdIsOnScreenOrTheVpnIsBusy() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val screen = Robolectric.buildActivity(PixelListActivity::class.java).setup()
        fun awayAndBack(ms: Long): String? {
            screen.pause().stop()
            idle(ms)
            shadowOf(app).clearNextStartedActivities()
            screen.restart().resume()
            return shadowOf(app).nextStartedActivity?.component?.className
        }
        // Two seconds away returns to the same screen, while four seconds reopens PixelActivity.
        assertNull(awayAndBack(2000))
        assertEquals(PixelActivity::class.java.name, awayAndBack(4000))
        // A connect or stop in progress keeps the splash from reopening.
        StatusViewModel.setRunning(true)
        assertNull(awayAndBack(4000))
        StatusViewModel.setRunning(false)
        // A pending flag on any instance counts, as anyPending shows in the slot tests, so an ad
        // on screen also blocks the reopen.
        PendingFlag().pending = true
        assertNull(awayAndBack(4000))
    }
}
