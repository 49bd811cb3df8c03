package org.lorvaria.mediation.initializer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the app keys that test mode uses in place of each network's configured key. A network
 * without a stored test key is absent from the map.
 */
public final class TestAppKeyReader {
    public static final String PREFS_NAME = "mediation_test_app_keys";

    private TestAppKeyReader() {
    }

    public static Map<TestAppKeyOf, String> read(Context context) {
        Map<TestAppKeyOf, String> keys = new EnumMap<>(TestAppKeyOf.class);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (TestAppKeyOf network : TestAppKeyOf.values()) {
            String key = prefs.getString(network.name(), null);
            if (!TextUtils.isEmpty(key)) {
                keys.put(network, key);
            }
        }
        return keys;
    }

    /** The networks that can have a test app key. */
    public enum TestAppKeyOf {
        PANGOLIN, GDT, KW, BAIDU
    }
}
