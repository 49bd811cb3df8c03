package crash.handler;

import androidx.annotation.NonNull;

public class ForwardingHandler implements CrashGuard, Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public ForwardingHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        app.crash.CrashReporter.report(e);
        delegate.uncaughtException(t, e);
    }
}
