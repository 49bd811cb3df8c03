package org.lorvaria.ssplib

import android.content.Context

import app.context.core.AppContextHolder

/** Verbose SDK logging; follows the SDK build type. */
@JvmField
val DEBUG = BuildConfig.LIBRARY_DEBUG

/**
 * Entry of the in-house ad SDK: gives the SDK the app's context.
 */
class SspSdk {

	companion object {

		/** The app's context. */
		internal val context: Context
			get() = AppContextHolder.getContext()
	}
}
