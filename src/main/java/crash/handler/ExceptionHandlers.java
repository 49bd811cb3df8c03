package crash.handler;

public class ExceptionHandlers {
    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler current, app.core.AppConfig config) {
        if (current instanceof CrashGuard) {
            return current;
        }

        current = forward(current);
        if (config.isLoggingEnabled()) {
            current = reporting(current, config.getVerifier());
        }
        return current;
    }

    public static Thread.UncaughtExceptionHandler forward(Thread.UncaughtExceptionHandler current) {
        if (current instanceof ForwardingHandler) {
            return current;
        }
        ForwardingHandler forwardingHandler = new ForwardingHandler(current);
        return forwardingHandler;
    }

    public static Thread.UncaughtExceptionHandler reporting(Thread.UncaughtExceptionHandler current, app.verify.Verifier verifier) {
        if (current instanceof ReportingHandler) {
            return current;
        }
        ReportingHandler reportingHandler = new ReportingHandler(current, verifier);
        return reportingHandler;
    }
}
