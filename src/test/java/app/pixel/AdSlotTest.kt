/*
 * Exercises the ad slots under Robolectric with placeholder ads that arrive after a delay. Each
 * Action callback is recorded by name in events. The cases cover when a load is refused, how a
 * native ad is bound and counted, how an interstitial holds PendingFlag while on screen, and how
 * daily show and click limits apply. NumberCounter keeps every counter in a static list, so each
 * case clears that list afterwards through reflection.
 */
package app.pixel

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.norsalix.fastlink.android.PixelListActivity
import com.norsalix.fastlink.android.closeInterstitial
import com.norsalix.fastlink.android.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AdSlotTest {

    private val events = mutableListOf<String>()
    private val action = Action(
        right = { events += "right" }, wrong = { events += "wrong" }, cannot = { events += "cannot" },
        miss = { events += "miss" }, clickPixel = { events += "click" }, showPixel = { events += "show" })

    /** Every counter ever made counts toward the limits; each case starts without them. */
    @After
    fun forgetCounters() {
        (NumberCounter::class.java.getDeclaredField("instances").apply { isAccessible = true }
            .get(null) as MutableList<*>).clear()
    }

    @Test
    fun loadIsRefusedWithoutLabelWhileInFlightAndWhileAnAdIsHeld() {
        val slot = AdSlot("T1")
        // Without a label a load is refused with cannot, and a bind with no ad held reports miss.
        assertNull(slot.startLoad(action))
        assertEquals(listOf("cannot"), events)
        assertNull(slot.startBind(action))
        assertEquals(listOf("cannot", "miss"), events)

        events.clear()
        slot.label = "unit-t1"
        slot.startLoad(action)!!.loadNativeAd()
        // While the first load is in flight, a second one returns null and fires no callback.
        assertNull(slot.startLoad(action))
        assertEquals(listOf<String>(), events)
        // After 600 ms of idling the placeholder ad arrives and right fires.
        idle(600)
        assertEquals(listOf("right"), events)
        // Once an ad is held, a new load is refused yet reports right again, since an ad is ready.
        assertNull(slot.startLoad(action))
        assertEquals(listOf("right", "right"), events)
    }

    @Test
    fun nativeAdFillsItsViewsOnceHidesGoneMediaAndCountsShowsAndClicks() {
        val context = Robolectric.buildActivity(PixelListActivity::class.java).setup().get()
        NativeSlotOne.adverting.label = "unit-n1"
        NativeSlotTwo.adverting.label = "unit-n2"
        NativeSlotOne.get()
        NativeSlotTwo.get()
        idle(600)
        // The TextView stands for an old child. Bind replaces it, leaving the NativeAdView as the
        // only child.
        val parent = LinearLayout(context).apply { addView(TextView(context)) }
        NativeSlotOne.bind(action, parent)
        val view = parent.getChildAt(0) as NativeAdView
        assertEquals(1, parent.childCount)
        assertEquals("Placeholder for unit-n1", (view.bodyView as TextView).text)
        // Slot one's placeholder has no media, so the media view is hidden with no background.
        assertEquals(View.GONE, view.mediaView!!.visibility)
        assertNull(view.mediaView!!.background)
        view.callToActionView!!.performClick()
        // show fires on bind and click on the call-to-action, in that order.
        assertEquals(listOf("show", "click"), events)
        val prefs = NumberCounter.number
        val day = SimpleDateFormat("MMMM.dd.yyyy").format(Date())
        // Counts are kept under the day formatted as MMMM.dd.yyyy plus the slot key, with s for
        // shows and c for clicks.
        assertEquals(1, prefs.getInt(day + "PixelNative1s", 0))
        assertEquals(1, prefs.getInt(day + "PixelNative1c", 0))

        // The ad was used up by the first bind, so a second bind reports miss.
        NativeSlotOne.bind(action, parent)
        assertEquals(listOf("show", "click", "miss"), events)

        NativeSlotTwo.bind(null, parent)
        // Bound with no Action, slot two still fills the parent, and its media view keeps a
        // background.
        assertNotNull((parent.getChildAt(0) as NativeAdView).mediaView!!.background)
    }

    @Test
    fun interstitialIsShownOncePerLoadAndHoldsThePendingFlagWhileOnScreen() {
        val activity = Robolectric.buildActivity(PixelListActivity::class.java).setup().get()
        // With no activity to show on, the interstitial reports miss at once.
        ScreenSlotTwo.notifyResult(action, null)
        assertEquals(listOf("miss"), events)

        events.clear()
        ScreenSlotTwo.adverting.label = "unit-s2"
        ScreenSlotTwo.get(action)
        idle(600)
        ScreenSlotTwo.notifyResult(action, activity)
        idle(10)
        // The flag stays set while the interstitial is on screen and clears once it is closed.
        assertTrue(PendingFlag.anyPending())
        assertEquals("Placeholder for unit-s2", closeInterstitial())
        idle(10)
        assertFalse(PendingFlag.anyPending())
        // right came from the load and miss from the close.
        assertEquals(listOf("right", "miss"), events)
        // One load serves one show, so the next call gives miss and nothing opens.
        ScreenSlotTwo.notifyResult(action, activity)
        assertEquals(listOf("right", "miss", "miss"), events)
        assertNull(closeInterstitial())
    }

    @Test
    fun dailyLimitsOverAllSlotsAndPerSlotRefuseLoadsAndAreKeptPerDay() {
        val slot = AdSlot("T2").apply { label = "unit-t2" }
        // Four counters at 10 shows each sum to 40 and are not limited. One more show makes 41,
        // and loads are refused with cannot.
        repeat(4) { NumberCounter("shows$it", 20, 2).add(showCount = 10) }
        assertFalse(NumberCounter.isLimited())
        NumberCounter("shows4", 20, 2).add(showCount = 1)
        assertTrue(NumberCounter.isLimited())
        assertNull(slot.startLoad(action))
        assertEquals(listOf("cannot"), events)
        forgetCounters()

        // Clicks add up across counters: 5 in total passes, 6 trips the limit, though neither
        // counter exceeds its own.
        NumberCounter("clicks0", 20, 5).add(clickCount = 5)
        assertFalse(NumberCounter.isLimited())
        NumberCounter("clicks1", 20, 2).add(clickCount = 1)
        assertTrue(NumberCounter.isLimited())
        forgetCounters()

        // Counters with the same name share the day's counts, so the second one's click makes 2
        // against a limit of 1.
        NumberCounter("slot", 1, 1).add(showCount = 1, clickCount = 1)
        assertFalse(NumberCounter.isLimited())
        NumberCounter("slot", 1, 1).add(clickCount = 1)
        assertTrue(NumberCounter.isLimited())
        forgetCounters()

        // A counter made later the same day reads the day's counts back.
        NumberCounter("slot", 1, 1)
        // Nothing is added here; the day's stored counts alone keep the limit in force.
        assertTrue(NumberCounter.isLimited())
    }
}
