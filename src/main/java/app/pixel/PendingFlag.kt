package app.pixel

/**
 * Every instance registers itself and is never removed.
 */
class PendingFlag {
    private var pending: Boolean = false
    private var enabled = false

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    init {
        instances.add(this)
    }

    companion object {
        private val instances: ArrayList<PendingFlag> = arrayListOf()


        /**
         * False when no flag has been created.
         */
        fun anyPending(): Boolean {
            return instances.any { it.pending }
        }
    }

}
