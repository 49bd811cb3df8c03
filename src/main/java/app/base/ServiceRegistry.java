/*
 * Joins StringProvider and an ActivityCallbacks factory into one app-supplied service, stored with
 * ImplRegistry through Config.register.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

public interface ServiceRegistry extends StringProvider, ServiceFactory<ActivityCallbacks> {
    public static final Config Config = ServiceRegistry.Config.INSTANCE;

    public static final class Config {
        public static final Config INSTANCE = new Config();

        /**
         * Hands storage to ImplRegistry.register instead of writing the services map directly as
         * the companions' set methods do.
         */
        public final void register(ServiceRegistry impl) {
            Intrinsics.checkNotNullParameter(impl, "impl");
            ImplRegistry.INSTANCE.register(ServiceRegistry.class, impl);
        }
    }
}
