/*
 * Writes debug messages to the Android log at error level under one fixed tag, only while the
 * debug switch is on; the shorter overloads pad missing values with empty strings.
 */
package sdk.tracking.core.state.session.report.log;

import android.util.Log;

import sdk.tracking.core.state.session.debug.DebugFlag;

public class Logger {

    public static void logSimple(String className, String methodName, Object object) {
        logDetailTwo(className, methodName, object, "");
    }

    public static void logDetailTwo(String className, String methodName, Object object1, Object object2) {
        logDetailThree(className, methodName, object1, object2, "");
    }

    public static void logDetailThree(String className, String methodName, Object object1, Object object2, Object object3) {
        logDetail(className, methodName, object1, object2, object3, "");
    }

    public static void logDetail(String className, String methodName, Object object1, Object object2, Object object3, Object object4) {
        if (DebugFlag.isEnabled()) {
            // For logSimple("A", "b", x) this gives "A# b(), x" followed by three spaces.
            String msg = className + "# " + methodName + "(), " + object1 + " " + object2 + " " + object3 + " " + object4;
            Log.e("U_ROI_AdStats", msg);
        }
    }

    public static void logError(String className, String methodName, Object object, Throwable e) {
        if (DebugFlag.isEnabled()) {
            // Unlike logDetail, parts are joined by spaces and the throwable's stack trace is
            // logged too.
            String msg = className + " " + methodName + " " + object;
            Log.e("U_ROI_AdStats", msg, e);
        }
    }

}
