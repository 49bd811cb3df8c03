/*
 * Keeps one process-wide map from a class to its implementation, with a shared lock for writes.
 * register skips null implementations and otherwise stores the entry under the lock, replacing any
 * earlier entry for the same class. NotRegisteredException builds the message for a missing entry.
 */
package app.base;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImplRegistry {
    @NotNull
    public static final Map<Class<?>, Object> services = new LinkedHashMap<>();
    @NotNull
    public static final ReentrantLock lock = new ReentrantLock();
    @NotNull
    public static final ImplRegistry INSTANCE;

    /**
     * getServices hands out the live map, so readers must hold getLock themselves to stay
     * consistent with this write.
     */
    public final <T> void register(@NotNull Class<? extends T> clazz, T implementation) {
        Intrinsics.checkNotNullParameter(clazz, "interface");
        if (implementation == null) {
            return;
        }
        Lock registryLock = lock;
        registryLock.lock();

        try {
            INSTANCE.getServices().put(clazz, implementation);
        } finally {
            registryLock.unlock();
        }
    }

    @NotNull
    public final ReentrantLock getLock() {
        return lock;
    }

    @NotNull
    public final Map<Class<?>, Object> getServices() {
        return services;
    }

    static {
        INSTANCE = new ImplRegistry();
    }

    public static final class NotRegisteredException extends RuntimeException {
                public NotRegisteredException(@NotNull String service) {
                        // For service "Foo" the message reads "Foo was NOT registered yet!".
                        super(service + " was NOT registered yet!");
                        Intrinsics.checkNotNullParameter(service, "service");
                        }
                }
}
