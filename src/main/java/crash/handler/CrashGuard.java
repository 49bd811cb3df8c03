package crash.handler;

public interface CrashGuard extends Thread.UncaughtExceptionHandler {
}
