// Stand-in for the VPN core's service connection (the core is not served by any registry here):
// the service as the app sees it, the connection that hands its state changes and traffic to a
// callback, and the traffic stats. The service touches no network: g3.c_2 moves its state.
package i3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.bg.BaseService

/** The VPN service; state is the index of its BaseService.State. */
class a_2 {
    var state = BaseService.State.Idle.ordinal
}

/** Traffic stats: c() the upload total, g() the download total, in bytes. */
class e_2(private val txTotal: Long, private val rxTotal: Long) {
    fun c() = txTotal

    fun g() = rxTotal
}

/** A connection to the VPN service; connect hands the service, then each change, to a callback. */
class c_2 {

    /** c(..) state changed, d(service) connected; the others report traffic and binder events. */
    interface a_2 {
        fun c(state: BaseService.State, profileName: String?, msg: String?)

        fun d(service: i3.a_2)

        fun a() {}

        fun b() {}

        fun D0(id: Long, stats: e_2) {}

        fun f0(id: Long) {}
    }

    private var callback: a_2? = null

    fun connect(context: Context, callback: a_2) {
        this.callback = callback
        connections.add(this)
        handler.post { this.callback?.d(service) }
    }

    fun disconnect(context: Context) {
        connections.remove(this)
        callback = null
    }

    companion object {
        val service = i3.a_2()
        private val connections = mutableListOf<c_2>()
        private val handler = Handler(Looper.getMainLooper())

        /** Moves the service to state and tells every connected callback, later on the main looper. */
        internal fun changeState(state: BaseService.State, profileName: String?, msg: String?, delayMs: Long = 0) {
            handler.postDelayed({
                service.state = state.ordinal
                connections.toList().forEach { it.callback?.c(state, profileName, msg) }
            }, delayMs)
        }
    }
}
