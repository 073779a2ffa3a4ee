// Stand-in for Firebase's app object (the served firebase-common has no m(), and there is no
// Firebase project here). It keeps the application context the remote-config stand-in reads
// its defaults with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val context: Context) {

    /** Called by the app once Firebase is up; the stand-in has nothing more to set up. */
    fun m() {}

    companion object {
        private var instance: FirebaseApp? = null

        /**
         * Always a new app here; Firebase reuses its default app, or gives null without options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            FirebaseApp(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            instance ?: throw IllegalStateException("FirebaseApp.initializeApp was not called")
    }
}
