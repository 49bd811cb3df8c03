/*
 * Reads promotion feed settings from the camera_promotion.prop asset config, each with a default,
 * and clamps the feed count, start and interval values to fixed ranges. getInfoUrl joins the
 * promotion host with the configured feed path.
 */
package app.promotion;

import app.promo.ui.tab.host.HostUrls;
import app.settings.store.AssetHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionConfigKt {
    public static final String getInfoUrl() {
        return Intrinsics.stringPlus(getHostUrl(), getFeedPath());
    }

    public static final int getFeedMaxDisplayCount() {
        int i = AssetHelper.config.getInt("camera_promotion.prop", "feed_max_display_count", 2);
        // Values outside 1..99 fall back to 2, so both 0 and 150 give 2.
        return 1 <= i && i < 100 ? i : 2;
    }

    public static final int getRequestIntervalTime() {
        // Not range-checked; 60 when unset.
        return AssetHelper.config.getInt("camera_promotion.prop", "request_interval_time", 60);
    }

    public static final int getFeedStartParam() {
        int i = AssetHelper.config.getInt("camera_promotion.prop", "feed_start_param", 3);
        // Accepts 1..20; anything else gives 3.
        return 1 <= i && i < 21 ? i : 3;
    }

    public static final int getFeedIntervalParam() {
        int i = AssetHelper.config.getInt("camera_promotion.prop", "feed_interval_param", 5);
        // Unlike the start parameter, 0 is allowed here: 0..20 is kept, anything else gives 5.
        return 0 <= i && i < 21 ? i : 5;
    }

    public static final String getFeedPath() {
        String string = AssetHelper.config.getString("camera_promotion.prop", "path.ace.promotion.info", "camera/api/activity/banner/types/list");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static final String getHostUrl() {
        return HostUrls.getPromotionHost();
    }
}
