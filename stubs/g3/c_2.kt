// Stand-in for the VPN core's entry point (the core is not served by any registry here; a
// device-level VPN is not rebuilt). r(..) registers the screen the VPN opens; startService and
// stopService move the service through its states with no network touched.
package g3

import android.app.Application
import com.github.shadowsocks.bg.BaseService.State
import kotlin.reflect.KClass

object c_2 {
    /** How long the stand-in takes to connect or stop. */
    private const val SETTLE_MS = 500L

    var configureClass: KClass<out Any>? = null
        private set

    fun r(app: Application, configureClass: KClass<out Any>) {
        this.configureClass = configureClass
    }

    /** Connecting, then Connected; a profile id that the store doesn't hold ends Stopped. */
    fun startService(profileId: Long) {
        val profile = l3.a_2.getProfile(profileId)
        if (profile == null) {
            i3.c_2.changeState(State.Stopped, null, "No profile with id $profileId")
            return
        }
        i3.c_2.changeState(State.Connecting, profile.name, null)
        i3.c_2.changeState(State.Connected, profile.name, null, SETTLE_MS)
    }

    fun stopService() {
        i3.c_2.changeState(State.Stopping, null, null)
        i3.c_2.changeState(State.Stopped, null, null, SETTLE_MS)
    }
}
