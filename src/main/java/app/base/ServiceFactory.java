/*
 * A generic factory that creates a value from a Context. One instance is kept for the whole
 * process in ImplRegistry's services map under the ServiceFactory class key. Companion.set stores
 * it and Companion.get reads it, each while holding the registry lock. AppInitializer.init stores
 * the app's ServiceRegistry here, and its create yields ActivityCallbacks.
 */
package app.base;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

public interface ServiceFactory<T> {
    public static final Companion Companion = ServiceFactory.Companion.$$INSTANCE;

    T create(Context context);

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final void set(ServiceFactory<?> impl) {
            Intrinsics.checkNotNullParameter(impl, "impl");
            Lock lock = ImplRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                ImplRegistry.INSTANCE.getServices().put(ServiceFactory.class, impl);
            } finally {
                lock.unlock();
            }
        }

        /**
         * T is chosen by the caller and is not checked against the stored factory. With
         * AppInitializer's setup, create returns ActivityCallbacks, so callers must ask for that
         * type.
         */
        public final <T> ServiceFactory<T> get() {
            Lock lock = ImplRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Map impls = ImplRegistry.INSTANCE.getServices();
                Object obj = impls.get(ServiceFactory.class);
                if (!(obj instanceof ServiceFactory)) {
                    obj = null;
                }
                ServiceFactory<T> receiver = (ServiceFactory) obj;
                if (receiver != null) {
                    return receiver;
                }
                // Missing or mistyped entry: this throws naming app.base.ServiceFactory, and
                // finally still releases the lock.
                String name = ServiceFactory.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ImplRegistry.NotRegisteredException(name);
            } finally {
                lock.unlock();
            }
        }
    }
}
