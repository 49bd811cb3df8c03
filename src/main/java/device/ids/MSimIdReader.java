package device.ids;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the device IDs of two SIM slots via android.telephony.MSimTelephonyManager,
 * when the "phone_msim" system service exists.
 */
public final class MSimIdReader {

    public final int simCount;
    public final Object service;
    public final Class<?> telephonyClass;

    public MSimIdReader(Context context) {
        service = context.getSystemService("phone_msim");
        int simCount = -1;
        Class<?> telephonyClass;
        if (service == null) {
            telephonyClass = null;
        } else {
            try {
                telephonyClass = Class.forName("android.telephony.MSimTelephonyManager");
            } catch (ClassNotFoundException e) {
                telephonyClass = null;
            }
            try {
                Method isMultiSimEnabled = telephonyClass.getMethod("isMultiSimEnabled");
                Object multiSimEnabled = isMultiSimEnabled.invoke(service);
                simCount = ((Boolean) multiSimEnabled).booleanValue() ? 1 : 0;
            } catch (Exception e) {
            }
        }
        this.telephonyClass = telephonyClass;
        this.simCount = simCount;
    }

    public final boolean isAvailable() {
        return telephonyClass != null;
    }

    public final List<String> readDeviceIds() {
        if (telephonyClass == null || simCount == 0) return null;

        try {
            Method getDeviceId = telephonyClass.getMethod("getDeviceId", int.class);
            String firstId = (String) getDeviceId.invoke(service, 0);
            String secondId = (String) getDeviceId.invoke(service, 1);
            return Arrays.asList(firstId, secondId);
        } catch (Exception e) {
            return null;
        }
    }
}
