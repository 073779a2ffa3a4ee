// Stand-in for Firebase Remote Config (not served by any registry here, and there is no config
// server): the values are the defaults read from the app's defaults XML resource, applied once the
// main thread gets to them, and a fetch completes successfully with nothing new, so they stay the
// defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val values = LinkedHashMap<String, FirebaseRemoteConfigValue>()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = values.toMap()

    /**
     * The settings are ignored here, unlike Firebase, which applies them to later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads a defaults map, entries of a key and a value, on the main thread after returning. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> = Tasks.call(TaskExecutors.MAIN_THREAD) {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> key?.let { values[it] = FirebaseRemoteConfigValue(parser.nextText()) }
            }
        }
        parser.close()
        null
    }

    /** Fetch and activate: true would mean new values were activated; there are none here. */
    fun i(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().context).also { instance = it }
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString() = value
}

/** Fetch settings; d(seconds) is the fetch interval, which only a config server would heed. */
class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun d(seconds: Long) = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
