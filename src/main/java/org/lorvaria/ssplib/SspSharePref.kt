package org.lorvaria.ssplib

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own saved values, in its preferences file.
 */
class SspSharePref {

	companion object {

		private const val PREF_NAME = "ssp_sdk_pref"

		private fun prefs(context: Context): SharedPreferences =
			context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

		fun getFloat(context: Context, key: String, defValue: Float): Float =
			prefs(context).getFloat(key, defValue)

		fun putFloat(context: Context, key: String, value: Float) {
			prefs(context).edit().putFloat(key, value).apply()
		}

		fun getLong(context: Context, key: String, defValue: Long): Long =
			prefs(context).getLong(key, defValue)

		fun putLong(context: Context, key: String, value: Long) {
			prefs(context).edit().putLong(key, value).apply()
		}
	}
}
