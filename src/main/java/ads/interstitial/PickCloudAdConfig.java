/*
 * Reads per-position ad settings as integers through ConfigFieldReader, which is built with
 * PickCloudAdProp and the prefix "PICK_U_NAD_". Each getter builds a key from the ad position id
 * and a suffix, or from a global name, and reads it with a default. Values outside the allowed
 * range fall back to a fixed value, and second counts are returned as milliseconds. One shared
 * instance comes from getInstance through double-checked locking on a volatile field.
 */
package ads.interstitial;

import android.text.TextUtils;

import com.bramerel.edit.free.pid.PickCloudAdProp;

import app.config.remote.RemoteConfigFlags;
import app.ad.reward.ConfigFieldReader;

public class PickCloudAdConfig extends ConfigFieldReader {

    public PickCloudAdConfig() {
        super(PickCloudAdProp.class, "PICK_U_NAD_");
    }

    public static volatile PickCloudAdConfig instance;

    public static PickCloudAdConfig getInstance() {
        if (null == instance) {
            synchronized (PickCloudAdConfig.class) {
                if (null == instance) {
                    instance = new PickCloudAdConfig();
                }
            }
        }
        return instance;
    }

    public int getNativeBannerClickType(int adPosId, int defValue) {
        // The key is the position id followed by the suffix, e.g. "31_NATIVE_BANNER_CLICK_TYPE"; a
        // negative value returns the caller's default.
        int clickType = getInt(adPosId + "_NATIVE_BANNER_CLICK_TYPE", defValue);
        if (clickType >= 0) {
            return clickType;
        }
        return defValue;
    }

    public boolean isPreloadEnabled(String config) {
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        // Values other than 0 or 1 are treated as 0, so preload stays off unless the value is
        // exactly 1.
        int preloadEnable = getInt("PRELOAD_" + config.toUpperCase(), 0);
        if (preloadEnable < 0 || preloadEnable > 1) {
            preloadEnable = 0;
        }
        return preloadEnable == 1;
    }

    public long getRequestInterval(int adPosId) {
        // Stored in seconds: a negative value falls back to 180, giving 180000 ms.
        int reqInterval = getInt(adPosId + "_REQUEST_INTERVAL", 180);
        if (reqInterval < 0) {
            reqInterval = 180;
        }
        return ((long) reqInterval) * 1000;
    }

    public long getLoadingWaitingTime(int adPosId) {
        int waitingTime = getInt(adPosId + "_LOADING_WAITING_TIME", 2000);
        // Already in milliseconds and limited to 1000–10000; e.g. 500 or 20000 becomes 2000.
        if (waitingTime < 1000 || waitingTime > 10000) {
            waitingTime = 2000;
        }
        return waitingTime;
    }

    public long getNativeBannerRefreshInterval(int adPosId) {
        int defVal = 0;
        // Position 31 refreshes every 10 s by default, and every other position defaults to 0,
        // meaning no refresh.
        if (adPosId == 31) {
            defVal = 10;
        }
        long refreshInt = getInt(adPosId + "_NATIVE_BANNER_REFRESH_INTERVAL", defVal);
        // 0 turns refresh off, and values below 9, negatives included, fall back to the default;
        // e.g. 5 for position 31 gives 10 and returns 10000 ms.
        if (refreshInt == 0) {
            return 0L;
        } else if (refreshInt < 9) {
            refreshInt = defVal;
        }

        // getInt returns an int, so only exactly Integer.MAX_VALUE hits this branch and falls back
        // to the default.
        if (refreshInt >= Integer.MAX_VALUE) {
            refreshInt = defVal;
        }
        return refreshInt * 1000;
    }

    public long getNewMinDisplayInterval(int adPosId) {
        // Defaults to 4 hours (14400 s), which returns 14400000 ms.
        int interval = getInt(adPosId + "_NEW_MIN_DISPLAY_INTERVAL", 4 * 60 * 60);
        if (interval < 0) {
            interval = 4 * 60 * 60;
        }
        return ((long) interval) * 1000L;
    }

    public long getInterstitialGlobalInterval() {
        int interstitialGlobalInterval = getInt(INTERSTITIAL_GLOBAL_INTERVAL, 60);
        if (interstitialGlobalInterval < 0) {
            interstitialGlobalInterval = 60;
        }
        // long arithmetic; the default 60 gives 60000 ms.
        return ((long) interstitialGlobalInterval) * 1000L;
    }

    public boolean isNativePlaceholderEnabled(int adPosId) {
        int defResult = 0;
        // Positions 74, 94–97 and 99 default to no placeholder, and all others default to showing
        // one.
        switch (adPosId) {
            case 74:
            case 99:
            case 94:
            case 95:
            case 96:
            case 97:
                defResult = 0;
                break;
            default:
                defResult = 1;
        }


        int placeHolderEnable = getInt(adPosId + NATIVE_PLACE_HOLDER_ENABLE, defResult);
        // Unlike the other flags, an out-of-range value turns the placeholder on.
        if (placeHolderEnable < 0 || placeHolderEnable > 1) {
            placeHolderEnable = 1;
        }
        return placeHolderEnable == 1;
    }

    public boolean isMainPagePreloadRewardAdEnabled() {
        int enable = getInt(MAIN_PAGE_PRELOAD_REWARD_AD_ENABLE, 0);
        if (enable < 0 || enable > 1) {
            enable = 0;
        }
        return enable == 1;
    }

    public int getNativeIntervalParam(int adPosId) {
        int defValue = 0;
        // Default spacing is 25 for position 65, 2 for 68 and 4 otherwise; only values from 1 to
        // 999 are accepted.
        switch (adPosId) {
            case 65:
                defValue = 25;
                break;
            case 68:
                defValue = 2;
                break;
            default:
                defValue = 4;
                break;
        }
        int interval = getInt(adPosId + NATIVE_INTERVAL_PARAM, defValue);
        if (interval > 999 || interval < 1) {
            interval = defValue;
        }
        return interval;
    }

    public int getNativeStartParam(int adPosId) {
        int defValue = 0;
        // Positions 31 and 65 default to a start value of 15, and others default to 4; the same
        // 1–999 range applies.
        switch (adPosId) {
            case 31:
            case 65:
                defValue = 15;
                break;
            default:
                defValue = 4;
                break;
        }
        int interval = getInt(adPosId + NATIVE_START_PARAM, defValue);
        if (interval > 999 || interval < 1) {
            interval = defValue;
        }
        return interval;
    }

    public boolean isAdEnabled(int adPosId) {
        // VIP users get no ads at any position, before config is read.
        if (RemoteConfigFlags.isVipUser()) {
            return false;
        }

        // Only positions 103 and 107–110 continue; every other position is off whatever the config
        // says.
        switch (adPosId) {
            case 107:
            case 108:
            case 109:
            case 110:
            case 103:
                break;
            default:
                return false;
        }


        int defaultEnable = 0;
        // Positions 103 and 107–110 fall in the default branch here, so they are enabled unless
        // config sets them off.
        switch (adPosId) {
            case 74:
            case 93:
            case 65:
            case 100:
            case 101:
            case 38:
                defaultEnable = 0;
                break;
            default:
                defaultEnable = 1;
        }

        int enable = getInt(adPosId + (adPosId == 74 ? "_NEW_ENABLE" : "_ENABLE"), defaultEnable);
        // Any non-zero value counts as enabled, e.g. 2 or -1 returns true.
        if (enable != 0) {
            enable = 1;
        }
        return enable == 1;
    }


    /**
     * Global key names are used as given, while the suffix constants below are appended to a
     * position id.
     */
    private static final String MAIN_PAGE_PRELOAD_REWARD_AD_ENABLE = "MAIN_PAGE_PRELOAD_REWARD_AD_ENABLE";
    private static final String INTERSTITIAL_GLOBAL_INTERVAL = "INTERSTITIAL_GLOBAL_INTERVAL";

    private static final String NATIVE_PLACE_HOLDER_ENABLE = "_NATIVE_PLACE_HOLDER_ENABLE";
    private static final String NATIVE_INTERVAL_PARAM = "_NATIVE_INTERVAL_PARAM";
    private static final String NATIVE_START_PARAM = "_NATIVE_START_PARAM";
}
