package app.crash;

/** The app's own say in crash handling. */
public interface CrashCallback {

    /** Returns true when the app deals with the crash itself. */
    boolean handle(Thread thread, Throwable ex);

    /** Tells the app that a crash is being reported. */
    void notifyCrash();
}
