package org.lorvaria.mediation.pangolin.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.TTImage;

import java.util.List;

import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.context.core.AppContextHolder;

/**
 * Helpers around the Pangolin SDK: the user's choice of personalised ads, which is kept across
 * starts and read when the SDK is configured; the size an express ad is asked for; the SDK's
 * error codes as mediation results.
 */
public final class TTAdManagerHolder {
    private static final String PREFS = "pangolin_ad_settings";
    private static final String KEY_PERSONAL_ADS = "personal_ads";

    /** The size, in dp, the last {@link #computeExpressAdWidth} worked out for an express ad. */
    public static int expressAdWidthDp;
    public static int expressAdHeightDp;
    /** The screen size in px, once {@link #getDisplayMetrics} has read it (0 before). */
    public static int widthPixels;
    public static int heightPixels;

    private TTAdManagerHolder() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setPersonalAdsStatus(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONAL_ADS, enabled).apply();
    }

    /** Off until the user turns it on. */
    public static boolean getPersonalAdsStatus() {
        return prefs().getBoolean(KEY_PERSONAL_ADS, false);
    }

    /** The app's name as the Pangolin SDK is told it: its label. */
    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static int px2dip(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * The express ad takes the width it is given (px), else the screen's width less the margin on
     * both sides; the height it is given, else 0, which lets the SDK fit the height to the width.
     */
    public static void computeExpressAdWidth(Context context, int marginPx, int widthPx, int heightPx) {
        int width = widthPx > 0 ? widthPx : context.getResources().getDisplayMetrics().widthPixels - 2 * marginPx;
        expressAdWidthDp = px2dip(context, Math.max(width, 0));
        expressAdHeightDp = heightPx > 0 ? px2dip(context, heightPx) : 0;
    }

    /**
     * The SDK's load error as a mediation result: 20001 (no ad) is no fill, 40006 a bad code id,
     * -2 no network, 50001 a server error, anything else unknown. The SDK's own code and message
     * are kept on the result.
     */
    public static AdError2 getErrorCode(int code, String message) {
        AdResultType type;
        switch (code) {
            case 20001:
                type = AdResultType.NO_FILL;
                break;
            case 40006:
                type = AdResultType.PLACEMENT_ID_INVALID;
                break;
            case -2:
                type = AdResultType.NO_NETWORK;
                break;
            case 50001:
                type = AdResultType.SERVER_ERROR;
                break;
            default:
                type = AdResultType.UNKNOWN_ERROR;
                break;
        }
        return new AdError2(type.code, type.message, String.valueOf(code), message);
    }

    public static void getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
    }

    /** The url of an ad picture; empty when there is no (valid) picture. */
    public static String getImageUrlOrEmpty(TTImage image) {
        if (image == null || !image.isValid() || image.getImageUrl() == null) {
            return "";
        }
        return image.getImageUrl();
    }

    public static <T> T getOrNull(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
