/*
 * Provides a single shared reader over PickCloudAdProp fields named with "PICK_U_NAD_", returning
 * a request interval and a show limit per ad type. getInstance uses double-checked locking on a
 * volatile field.
 */
package app.ad.reward;

import com.bramerel.edit.free.pid.PickCloudAdProp;

public class PickAdCloudConfig extends ConfigFieldReader {

    public static volatile PickAdCloudConfig instance;

    public static PickAdCloudConfig getInstance() {
        if (instance == null) {
            synchronized (PickAdCloudConfig.class) {
                if (instance == null) {
                    instance = new PickAdCloudConfig();
                }
            }
        }
        return instance;
    }

    public PickAdCloudConfig() {
        super(PickCloudAdProp.class, "PICK_U_NAD_");
    }

    /**
     * For type 5 and a value of 600, this returns 600000 ms. A missing value gives 0, and a
     * negative value gives 1800 s, which is 1800000 ms.
     */
    public long getRequestInterval(int type) {
        String key = type + "_REQUEST_INTERVAL";
        int value = getInt(key, 0);
        // 负值时取30分钟
        if (value < 0) {
            value = 1800;
        }

        return value * 1000L; // 毫秒
    }

    /**
     * A missing or negative value gives 99.
     */
    public int getShowMaxNum(int type) {
        String key = type + "_SHOW_MAX_NUM";
        int value = getInt(key, 99);
        if (value < 0) {
            value = 99;
        }
        return value;
    }


}
