package app.pixel

import androidx.lifecycle.LiveData
import androidx.lifecycle.i0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.y_2
import i3.c_2

class StatusViewModel : j0_2(), c_2.a_2 {

    private val uploadTotal = y_2<Long>()
    private val downloadTotal = y_2<Long>()

    /**
     * Both totals start at 0 rather than empty.
     */
    init {
        uploadTotal.n(0L)
        downloadTotal.n(0L)
    }

    fun getUploadTotal(): y_2<Long> {
        return uploadTotal
    }

    fun getDownloadTotal(): y_2<Long> {
        return downloadTotal
    }

    override fun c(state: com.github.shadowsocks.bg.a_2, profileName: String?, msg: String?) {
        stateNameLive.n(state.name)
    }

    override fun a() {
        super.a()
    }

    override fun b() {
        super.b()
    }

    /**
     * Totals are replaced by the latest stats, not added to.
     */
    override fun D0(id: Long, stats: i3.e_2) {
        super.D0(id, stats)
        uploadTotal.n(stats.c())
        downloadTotal.n(stats.g())
    }

    override fun d(service: i3.a_2) {
        updateState(service)
    }

    private fun updateState(service: i3.a_2) {
        try {
            // An index with no matching entry throws and is reported as Idle.
            stateNameLive.l(com.github.shadowsocks.bg.a_2.values()[service.state].name)
        } catch (exception: Exception) {
            stateNameLive.l(com.github.shadowsocks.bg.a_2.Idle.name)
        }
    }

    override fun f0(id: Long) {
        super.f0(id)
    }

    /**
     * Companion state is shared by every StatusViewModel instance.
     */
    companion object {
        private var running = false

        fun isRunning(): Boolean {
            return running;
        }

        fun getStatsLiveData(): y_2<ServerList.Server> {
            return trafficLiveData
        }

        fun getStateLiveData(): LiveData<com.github.shadowsocks.bg.a_2> {
            return stateLiveData
        }

        private val stateNameLive = y_2<String>()
        /**
         * Only exact entry names may be written to stateNameLive; valueOf throws on any other
         * string.
         */
        private val stateLiveData: LiveData<com.github.shadowsocks.bg.a_2> = i0_2.a(stateNameLive) {
            com.github.shadowsocks.bg.a_2.valueOf(it)
        }

        fun setRunning(brunning: Boolean) {
            running = brunning
        }

        private val trafficLiveData = y_2<ServerList.Server>()

    }

}
