package app.bridge;

import app.context.core.AppContextHolder;
import app.privacy.core.consent.PrivacyHelper;

/**
 * Whether the privacy restrictions are on: until the user accepts the privacy agreement, no
 * personal device data (network names and the like) is read.
 */
public final class PrivacyBridge {

    private PrivacyBridge() {
    }

    public static boolean isEnabled() {
        return !PrivacyHelper.INSTANCE.isPrivacyAccepted(AppContextHolder.getContext());
    }
}
