package app.ads.config;

import android.annotation.SuppressLint;
import android.content.Context;

import app.store.sync.prefs.UnregisteredConfig;
import app.common.util.StringDecoder;

@SuppressLint({"LongLogTag"})
public class FeatureSwitches extends UnregisteredConfig {
    public static final String keyFirstSwitch;
    public static final String keySecondSwitch;
    public static final String keyVersionSwitch;
    public static volatile FeatureSwitches instance;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        keyFirstSwitch = StringDecoder.decode("");
        keySecondSwitch = StringDecoder.decode("");
        keyVersionSwitch = StringDecoder.decode("");
    }

    public FeatureSwitches(Context context) {
        super(context, StringDecoder.decode(""));
    }

    public static FeatureSwitches getInstance(Context context) {
        if (instance == null) {
            synchronized (FeatureSwitches.class) {
                if (instance == null) {
                    instance = new FeatureSwitches(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isFirstSwitchEnabled() {
        boolean enabled = true;
        if (this.getInt(keyFirstSwitch, 0) != 1) {
            enabled = false;
        }
        return enabled;
    }

    public boolean isSecondSwitchEnabled() {
        boolean enabled = true;
        if (this.getInt(keySecondSwitch, 0) != 1) {
            enabled = false;
        }
        return enabled;
    }

    public boolean isVersionSwitchEnabled() {
        boolean enabled = true;
        if (this.getInt(keyVersionSwitch, 0) != 1) {
            enabled = false;
        }
        return enabled;
    }
}
