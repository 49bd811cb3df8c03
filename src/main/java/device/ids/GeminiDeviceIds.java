package device.ids;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Reads device IDs for MediaTek (GEMINI-style) dual-SIM devices.
 */
public final class GeminiDeviceIds {

    public final Context context;
    public final int slot1;
    public final int slot2;

    public GeminiDeviceIds(Context context) {
        this.context = context;

        int slot1 = readConstant("com.android.internal.telephony.Phone", "GEMINI_SIM_1");
        int slot2;
        if (slot1 < 0) {
            slot1 = readConstant("com.android.internal.telephony.PhoneConstants", "GEMINI_SIM_1");
            if (slot1 >= 0) {
                slot2 = readConstant("com.android.internal.telephony.PhoneConstants", "GEMINI_SIM_2");
            } else {
                slot1 = -1;
                slot2 = -1;
            }
        } else {
            slot2 = readConstant("com.android.internal.telephony.Phone", "GEMINI_SIM_2");
        }

        this.slot1 = slot1;
        this.slot2 = slot2;
    }

    public static int readConstant(String className, String fieldName) {
        try {
            Class<?> klass = Class.forName(className);
            Field field = klass.getField(fieldName);
            field.setAccessible(true);
            return (Integer) field.get(null);
        } catch (Exception ignored) {
            return -1;
        }
    }

    public final List<String> readManagerExIds() {
        try {
            Class<?> managerExClass = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Object manager = managerExClass.getDeclaredConstructor(Context.class).newInstance(context);
            return readIds(managerExClass, manager, "getDeviceId");
        } catch (Exception ignored) {
            return null;
        }
    }

    public final boolean hasSlots() {
        return slot1 >= 0;
    }

    public final List<String> readIds(Class<?> telephonyClass, Object instance, String methodName) {
        try {
            Method method = telephonyClass.getMethod(methodName, Integer.TYPE);
            String firstId = (String) method.invoke(instance, Integer.valueOf(slot1));
            String secondId = (String) method.invoke(instance, Integer.valueOf(slot2));
            return Arrays.asList(firstId, secondId);
        } catch (Exception ignored) {
            return null;
        }
    }
}
