/*
 * Decides whether a cutout-save ad may be shown, limiting shows per time window and spacing them
 * by a minimum interval. State lives in the "cut_save_sp" preferences as a "time,count" string
 * plus a last-save time. shouldShow reads both through getSaveCount and, when it allows a show,
 * records it through markSaved.
 */
package app.common.util.ad

import android.content.Context
import android.text.TextUtils
import app.ad.reward.TimeWindow
import app.res.drawables.AdTotalControl
import com.filter.camera.common.pref.CommonSharedPrefs
import app.settings.store.AssetHelper
import kotlin.math.abs

object CutoutSaveAdLimiter {
    /**
     * 标记已经点击了保存
     */
    fun markSaved(context: Context) {
        val current = System.currentTimeMillis()
        increaseCount(context)
        CommonSharedPrefs.putLong("cut_save_sp", context, "cut_save_lasttime", current);
    }

    /**
     * Keeps the stored count only if its time is in the same window as now; otherwise, or if the
     * value is malformed, counting restarts, so the first save stores 1. The current time is
     * always written back.
     */
    fun increaseCount(context: Context) {
        val currentTime = System.currentTimeMillis()
        val value = CommonSharedPrefs.getString("cut_save_sp", context, "cut_save_count", null);
        var count = 0
        if (!TextUtils.isEmpty(value)) {
            val split = value!!.split(",").toTypedArray()
            if (split.size == 2) {
                var date = 0L
                try {
                    date = split[0].toLong()
                } catch (e: NumberFormatException) {
                }
                if (TimeWindow.isSameWindow(currentTime, date)) {
                    count = split[1].toInt()
                }
            }
        }
        count++
        CommonSharedPrefs.putString("cut_save_sp", context, "cut_save_count", "$currentTime,${count}");
    }

    /**
     * This call changes state: a true result records a save, so repeated calls are not idempotent.
     */
    fun shouldShow(context: Context): Boolean {
        if (!AdTotalControl.isAdEnabled()) return false
        val asset = AssetHelper.getInt("mHNgzn8", 2)
        if (asset == 0) {
            return false
        }
        if (getSaveCount(context) >= asset) {
            return false
        }
        // 间隔时间
        val minute = AssetHelper.getInt("zGi2dkz", 10)
        // For example, the default of 10 minutes gives 600000 ms.
        val time = minute * 60 * 1000
        val timeLong = CommonSharedPrefs.getLong("cut_save_sp", context, "cut_save_lasttime", 0L)
        // abs also blocks a show when the stored time lies up to the interval ahead of the clock.
        if (abs(System.currentTimeMillis() - timeLong) < time) {
            return false
        }
        // Recording here means a second call within the interval returns false, and a default
        // limit of 2 caps true results per window.
        markSaved(context)
        return true
    }

    /**
     * Returns 0 when the value is missing, lacks exactly two parts, belongs to another window or
     * has an unparsable count.
     */
    fun getSaveCount(context: Context): Int {
        val str = CommonSharedPrefs.getString("cut_save_sp", context, "cut_save_count", null);
        if (TextUtils.isEmpty(str)) {
            return 0
        } else {
            val split = str!!.split(",").toTypedArray()
            if (split.size != 2) return 0
            val date = split[0].toLong()
            return if (TimeWindow.isSameWindow(date, System.currentTimeMillis())) {
                try {
                    split[1].toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            } else 0
        }
    }

}
