// Stand-in for the VPN core's service states (the core is not served by any registry here).
// The order is the index the service reports as its state.
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
