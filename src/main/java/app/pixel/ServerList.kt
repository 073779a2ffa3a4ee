/*
 * Builds the server list shown to the user. parseServers fills a cache from JSON. refreshServers
 * rebuilds servers from a fixed default entry plus each cached entry, or three built-in entries
 * when the cache is empty. Each added entry takes its id from l3.a_2.b on a Profile built from its
 * country and host, so parseServers must run first for fetched entries to appear.
 */
package app.pixel

import android.app.Application
import com.github.shadowsocks.database.Profile
import com.norsalix.fastlink.android.PixelMainActivity
import com.simple.fast.proxy.vpn.android.R
import g3.c_2
import org.json.JSONArray

object ServerList {

    /**
     * This entry is always first in servers, and refreshServers overwrites its country on every
     * run.
     */
    val defaultServer = Server().apply { selected = true }

    val servers = mutableListOf<Server>()

    private val cachedServers = ArrayList<Server>()

    /**
     * equals and hashCode use only id and host, so country and selected never affect list lookups.
     */
    class Server(
        var id: Long = 0,
        var host: String = ""
    ) {
        var country = ""
        var selected = false
        val flagResource: Int
            get() {
                // Any other country, including the default entry's "Server VPN", falls back to
                // R.mipmap.hack.
                return when (country) {
                    "Australia" -> flagResources[0]
                    "France" -> flagResources[1]
                    "Germany" -> flagResources[2]
                    "Japan" -> flagResources[3]
                    "United Kingdom" -> flagResources[4]
                    "United States" -> flagResources[5]
                    else -> R.mipmap.hack
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Server) return false

            if (id != other.id) return false
            if (host != other.host) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + host.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(id=$id, host=$host)"
        }

        companion object {
            private val flagResources = arrayListOf(
                R.drawable.pixel_flag_0,
                R.drawable.pixel_flag_1,
                R.drawable.pixel_flag_2,
                R.drawable.pixel_flag_3,
                R.drawable.pixel_flag_4,
                R.drawable.pixel_flag_5,
                R.mipmap.hack
            )
        }
    }

    /**
     * The passed object itself is changed and added, so cached entries get a new id on each
     * refresh.
     */
    private fun addServer(server: Server) {
        servers.add(
            server.apply {
                id = l3.a_2.b(
                    Profile().apply {
                        Q(server.country)
                        K(server.host)
                        P("chacha20-ietf-poly1305")
                    }
                ).n()
            }
        )
    }

    @Synchronized
    fun openMainActivity(app: Application) {
        c_2.r(app, PixelMainActivity::class)
    }

    @Synchronized
    fun refreshServers() {
        l3.a_2.a()
        servers.clear()

        defaultServer.country = "Server VPN"
        servers.add(defaultServer)

        // The same objects are re-added each time, so servers and cachedServers share instances.
        cachedServers.forEach { server ->
            addServer(server)
        }

        if (cachedServers.isEmpty()) {

            addServer(Server(host = "203.0.113.10").apply {
                country = "United States"
            })

            addServer(Server(host = "203.0.113.11").apply {
                country = "United States"
            })

            addServer(Server(host = "203.0.113.12").apply {
                country = "United States"
            })

        }
    }


    fun parseServers(json: String?) {
        cachedServers.clear()
        try {
            // Input that does not parse as an array is caught, which leaves the cache empty, so
            // the next refresh uses the built-in entries.
            val arraySer = JSONArray(json)
            for (i in 0 until arraySer.length()) {
                // A non-object element gives null, and the call on it below throws. The catch then
                // keeps the entries parsed so far and skips the rest.
                val jsonObject = arraySer.optJSONObject(i)
                cachedServers.add(Server().apply {
                    // Missing "add" or "pixel" keys give empty strings, and an empty country maps
                    // to the fallback flag.
                    country = jsonObject.optString("add")
                    host = jsonObject.optString("pixel")
                })

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
