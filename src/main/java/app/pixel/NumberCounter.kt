/*
 * Counts shows and clicks per name for the current day in shared preferences and checks them
 * against each counter's own show and click limits. Building a counter loads today's stored counts
 * and adds the counter to a shared list. add raises the counts and saves them, and the companion's
 * isLimited scans every counter in that list.
 */
package app.pixel

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date

class NumberCounter(private val name: String, private val pixelS: Int, private val pixelC: Int) {
    // Keys are per day, so the counters start over every day
    private val prefix: String = SimpleDateFormat("MMMM.dd.yyyy").format(Date()) + name
    /**
     * Counts are read from storage only in init and are then kept in memory. Two counters with the
     * same name therefore keep separate copies, and whichever writes last sets the stored value.
     * The prefix is fixed when the counter is built, so an instance kept past midnight keeps using
     * the keys of its first day.
     */
    private var pixelSCount: Int = 0
    private var pixelCCount: Int = 0

    init {
        pixelSCount = number.getInt(prefix + "s", 0)
        pixelCCount = number.getInt(prefix + "c", 0)
        // Registered for isLimited and never removed, so every instance ever built is counted.
        instances.add(this)
    }

    fun add(
            showCount: Int = 0,
            clickCount: Int = 0,
    ) {
        // Zero or negative amounts are ignored. A positive amount updates memory first and then
        // queues an asynchronous write through apply.
        if (showCount > 0) {
            pixelSCount += showCount
            val edit = number.edit()
            edit.putInt(prefix + "s", pixelSCount)
            edit.apply()
        }
        if (clickCount > 0) {
            pixelCCount += clickCount
            val edit = number.edit()
            edit.putInt(prefix + "c", pixelCCount)
            edit.apply()
        }
    }


    fun getPixelS(): Int {
        return pixelS
    }

    fun getPixelC(): Int {
        return pixelC
    }

    /**
     * Equality uses the name and both limits, never the counts. Equal duplicates still each stay
     * in the list that isLimited sums.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NumberCounter) return false
        if (name != other.name) return false
        if (pixelS != other.pixelS) return false
        return pixelC == other.pixelC
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pixelS
        result = 31 * result + pixelC
        return result
    }

    override fun toString(): String {
        return "Number(name=$name, pixelS=$pixelS, pixelC=$pixelC)"
    }


    companion object {
        private val instances: ArrayList<NumberCounter> = arrayListOf()
        /**
         * The preferences file opens on the first read of number and is named after the app_name
         * string. AppHolder.app must therefore be set before the first counter is built.
         */
        private val preferenceHolder: Lazy<SharedPreferences> = lazy {
            AppHolder.app.getSharedPreferences(AppHolder.app.getString(
                com.simple.fast.proxy.vpn.android.R.string.app_name),
                Context.MODE_PRIVATE)
        }

        val number: SharedPreferences
            get() = preferenceHolder.value

        // True once the total of all counters or any single counter is over its limit
        fun isLimited(): Boolean {
            // The caps are strict: 40 shows in total still pass and 41 return true. For clicks, 5
            // pass and 6 return true.
            if (instances.sumOf { it.pixelSCount } > 40) return true
            if (instances.sumOf { it.pixelCCount } > 5) return true
            instances.forEach {
                if (it.pixelCCount > it.pixelC) return true
                if (it.pixelSCount > it.pixelS) return true
            }
            return false
        }

    }
}
