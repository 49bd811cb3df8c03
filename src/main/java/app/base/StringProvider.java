package app.base;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

/**
 * App identity strings and URLs supplied by the host app, registered once and fetched through the
 * Companion.
 */
public interface StringProvider {
    public static final Companion Companion = StringProvider.Companion.$$INSTANCE;

    String getAppId(Context context);

    String getAppName(Context context);

    String getAppVersion(Context context);

    String getCopyright(Context context);

    String getDeviceId(Context context);

    String getPackageName(Context context);

    String getPrivacyPolicyUrl(Context context);

    String getUserAgreementUrl(Context context);

    int getVersionCode(Context context);

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        /**
         * Replaces any provider registered earlier; storing happens under the shared registry
         * lock.
         */
        public final void set(StringProvider impl) {
            Intrinsics.checkNotNullParameter(impl, "impl");
            Lock lock = ImplRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                ImplRegistry.INSTANCE.getImpls().put(StringProvider.class, impl);
            } finally {
                lock.unlock();
            }
        }

        /**
         * Throws ImplRegistry.DispatchResult with this interface's name if no provider is
         * registered or the stored entry is of another type; never returns null.
         */
        public final StringProvider get() {
            Lock lock = ImplRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Map impls = ImplRegistry.INSTANCE.getImpls();
                Object obj = impls.get(StringProvider.class);
                if (!(obj instanceof StringProvider)) {
                    obj = null;
                }
                StringProvider stringProvider = (StringProvider) obj;
                if (stringProvider != null) {
                    return stringProvider;
                }
                String name = StringProvider.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ImplRegistry.DispatchResult(name);
            } finally {
                lock.unlock();
            }
        }
    }
}
