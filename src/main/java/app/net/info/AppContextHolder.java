package app.net.info;

import android.app.Application;
import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import app.privacy.core.consent.PrivacyHelper;

/**
 * Whether the application has been created, so that its context can be had.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static boolean isInitialized() {
        try {
            return CameraApp.getContext() != null;
        } catch (IllegalStateException notCreated) {
            return false;
        }
    }

    /**
     * Whether the app may run its full start-up: the user has accepted the privacy agreement
     * (until then the privacy-gated init has not run).
     */
    public static boolean isAppReady() {
        return PrivacyHelper.INSTANCE.isPrivacyAccepted(getContext());
    }

    public static Application getDelegate() {
        return CameraApp.getInstance();
    }

    public static Context getContext() {
        return CameraApp.getContext();
    }
}
