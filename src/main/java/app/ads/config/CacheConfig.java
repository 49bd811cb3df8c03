package app.ads.config;

import android.annotation.SuppressLint;
import android.content.Context;

import app.image.loader.SettingsReader;
import app.store.sync.prefs.UnregisteredConfig;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class CacheConfig extends UnregisteredConfig {
    public static volatile CacheConfig instance;
    public static final String prefsName;
    public static final String fallbackName;
    public static final String enabledKey;
    public static final String modeKey;
    public final boolean supported;
    public final boolean primary;

    static {
        // The results of the bare decode calls are not used.
        StringDecoder.decode("");
        prefsName = StringDecoder.decode("");
        fallbackName = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        enabledKey = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        modeKey = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public CacheConfig(Context context, String dbName, boolean supported, boolean primary) {
        super(context, dbName);
        this.supported = supported;
        this.primary = primary;
    }

    public static CacheConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    String db = prefsName;
                    boolean supported = SettingsReader.isFeatureSupported(context);
                    boolean useFallbackDb = false;
                    if (supported && !SettingsReader.isPrimary(context)) {
                        db = fallbackName;
                        useFallbackDb = true;
                    }
                    instance = new CacheConfig(context.getApplicationContext(), db, supported, !useFallbackDb);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        return super.getString(key, "");
    }

    public boolean isFlagEnabled() {
        return getLong(enabledKey, 0) == 1;
    }

    public boolean isModeEnabled() {
        try {
            String mode = super.getString(modeKey, StringDecoder.decode(""));
            return Integer.parseInt(mode) == 1;
        } catch (Exception e) {}
        return true;
    }
}
