// Stand-in for the VPN core's server profile (the core is not served by any registry here):
// Q(name), K(host), P(method) set it up, n() is the id the profile store gave it.
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var name: String? = null
    var host = ""
    var method = ""

    fun Q(name: String?) {
        this.name = name
    }

    fun K(host: String) {
        this.host = host
    }

    fun P(method: String) {
        this.method = method
    }

    fun n() = id
}
