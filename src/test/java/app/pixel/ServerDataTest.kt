/*
 * Checks how ServerList builds its servers from a JSON list and picks flags. Also checks how
 * StatusViewModel turns service callbacks into state and traffic LiveData. parseServers stores the
 * input, and refreshServers rebuilds servers with the default entry first.
 */
package app.pixel

import com.github.shadowsocks.bg.BaseService.State
import com.norsalix.fastlink.android.idle
import com.simple.fast.proxy.vpn.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerDataTest {

    private fun countries() = ServerList.servers.map { it.country }

    @Test
    fun refreshPutsTheDefaultFirstThenParsedServersEachWithItsOwnProfile() {
        // Each object's add field becomes the country and its pixel field the host.
        ServerList.parseServers("""[{"add":"Japan","pixel":"127.0.0.5"},{"add":"Narnia","pixel":"127.0.0.8"}]""")
        ServerList.refreshServers()
        assertEquals(listOf("Server VPN", "Japan", "Narnia"), countries())
        assertSame(ServerList.defaultServer, ServerList.servers[0])
        assertEquals("127.0.0.5", ServerList.servers[1].host)
        val ids = ServerList.servers.drop(1).map { it.id }
        // Every parsed server gets its own positive id, so no two share a profile.
        assertEquals(2, ids.filter { it > 0 }.distinct().size)
    }

    @Test
    fun badJsonKeepsWhatWasParsedBeforeTheErrorAndNoServersGiveTheFallbacks() {
        // Parsing stops at the non-object 7. France is kept, and the 7 and the Japan entry after
        // it are dropped.
        ServerList.parseServers("""[{"add":"France","pixel":"127.0.0.3"}, 7, {"add":"Japan"}]""")
        ServerList.refreshServers()
        assertEquals(listOf("Server VPN", "France"), countries())
        // With no input, three United States fallbacks follow the default entry.
        ServerList.parseServers(null)
        ServerList.refreshServers()
        assertEquals(listOf("Server VPN", "United States", "United States", "United States"), countries())
    }

    @Test
    fun flagIsPickedByCountry() {
        val countries = listOf("Australia", "France", "Germany", "Japan", "United Kingdom", "United States", "Narnia")
        assertEquals(
            listOf(R.drawable.pixel_flag_0, R.drawable.pixel_flag_1, R.drawable.pixel_flag_2, R.drawable.pixel_flag_3,
                R.drawable.pixel_flag_4, R.drawable.pixel_flag_5, R.mipmap.hack),
            countries.map { ServerList.Server().apply { country = it }.flagResource })
    }

    @Test
    fun stateFollowsTheServiceIndexAndItsChangesAndTrafficTotalsAreReplaced() {
        val model = StatusViewModel()
        val states = mutableListOf<State>()
        StatusViewModel.getStateLiveData().observeForever { states += it }
        // The state is looked up by ordinal, and an out-of-range 9 yields Idle.
        model.d(i3.a_2().apply { state = State.Connected.ordinal })
        idle(10)
        model.d(i3.a_2().apply { state = 9 })
        idle(10)
        // This path sets the state directly, with no idling needed.
        model.c(State.Stopping, "Japan", null)
        assertEquals(listOf(State.Connected, State.Idle, State.Stopping), states)

        // Totals are replaced, not summed: after 100/200 and then 5/7, the values are 5 and 7.
        model.D0(1, i3.e_2(100, 200))
        model.D0(1, i3.e_2(5, 7))
        assertEquals(5L, model.getUploadTotal().value)
        assertEquals(7L, model.getDownloadTotal().value)
    }
}
