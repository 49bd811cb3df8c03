package AdBannerAdapter.sms.account.sdk;

import android.os.Bundle;

/**
 * The share module's event hook: the host that embeds the module installs one to receive the
 * module's events (event id and parameters). The screens check for it and report nothing while
 * none is installed; nothing in this app installs one.
 */
public abstract class AccountSdk {
    private static volatile AccountSdk instance;

    public static AccountSdk getInstance() {
        return instance;
    }

    public abstract void trackEvent(int eventId, Bundle params);
}
