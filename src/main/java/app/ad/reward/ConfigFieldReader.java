/*
 * Loads String fields of a configuration class by reflection into a map, then answers lookups by
 * prepending a fixed prefix. The constructor creates an instance through the no-argument
 * constructor and keeps each declared field whose name contains the prefix. getInt parses a found
 * value and falls back to the caller's default.
 */
package app.ad.reward;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.settings.store.AssetHelper;

public class ConfigFieldReader {
    public final Map<String, String> valueMap = new HashMap<>();

    public final String keyPrefix;

    /**
     * Reflection failures are swallowed, which leaves valueMap empty or partly filled, so lookups
     * return their defaults instead of failing construction.
     */
    public ConfigFieldReader(Class<?> cls, @NonNull String key) {
        this.keyPrefix = key;
        try {
            load(cls);
        } catch (IllegalAccessException | InstantiationException e) {
        }
    }

    public int getInt(String key, int def) {
        String value = findValue(key);
        if (TextUtils.isEmpty(value)) {
            return def;
        } else {
            return AssetHelper.parseInt(value, def);
        }
    }

    // 读取配置类中名称含前缀的字段值
    public final void load(Class<?> cls) throws IllegalAccessException, InstantiationException {
        if (cls == null) {
            return;
        }
        valueMap.clear();
        Object obj = cls.newInstance();
        final Field[] declaredFields = cls.getDeclaredFields();
        for (Field field : declaredFields) {
            String key = field.getName();
            // This uses contains, not startsWith, so the prefix may appear anywhere in a field
            // name.
            if (TextUtils.isEmpty(key) || !key.contains(keyPrefix)) {
                continue;
            }
            String value = (String) field.get(obj);
            valueMap.put(key, value);
        }
    }

    @Nullable
    public final String findValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // With prefix "PICK_U_NAD_" and key "5_SHOW_MAX_NUM", the map key is
        // "PICK_U_NAD_5_SHOW_MAX_NUM".
        key = keyPrefix + key;
        return valueMap.get(key);
    }
}
