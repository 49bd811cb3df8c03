package app.ads.config;

import android.content.Context;

import com.google.common.base.Joiner;

import ads.nativead.loader.KeyConstants;
import app.ads.core.impl.common.AdListener;
import app.common.util.StringDecoder;
import app.context.core.AppContextHolder;
import app.store.sync.prefs.UnregisteredConfig;

public class ActivityTracker extends UnregisteredConfig {
    public static volatile ActivityTracker sInstance;

    private static final String PREF_NAME = StringDecoder.decode("");

    public ActivityTracker(Context context) {
        super(context, PREF_NAME);
    }

    public static ActivityTracker getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ActivityTracker.class) {
                if (sInstance == null) {
                    sInstance = new ActivityTracker(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public String getSessionId() {
        return getString(StringDecoder.decode(""), "");
    }

    public boolean isEnabled(String activityKey, String sessionId) {
        return BlockReporter.getInstance(AppContextHolder.getContext()).isEnabled(activityKey);
    }

    public String getFirstKey() {
        return getString(StringDecoder.decode(""), KeyConstants.keyFirst);
    }

    public boolean isActive() {
        return getInt(StringDecoder.decode(""), 1) == 1;
    }

    public String getCombinedKeys() {
        return getString(StringDecoder.decode(""), Joiner.on(StringDecoder.decode("")).join(AdListener.ENCODED_KEYS));
    }

}
