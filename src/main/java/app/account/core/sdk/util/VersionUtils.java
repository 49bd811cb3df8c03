package app.account.core.sdk.util;

import app.account.sdk.AccountSdk;

/**
 * Version checks of the account SDK. The version compared is the SDK's own
 * ({@link AccountSdk#getVersion()}), a guess: it is the only version the account code names.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isVersionAtLeast(int version) {
        return AccountSdk.getVersion() >= version;
    }
}
