package app.adid.helper;

import android.content.Context;
import android.provider.Settings;

/**
 * The device identifier sent with requests: the device's Android id.
 */
public final class AndroidIdProvider {

    private static final AndroidIdProvider INSTANCE = new AndroidIdProvider();

    private AndroidIdProvider() {
    }

    public static AndroidIdProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The Android id; empty when the system has none. The client id and extra do not change it.
     */
    public String getDeviceId(Context context, String clientId, String extra) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
