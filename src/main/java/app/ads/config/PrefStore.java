package app.ads.config;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.store.sync.prefs.UnregisteredConfig;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class PrefStore extends UnregisteredConfig {
    public static volatile PrefStore instance;
    public static final String enabledKey;
    public static final String callShowKey = StringDecoder.decode("");

    static {
        // The results of the bare decode calls are not used.
        StringDecoder.decode("");
        StringDecoder.decode("");
        enabledKey = StringDecoder.decode("");
    }

    public PrefStore(Context context) {
        super(context, StringDecoder.decode(""));
    }

    public static PrefStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefStore.class) {
                if (instance == null) {
                    instance = new PrefStore(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public boolean isSourceEnabled(@Nullable String source) {
        if (Strings.isNullOrEmpty(source)) {
            return false;
        }
        return getLong(source + StringDecoder.decode(""), 1) == 1;
    }

    public boolean isEnabled() {
        return getLong(enabledKey, 1) == 1;
    }

    /** Whether the ads' "show was asked for" events are recorded: on unless the store turns it off. */
    public boolean isCallShowAdEnabled() {
        return getLong(callShowKey, 1) == 1;
    }

    /** Whether the store holds a value for the key. */
    public boolean contains(@Nullable String key) {
        return !Strings.isNullOrEmpty(key) && getString(key, null) != null;
    }
}
