/*
 * Lets the window lay out under a transparent status bar. On API 23 and later it also asks for
 * light-background status bar appearance.
 */
package app.pixel

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat

object StatusBarUtils {
    fun applyImmersiveWindow(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= 23) {
            // Setting isAppearanceLightStatusBars to true gives dark icons suited to a light
            // background behind the bar.
            ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = true
        }
    }
}
