// Stand-in for the VPN core's profile store (the core is not served by any registry here), kept
// in memory: a() clears it, b(profile) stores a profile under a new id and returns it.
package l3

import com.github.shadowsocks.database.Profile

object a_2 {
    private val profiles = LinkedHashMap<Long, Profile>()
    private var nextId = 1L

    @Synchronized
    fun a() {
        profiles.clear()
    }

    @Synchronized
    fun b(profile: Profile): Profile {
        profile.id = nextId++
        profiles[profile.id] = profile
        return profile
    }

    @Synchronized
    fun getProfile(id: Long): Profile? = profiles[id]
}
