package adsdk.mediation.request.config;

import android.content.Context;

import app.common.util.StringDecoder;
import app.store.sync.prefs.UnregisteredConfig;

/**
 * The ad SDK's cloud switch: whether the ads are to load. Off until the cloud file turns it on.
 */
public class RemoteSettings extends UnregisteredConfig {
    public static volatile RemoteSettings instance;
    public static final String enabledKey;

    static {
        enabledKey = StringDecoder.decode("");
    }

    public RemoteSettings(Context context) {
        super(context, StringDecoder.decode(""));
    }

    public static RemoteSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteSettings.class) {
                if (instance == null) {
                    instance = new RemoteSettings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return getInt(enabledKey, 0) == 1;
    }
}
