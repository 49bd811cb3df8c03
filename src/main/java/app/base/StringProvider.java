package app.base;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

public interface StringProvider {
    public static final Companion Companion = StringProvider.Companion.$$INSTANCE;

    /**
     * Every getter takes the caller's Context on each call; the interface holds no state of its
     * own.
     */
    String getAppId(Context context);

    String getThirdPartyInfoUrl(Context context);

    String getVersionName(Context context);

    String getCopyright(Context context);

    String getPersonalInfoUrl(Context context);

    String getFeedbackUrl(Context context);

    String getPrivacyPolicyUrl(Context context);

    String getUserAgreementUrl(Context context);

    /**
     * The only member that returns a number; the version name is returned as text through
     * getVersionName.
     */
    int getVersionCode(Context context);

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        /**
         * Overwrites any provider set earlier; the unlock in finally runs even if put throws.
         */
        public final void set(StringProvider impl) {
            Intrinsics.checkNotNullParameter(impl, "impl");
            Lock lock = ImplRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                ImplRegistry.INSTANCE.getServices().put(StringProvider.class, impl);
            } finally {
                lock.unlock();
            }
        }

        /**
         * Throws ImplRegistry.NotRegisteredException with this interface's name if no provider is
         * registered or the stored entry is of another type; never returns null.
         */
        public final StringProvider get() {
            Lock lock = ImplRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Map impls = ImplRegistry.INSTANCE.getServices();
                Object obj = impls.get(StringProvider.class);
                if (!(obj instanceof StringProvider)) {
                    obj = null;
                }
                StringProvider stringProvider = (StringProvider) obj;
                if (stringProvider != null) {
                    return stringProvider;
                }
                // The thrown message names app.base.StringProvider.
                String name = StringProvider.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ImplRegistry.NotRegisteredException(name);
            } finally {
                lock.unlock();
            }
        }
    }
}
