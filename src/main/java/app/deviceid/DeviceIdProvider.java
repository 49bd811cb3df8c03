package app.deviceid;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.camera.util.ActivityTracker;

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

    /** Request code of the phone-state prompt. */
    public static final int REQUEST_PHONE_STATE = 1001;

    /**
     * Asks the screen in front for the phone-state permission, which reading the device's IMEI
     * needs (the ad requests send it), when the app does not hold it yet; with no screen in front
     * nothing is asked. {@code auto} tells that the prompt comes from the automatic request; it does
     * not change what is asked.
     */
    public static void promptPermission(boolean auto) {
        Activity activity = ActivityTracker.getResumedActivity();
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
    }
}
