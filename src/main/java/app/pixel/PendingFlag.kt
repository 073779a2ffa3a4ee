/*
 * Every flag that is built joins a shared list, and anyPending is true while any of those flags is
 * pending.
 */
package app.pixel

class PendingFlag {
    var pending: Boolean = false
    var isEnabled = false

    init {
        instances.add(this)
    }

    companion object {
        private val instances: ArrayList<PendingFlag> = arrayListOf()


        fun anyPending(): Boolean {
            return instances.any { it.pending }
        }
    }

}
