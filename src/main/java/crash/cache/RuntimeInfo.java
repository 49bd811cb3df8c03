package crash.cache;

import android.os.Process;

/** Facts of this process that a crash report carries: when it started, its id, the build kind. */
public final class RuntimeInfo {

    /** When this process's crash handling was loaded, in ms since the epoch. */
    public static final long START_TIME = System.currentTimeMillis();

    public static final int PID = Process.myPid();

    /** Whether this is a debug build; the release build is. */
    public static final boolean IS_DEBUG = false;

    private RuntimeInfo() {
    }
}
