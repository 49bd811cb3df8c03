package sdk.support.core;

import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings read from .prop files bundled in the app's assets; a file or key that is absent gives
 * the default.
 */
public final class AssetPropReader {
    private static final Map<String, Properties> files = new ConcurrentHashMap<>();

    private AssetPropReader() {
    }

    public static String getConfig(String file, String key, String defaultValue) {
        if (TextUtils.isEmpty(file) || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        Properties properties = files.get(file);
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = CameraApp.getGlobalContext().getAssets().open(file)) {
                properties.load(in);
            } catch (IOException e) {
                // No such file: every key takes its default.
            }
            files.put(file, properties);
        }
        return properties.getProperty(key, defaultValue);
    }
}
