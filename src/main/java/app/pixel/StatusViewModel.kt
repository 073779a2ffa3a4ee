/*
 * Turns c_2.a_2 callbacks into LiveData. State callbacks write the state name into one companion
 * LiveData, which stateLiveData maps back to a BaseService.State. D0 sets this instance's upload
 * and download totals from its stats argument. The running flag and the selected server live in
 * the companion, so every view model shares them.
 */
package app.pixel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.github.shadowsocks.bg.BaseService
import i3.c_2

class StatusViewModel : ViewModel(), c_2.a_2 {

    private val uploadTotal = MutableLiveData<Long>()
    private val downloadTotal = MutableLiveData<Long>()

    init {
        uploadTotal.value = 0L
        downloadTotal.value = 0L
    }

    fun getUploadTotal(): MutableLiveData<Long> {
        return uploadTotal
    }

    fun getDownloadTotal(): MutableLiveData<Long> {
        return downloadTotal
    }

    override fun c(state: BaseService.State, profileName: String?, msg: String?) {
        // This uses setValue, so the callback must arrive on the main thread. updateState posts
        // its value instead.
        stateNameLive.value = state.name
    }

    override fun a() {
        super.a()
    }

    override fun b() {
        super.b()
    }

    override fun D0(id: Long, stats: i3.e_2) {
        super.D0(id, stats)
        uploadTotal.value = stats.c()
        downloadTotal.value = stats.g()
    }

    override fun d(service: i3.a_2) {
        updateState(service)
    }

    /**
     * Looks up the State whose ordinal is service.state. An index outside values(), such as one
     * equal to its size, throws and posts Idle instead.
     */
    private fun updateState(service: i3.a_2) {
        try {
            stateNameLive.postValue(BaseService.State.values()[service.state].name)
        } catch (exception: Exception) {
            stateNameLive.postValue(BaseService.State.Idle.name)
        }
    }

    override fun f0(id: Long) {
        super.f0(id)
    }

    companion object {
        private var running = false

        fun isRunning(): Boolean {
            return running
        }

        fun getSelectedServerLiveData(): MutableLiveData<ServerList.Server> {
            return selectedServerLiveData
        }

        fun getStateLiveData(): LiveData<BaseService.State> {
            return stateLiveData
        }

        private val stateNameLive = MutableLiveData<String>()
        /**
         * valueOf needs an exact State name. Every value written here comes from State.name,
         * including the Idle fallback, so it always matches.
         */
        private val stateLiveData: LiveData<BaseService.State> = stateNameLive.map {
            BaseService.State.valueOf(it)
        }

        fun setRunning(running: Boolean) {
            this.running = running
        }

        private val selectedServerLiveData = MutableLiveData<ServerList.Server>()

    }

}
