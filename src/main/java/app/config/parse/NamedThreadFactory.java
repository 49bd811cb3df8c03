package app.config.parse;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Generates threads with a given name. */
public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(String name) {
        this(name, 0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread result = delegate.newThread(runnable);
        result.setName(name);
        return result;
    }

    /** A factory of threads with the name, daemons or not. */
    public static ThreadFactory newFactory(final String name, final boolean daemon) {
        return new NamedThreadFactory(name) {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = super.newThread(runnable);
                thread.setDaemon(daemon);
                return thread;
            }
        };
    }

    public NamedThreadFactory(String name, int ignored) {
        this.name = name;
    }
}
