package registry.service;

import java.util.concurrent.locks.Lock;

import app.base.ImplRegistry;

import common.lang.check.Preconditions;

public interface ServiceLocator {
    public static final ServiceLocator.ServiceLocatorHolder holder = ServiceLocator.ServiceLocatorHolder.INSTANCE;

    final class ServiceLocatorHolder {
        public static final ServiceLocator.ServiceLocatorHolder INSTANCE = new ServiceLocator.ServiceLocatorHolder();

        public final void register(ServiceLocator impl) {
            Preconditions.checkNotNull(impl, "impl");
            app.base.ImplRegistry registry = app.base.ImplRegistry.instance;
            Lock lock = registry.getLock();
            lock.lock();
            try {
                registry.getImpls().put(ServiceLocator.class, impl);
            } finally {
                lock.unlock();
            }
        }
    }
}
