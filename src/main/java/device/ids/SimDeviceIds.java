package device.ids;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads device IDs for devices that report more than one SIM slot through
 * TelephonyManager.
 */
public final class SimDeviceIds {

    public final int phoneCount;
    public final TelephonyManager telephonyManager;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SimDeviceIds(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneCount = telephonyManager.getPhoneCount();
        } else {
            int phoneCount = -1;
            try {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                phoneCount = subscriptionManager.getActiveSubscriptionInfoCountMax();
            } catch (Error ignored) {
                phoneCount = -1;
            }
            this.phoneCount = phoneCount;
        }
    }

    public final boolean hasMultipleSims() {
        return phoneCount > 1;
    }

    public final List<String> readDeviceIds() {
        if (phoneCount <= 1) {
            return null;
        }

        List<String> deviceIdList = new ArrayList<>(phoneCount);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < phoneCount; i++) {
                String deviceId = telephonyManager.getDeviceId(i);
                deviceIdList.add(deviceId);
            }
        } else {
            try {
                // getDeviceId(int) is not public API before M, so it is looked up by reflection
                Method getDeviceId = TelephonyManager.class.getMethod("getDeviceId", int.class);
                for (int i = 0; i < phoneCount; i++) {
                    String deviceId = (String) getDeviceId.invoke(telephonyManager, i);
                    deviceIdList.add(deviceId);
                }
            } catch (Exception ignored) {
            }
        }

        return deviceIdList;
    }
}
