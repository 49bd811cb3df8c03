/*
 * Supplies shared startup properties for event reporting through a single INSTANCE. fillBundle
 * reads privacy, agreement, auth, storage, wallpaper and VIP settings into typed bundle keys. It
 * then passes the filled bundle to ProxyReporter.dispatchToCollectors.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import app.camera.base.account.VipLevelProvider;
import app.camera.util.CameraPrefs;
import app.camera.util.ExternalStorageHelper;
import app.privacy.base.consent.PrivacyPrefs;
import app.ui.policy.AgreementLinks;
import tracker.auth.core.TrackerAuthCheck;
import app.analytics.proxy.ProxyReporter;
import app.info2.EventClientFactory;

public class StartupConfig extends EventClientFactory.ConfigBase {
    public static final StartupConfig INSTANCE = new StartupConfig();
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void reportBundle(Context context, Bundle bundle) {
        ProxyReporter.dispatchToCollectors(bundle);
    }

    @Override
    public void fillBundle(Bundle bundle) {
        Context context = CameraApp.getGlobalContext();
        // personalized_ad_b is written only after consent was given, so otherwise the key is
        // absent rather than false.
        if (PrivacyPrefs.isConsentGiven()) {
            bundle.putBoolean("personalized_ad_b", PrivacyPrefs.isPersonalized());
        }
        attach(CameraApp.getGlobalContext(), bundle);
        // True means the agreement has not been accepted.
        bundle.putBoolean("agree_privacy_b", AgreementLinks.shouldShowAgreement(context));
        bundle.putBoolean("auth_check_status_b", TrackerAuthCheck.getAuthStatus());
        // TextUtils.isEmpty is true for null as well as an empty string, so without a secondary
        // path the key is left out.
        if (!TextUtils.isEmpty(ExternalStorageHelper.secondaryPath)) {
            bundle.putBoolean("external_sd_card_b", CameraPrefs.getInstance().isSaveInSdCard());
        }
        bundle.putBoolean("wallpaper_static_b", CameraPrefs.getInstance().isWallpaperEnabled());
        // VipLevelProvider.instance must already exist, or this line fails.
        bundle.putInt("vip_l", VipLevelProvider.instance.getVipLevel());
        // Dispatch comes last so collectors receive every key put above.
        ProxyReporter.dispatchToCollectors(bundle);
    }

    public final void attach(Context context, Bundle bundle) {
    }
}
