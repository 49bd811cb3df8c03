package com.bramerel.edit.free

import android.app.Application
import android.content.Context

/**
 * The application. It holds the process-wide context that the rest of the code reaches through
 * the static members of its companion.
 */
class CameraApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {

        private var application: Application? = null

        /** Time of the last wake registration, written by the analytics start-up. */
        @JvmField
        var registerWakeTime: Long = 0L

        @JvmStatic
        val globalContext: Application
            get() = checkNotNull(application) { "CameraApp is not created yet" }

        @JvmStatic
        fun getInstance(): Application = globalContext

        @JvmStatic
        fun instance(): Application = globalContext

        @JvmStatic
        fun get(): Application = globalContext

        @JvmStatic
        fun getContext(): Context = globalContext

        @JvmStatic
        fun getAppContext(): Context = globalContext

        @JvmStatic
        fun appContext(): Context = globalContext

        @JvmStatic
        fun applicationContext(): Context = globalContext

        /** Makes sure the application context is there before a caller reads bundled assets. */
        @JvmStatic
        fun init() {
            globalContext
        }

        @JvmStatic
        fun initialize() {
            init()
        }

        @JvmStatic
        fun initKeepAlive() {
        }
    }
}
