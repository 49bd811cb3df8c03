package registry.service;

/**
 * Services that the host app hands to the shared modules at start; INSTANCE keeps the one
 * registered.
 */
public interface ServiceLocator {
    Registry INSTANCE = new Registry();

    final class Registry {
        private volatile ServiceLocator services;

        Registry() {
        }

        public void register(ServiceLocator services) {
            this.services = services;
        }
    }
}
