package device.ids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DeviceIdReader {
    public final Object[] slots;
    public final Class<?> telephonyClass;

    public DeviceIdReader() {
        Object[] reflectedSlots = new Object[2];
        Class<?> foundClass = null;
        try {
            Class<?> multiSimClass = Class.forName("android.telephony.MultiSimTelephonyManager");
            Method defaultFactory = multiSimClass.getMethod("getDefault", Integer.TYPE);
            defaultFactory.setAccessible(true);
            for (int slot = 0; slot < reflectedSlots.length; slot++) {
                try {
                    reflectedSlots[slot] = defaultFactory.invoke(null, Integer.valueOf(slot));
                } catch (InvocationTargetException readError) {
                    break;
                }
            }
            foundClass = multiSimClass;
        } catch (Exception readError) {
            // The multi-SIM manager or its factory method is not available
        }
        this.slots = reflectedSlots;
        this.telephonyClass = foundClass;
    }

    public final boolean isAvailable() {
        Class<?> cls = this.telephonyClass;
        if (cls != null) {
            Object[] objArr = this.slots;
            if (objArr[0] != null || objArr[1] != null) {
                return true;
            }
        }
        return false;
    }

    public final List<String> readDeviceIds() {
        if (this.telephonyClass == null) {
            return null;
        }
        try {
            Method deviceIdGetter = this.telephonyClass.getMethod("getDeviceId");
            List<String> ids = new ArrayList<>();
            for (Object obj : this.slots) {
                if (obj != null) {
                    ids.add((String) deviceIdGetter.invoke(obj));
                }
            }
            return ids;
        } catch (Exception unused) {
            return null;
        }
    }
}
