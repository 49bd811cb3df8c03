package app.billing.flow.purchase;

import com.bramerel.edit.free.CameraApp;

import app.privacy.core.consent.PrivacyHelper;

/**
 * Whether the user has accepted the privacy agreement, as the splash recorded it.
 */
public final class PrivacyAgreement {

    public boolean isAgreed() {
        return PrivacyHelper.INSTANCE.isPrivacyAccepted(CameraApp.getGlobalContext());
    }
}
