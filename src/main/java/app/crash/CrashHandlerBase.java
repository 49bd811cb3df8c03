package app.crash;

/**
 * One step of crash handling. When a thread dies, each handler first says how the crash goes on
 * ({@link #decideExit}), then adds what it knows to the report ({@link #handleCrash}).
 */
public abstract class CrashHandlerBase {

    /** How a crash goes on. */
    public enum ExitAction {
        /** The process ends at once. */
        KILL,
        /** The crash takes its usual course: it is reported, then the process ends. */
        DELAYED_KILL,
        /** The crash was dealt with; the process goes on. */
        CONTINUE
    }

    public ExitAction decideExit(Thread thread, Throwable ex) {
        return ExitAction.DELAYED_KILL;
    }

    public void handleCrash(CrashContext context, Thread thread, Throwable ex) {
    }

    /** Writes out what the handler keeps, before the process ends. */
    public void flush() {
    }
}
