package app.crash;

/**
 * One step of crash handling. When a thread dies, each handler first says how the crash goes on
 * ({@link #decideExit}), then adds what it knows to the report ({@link #handleCrash}).
 */
public abstract class CrashHandlerBase {

    /** How a crash goes on. */
    public enum ExitAction {
        /** The crash takes its usual course. */
        DEFAULT,
        /** A handler dealt with it; the app is not stopped. */
        HANDLED
    }

    public ExitAction decideExit(Thread thread, Throwable ex) {
        return ExitAction.DEFAULT;
    }

    public void handleCrash(CrashContext context, Thread thread, Throwable ex) {
    }
}
