/*
 * Detects a screen notch by matching the device manufacturer and then asking that vendor's own
 * source: a system feature flag, a vendor utility class or a system property read through
 * reflection. hasNotch ORs the four checks, and each returns false for any other manufacturer.
 * Reflection failures are caught and reported as false.
 */
package app.device.notch

import android.content.Context
import android.os.Build

/**
 * 手机刘海屏判断
 */
object NotchSupport {
    @JvmStatic
    fun hasNotch(cxt: Context): Boolean {
        // Below KitKat no vendor check runs.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hasOppoNotch(cxt)
                    || hasVivoNotch(cxt)
                    || hasHuaweiNotch(cxt)
                    || hasXiaomiNotch()
        } else false
    }

    @Suppress("PrivateApi")
    fun hasXiaomiNotch(): Boolean {
        // Any other manufacturer falls through to the final false.
        if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true))
            try {
                val c = Class.forName("android.os.SystemProperties")
                val m = c.getMethod("getInt", String::class.java, Int::class.java)
                // The property defaults to 0 when unset, so only a value of exactly 1 counts.
                return (m.invoke(c, "ro.miui.notch", 0) as Int) == 1
            } catch (e: Exception) {
                // A missing class or method, or a failed cast, yields false.
                return false
            }
        return false;
    }

    @Suppress("PrivateApi")
    fun hasHuaweiNotch(context: Context): Boolean {
        return if ("huawei".equals(Build.MANUFACTURER, ignoreCase = true))
            try {
                val HwNotchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
                // A non-Boolean result throws ClassCastException, which the catch turns into
                // false.
                get.invoke(HwNotchSizeUtil) as Boolean
            } catch (e: Exception) {
                false
            }
        else false
    }

    @JvmStatic
    fun hasOppoNotch(context: Context): Boolean {
        return if ("oppo".equals(Build.MANUFACTURER, ignoreCase = true))
            // No reflection here, so nothing needs catching.
            context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        else false
    }

    @JvmStatic
    @Suppress("PrivateApi")
    fun hasVivoNotch(context: Context): Boolean {
        return if ("vivo".equals(Build.MANUFACTURER, ignoreCase = true))
            try {
                val c = context.classLoader.loadClass("android.util.FtFeature")
                val get = c.getMethod("isFeatureSupport", Int::class.javaPrimitiveType!!)
                // The constant is passed unchanged as the int argument.
                return get.invoke(c, 0x00000020) as Boolean
            } catch (e: Exception) {
                false
            }
        else
            false
    }
}
