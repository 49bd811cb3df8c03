package app.ads.config;

import android.content.Context;

import app.common.util.StringDecoder;
import app.store.sync.prefs.UnregisteredConfig;

public class PushCloudConfig extends UnregisteredConfig {

    public static volatile PushCloudConfig sInstance;

    public static final String enabledKey;

    public static final String urlKey;

    public static final String valueKey;

    public static final String nameKey;

    public static final String flagKey;

    public static final String typeKey;

    static {
        // Some strings are decoded at class load without keeping the result.
        StringDecoder.decode("");
        StringDecoder.decode("");
        enabledKey = StringDecoder.decode("");
        urlKey = StringDecoder.decode("");
        StringDecoder.decode("");
        flagKey = StringDecoder.decode("");
        valueKey = StringDecoder.decode("");
        StringDecoder.decode("");
        nameKey = StringDecoder.decode("");
        typeKey = StringDecoder.decode("");
    }

    public PushCloudConfig(Context context) {
        super(context, StringDecoder.decode(""));
    }

    public static PushCloudConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushCloudConfig.class) {
                if (sInstance == null) {
                    sInstance = new PushCloudConfig(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public boolean isEnabled() {
        return getInt(enabledKey, 0) == 1;
    }

    public boolean isFlagEnabled() {
        return getInt(flagKey, 0) == 1;
    }

    public String getUrl() {
        return getString(urlKey, "");
    }

    public String getValue() {
        return getString(valueKey, "");
    }

    public String getName() {
        return getString(nameKey, "");
    }

    public String getType() {
        return getString(typeKey, "");
    }
}
