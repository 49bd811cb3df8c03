package app.process.core.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import com.bramerel.edit.free.CameraApp;

/**
 * Facts about the running process: whether the app is a debug build and the name of this process
 * (the package name for the main process).
 */
public final class Flags {
    private static volatile String processName;

    private Flags() {
    }

    /**
     * True for a debuggable build.
     */
    public static boolean getFlag() {
        Context context = CameraApp.getGlobalContext();
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Name of the process this code runs in.
     */
    public static String getChannel() {
        String name = processName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            Context context = CameraApp.getGlobalContext();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        processName = name;
        return name;
    }
}
