package app.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Device identifiers the app may read; the first is the one reported.
 */
public final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    /** The device's ids: its Android id when it has one; empty otherwise. */
    public static List<String> getDeviceIdList(Context context) {
        List<String> ids = new ArrayList<>();
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                ids.add(androidId);
            }
        } catch (Exception ignored) {
        }
        return ids;
    }
}
