package app.ads.sync.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;

import platform.env.core.UpdateEnvironment;
import app.store.sync.prefs.UnregisteredConfig;
import app.ui.args.ProfileArgs;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class AdBlockConfig extends UnregisteredConfig {

    private final static String TAG = StringDecoder
            .decode("KR9VPkMgDnA7Cw4mVjIKBBh6OQIUDg==");
    private final static String CONFIG_NAME = StringDecoder
            .decode("CTVXCgw+DmY2QxEYViU=");
    public static final String ENABLED_KEY = StringDecoder
            .decode("BA==");
    public static final String CONFIG_KEY = StringDecoder
            .decode("D0RKex4OH0s2CA==");

    public static final String SWITCH_KEY = StringDecoder
            .decode("EkRcewg=");
    public static final String CATEGORY = StringDecoder
            .decode("AA57OQICAVA7Cg==");
    public static final String CHANNEL = StringDecoder
            .decode("UFoJZV1R");

    private static Handler handler = new Handler(Looper.getMainLooper());
    public volatile static AdBlockConfig instance = null;

    public AdBlockConfig(Context context) {
        super(context, CONFIG_NAME);
    }

    public static AdBlockConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdBlockConfig.class) {
                if (instance == null) {
                    instance = new AdBlockConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean reportBlock(String adId, String placement) {
        if (!isActive()) {
            log(new StringBuilder(StringDecoder.decode(""))
                    .append(adId).append(StringDecoder.decode(""))
                    .append(placement)
                    .toString());
            return false;
        }
        if (TextUtils.isEmpty(adId)) {
            log(new StringBuilder(StringDecoder.decode(""))
                    .append(adId).append(StringDecoder.decode(""))
                    .append(placement)
                    .toString());
            if (!DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker
                    .Scene.AD_BLOCKING_LOG)) {
                final ProfileArgs data = new ProfileArgs();
                data.setCategory(CATEGORY);
                data.setPlacementId(placement);
                data.setSource(adId);
                data.setAction(StringDecoder.decode(""));
                data.build().send();
            }
            return true;
        }
        if (!StringDecoder.decode("")
                .equals(adId)
                && !StringDecoder.decode("")
                .equals(adId)) {
            log(new StringBuilder(StringDecoder.decode(""))
                    .append(adId).append(StringDecoder.decode(""))
                    .append(placement)
                    .toString());
            if (!DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker
                    .Scene.AD_BLOCKING_LOG)) {
                final ProfileArgs data = new ProfileArgs();
                data.setCategory(CATEGORY);
                data.setPlacementId(placement);
                data.setSource(adId);
                data.setAction(StringDecoder.decode(""));
                data.build().send();
            }
            return true;
        }
        log(new StringBuilder(StringDecoder.decode(""))
                .append(adId).append(StringDecoder.decode(""))
                .append(placement)
                .toString());
        return false;
    }

    public final String getConfig() {
        return getString(CONFIG_KEY, "");
    }

    public boolean isAllowed(String adId) {
        if (!isActive()) {
            return true;
        }
        if (!isFlagOn()) {
            log(StringDecoder.decode("")
                    + String.valueOf(adId));
            return true;
        }
        if (TextUtils.isEmpty(adId)) {
            log(StringDecoder.decode("")
                    + String.valueOf(adId));
            return true;
        }
        final String config = getConfig();
        if (TextUtils.isEmpty(config)) {
            log(StringDecoder.decode("")
                    + String.valueOf(adId));
            return true;
        }
        if (config.contains(adId)) {
            log(new StringBuilder(StringDecoder.decode(""))
                    .append(adId).append(StringDecoder.decode(""))
                    .append(config)
                    .toString());
            return false;
        }
        return true;
    }

    public boolean isChannelEnabled() {
        final String channel = UpdateEnvironment.getChannel();
        final int dv = !CHANNEL.equals(channel) ? 1 : 0;
        return getInt(SWITCH_KEY, dv) == 1;
    }

    public boolean isActive() {
        if (!isChannelEnabled()) {
            log(StringDecoder.decode(""));
            return false;
        }
        if (!AdBlockReadiness.isReady()) {
            return false;
        }
        return true;
    }

    public boolean isFlagOn() {
        return getInt(ENABLED_KEY, 0) == 1;
    }

    // Intentionally does nothing.
    public final void log(String msgFormat) {
    }
}
