/*
 * Supplies the private "water_mark_share_pref" preferences store; calling the object like a
 * function fetches it from the app context.
 */
package app.feed.holder

import android.content.Context
import android.content.SharedPreferences
import com.bramerel.edit.free.CameraApp

object WatermarkSharePrefs : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return CameraApp.getContext().getSharedPreferences("water_mark_share_pref", Context.MODE_PRIVATE)
    }
}
