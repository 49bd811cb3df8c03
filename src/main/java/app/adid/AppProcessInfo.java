package app.adid;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.bramerel.edit.free.CameraApp;

import app.adid.helper.PackageUtils;

/**
 * Facts of this app process that the stats sync (app.stats.UpdateHandler) asks at its start.
 */
public final class AppProcessInfo {
    private AppProcessInfo() {
    }

    public static final class AppContextHolder {
        /** Wall-clock time when this process started (when the holder was first read, before API 24). */
        private static final long LOADED_AT = System.currentTimeMillis();

        private AppContextHolder() {
        }

        public static long startTime() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
            }
            return LOADED_AT;
        }

        /** The app's version code. */
        public static int versionCode() {
            return PackageUtils.getVersionCode(CameraApp.getGlobalContext());
        }
    }
}
