/*
 * Helpers that step through the app's screens on Robolectric's paused main looper. idle moves the
 * clock forward. runSplash polls the splash in 100 ms steps and closes each dialog it finds
 * through closeInterstitial. It then returns the activity the splash started.
 */
package com.norsalix.fastlink.android

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

/** Closes the interstitial on screen, if any, as a user would; returns what it showed. */
fun closeInterstitial(): CharSequence? {
    // The latest dialog stays reachable after it is dismissed, so the isShowing check keeps a
    // dialog closed earlier from being reported again on every poll.
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
    if (dialog == null || !dialog.isShowing) return null
    val message = shadowOf(dialog).message
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    return message
}

/** Opens the launcher activity and lets the splash run its course; returns what it opened. */
fun runSplash(onInterstitial: (CharSequence) -> Unit = {}): Intent? {
    val splash = Robolectric.buildActivity(PixelActivity::class.java).setup().get()
    // 300 steps of 100 ms caps the splash at 30 s of looper time. The steps left after the splash
    // finishes do nothing.
    repeat(300) {
        if (!splash.isFinishing) {
            idle(100)
            closeInterstitial()?.let(onInterstitial)
        }
    }
    // null when nothing was started. Reading the intent also removes it from the shadow's queue.
    return shadowOf(splash).nextStartedActivity
}
