package crash.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.StringDecoder;

public class ReportingHandler implements crash.handler.CrashGuard, Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public final app.verify.Verifier verifier;

    public ReportingHandler(Thread.UncaughtExceptionHandler delegate, app.verify.Verifier verifier) {
        this.delegate = delegate;
        this.verifier = verifier;
    }

    public static class CrashReport implements app.verify.FileNameSource {
        public final java.lang.String message;

        public final java.lang.String exceptionClass;

        public final java.lang.String stackTrace;

        public final java.lang.String threadName;

        public final boolean fatal;

        public final java.util.List<java.lang.String> messages;

        public final java.util.List<java.lang.String> causeTypes;

        public java.lang.String toString() {
            return StringDecoder.decode("")
                    + message + "'" +
                    StringDecoder.decode("")
                    + exceptionClass + "'" +
                    StringDecoder.decode("")
                    + stackTrace + "'" +
                    StringDecoder.decode("")
                    + threadName + '\'' +
                    StringDecoder.decode("")
                    + fatal +
                    StringDecoder.decode("")
                    + messages +
                    StringDecoder.decode("")
                    + causeTypes +
                    '}';
        }

        @Override
        @NonNull
        public java.util.List<java.lang.String> getEntryNames() {
            return causeTypes;
        }

        public CrashReport(java.lang.String message, java.lang.String exceptionClass, java.lang.String stackTrace, java.lang.String threadName, boolean fatal, java.util.List<java.lang.String> messages, java.util.List<java.lang.String> causeTypes) {
            this.message = message;
            this.exceptionClass = exceptionClass;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.fatal = fatal;
            this.messages = messages;
            this.causeTypes = causeTypes;
        }
    }

    public static app.verify.FileNameSource createReport(@NonNull java.lang.Thread t, @NonNull java.lang.Throwable e, boolean isMainThread) {
        java.lang.String exClass;
        java.lang.Class<?> eClass = e.getClass();
        if (eClass != null) {
            exClass = eClass.getName();
        } else {
            exClass = null;
        }

        java.lang.String exMessage = e.getMessage();

        java.io.StringWriter sw = new java.io.StringWriter();
        java.io.PrintWriter pw = new java.io.PrintWriter(sw);
        e.printStackTrace(pw);

        java.lang.String stackTrace = sw.toString(); // stack trace as a string

        java.lang.String threadName = t.getName();

        java.util.List<java.lang.String> messages = new java.util.ArrayList<java.lang.String>();
        java.util.List<java.lang.String> causeTypes = new java.util.ArrayList<java.lang.String>();

        // Walk the cause chain, at most 11 levels deep
        int i = 0;
        while (e != null) {
            if (i > 10)
                break;
            i++;

            messages.add(e.getMessage());

            java.lang.Class<?> errClass = e.getClass();
            if (errClass != null) {
                java.lang.String clazzName = errClass.getName();
                if (clazzName != null) {
                    causeTypes.add(clazzName);
                }
            }
            e = e.getCause();
        }

        return new ReportingHandler.CrashReport(orEmpty(exMessage), orEmpty(exClass), orEmpty(stackTrace), orEmpty(threadName), isMainThread, messages, causeTypes);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        boolean isMainThread = android.os.Looper.getMainLooper().getThread() == t;
        app.verify.FileNameSource crashReport = createReport(t, e, isMainThread);
        if (verifier.verify(crashReport)) {
            android.util.Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + e, e);
            app.cache.CrashHandler.reportThrowable(e);
            System.exit(0);
        } else {
            android.util.Log.v(StringDecoder.decode(""),
                    StringDecoder.decode("") + e);
            delegate.uncaughtException(t, e);
        }
    }

    @NonNull
    public static java.lang.String orEmpty(@Nullable java.lang.String s) {
        return (s == null) ? "" : s;
    }
}
