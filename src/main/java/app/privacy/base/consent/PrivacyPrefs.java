package app.privacy.base.consent;

import app.billing.flow.purchase.PersonalAdsSettings;
import app.context.core.AppContextHolder;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The user's privacy choices as the event reports carry them: whether the privacy agreement has
 * been accepted, and the personalised-ads choice (off until the user turns it on).
 */
public final class PrivacyPrefs {
    private PrivacyPrefs() {
    }

    public static boolean isConsentGiven() {
        return PrivacyHelper.INSTANCE.isPrivacyAccepted(AppContextHolder.getContext());
    }

    public static boolean isPersonalized() {
        return PersonalAdsSettings.getPersonalAdsStatus();
    }
}
