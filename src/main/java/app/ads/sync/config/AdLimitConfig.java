package app.ads.sync.config;

import android.annotation.SuppressLint;
import android.content.Context;

import app.store.sync.prefs.UnregisteredConfig;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class AdLimitConfig extends UnregisteredConfig {

    private final static String TAG = StringDecoder
            .decode("KR9VPkMtBVgxLAUpViADFSlVOhgF");

    private final static String CONFIG_NAME = StringDecoder
            .decode("CR9VPjIADmY2AhQETXsdEwVJ");

    public final static String AD_SUFFIX = StringDecoder
            .decode("PhpVCg4=");

    public final static String PLACEMENT_SUFFIX = StringDecoder
            .decode("Ph5BCg4=");

    public final static String GLOBAL_AD_LIMIT_KEY = StringDecoder
            .decode("AAZVCh0NNVo=");

    public final static String GLOBAL_PLACEMENT_LIMIT_KEY = StringDecoder
            .decode("AAZVChkZNVo=");
    public final static String ENABLED_KEY = StringDecoder
            .decode("BA==");

    public static volatile AdLimitConfig instance;

    public AdLimitConfig(Context context) {
        super(context, CONFIG_NAME);
    }

    public static AdLimitConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdLimitConfig.class) {
                if (instance == null) {
                    instance = new AdLimitConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final int getGlobalAdLimit() {
        int limit = getInt(GLOBAL_AD_LIMIT_KEY, 1);
        return limit > 0 ? limit : 1;
    }

    public boolean isEnabled() {
        return getInt(ENABLED_KEY, 0) == 1;
    }

    public final int getGlobalPlacementLimit() {
        int limit = getInt(GLOBAL_PLACEMENT_LIMIT_KEY, 1);
        return limit > 0 ? limit : 1;
    }

    public int getAdLimit(String key) {
        if (!isEnabled()) {
            return 1;
        }
        int limit = getInt(key + AD_SUFFIX, 1);
        limit = limit > 0 ? limit : 1;
        int global = getGlobalAdLimit();
        return global > 1 ? global : limit;
    }

    public int getPlacementLimit(String key) {
        if (!isEnabled()) {
            return 1;
        }
        int limit = getInt(key + PLACEMENT_SUFFIX, 1);
        limit = limit > 0 ? limit : 1;
        int global = getGlobalPlacementLimit();
        return global > 1 ? global : limit;
    }
}
