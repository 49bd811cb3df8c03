package app.config.remote;

import AdBannerAdapter.model.base.AppReadiness;
import app.camera.util.remote.RemoteConfigManager;
import app.common.util.StringDecoder;
import app.settings.store.AssetHelper;

/**
 * Each flag reads one asset key through AssetHelper with a built-in default, so a missing key
 * falls back to that default.
 */
public class RemoteConfigFlags {
    public static boolean isAdsEnabled() {
        // Only an exact 1 enables this flag, so any other stored number, including 2 or -1, reads
        // as off.
        return AssetHelper.getInt("gHua9iz", 0) == 1;
    }

    public static boolean isBannerEnabled() {
        // This flag tests against 0, not 1, so any nonzero value, such as 2 or -1, keeps it on.
        return AssetHelper.getInt("TakoaqR", 1) != 0;
    }

    public static boolean isInterstitialEnabled() {
        return AssetHelper.getInt("ZjTxFh", 1) == 1;
    }

    public static boolean isRewardEnabled() {
        return AssetHelper.getInt("Ba4BmD0", 1) == 1;
    }

    /**
     * Which of two mode labels the music video's finish page shows; off unless the key is 1 (the
     * key name is a guess: nothing in the tree names it).
     */
    public static boolean isDisplayEnabled() {
        return AssetHelper.getInt("music_display_mode", 0) == 1;
    }

    /**
     * The default of the younger face page's "is_younger" flag; off unless the config turns it on
     * (key name a guess: nothing in the tree names it).
     */
    public static boolean isYoungerDefault() {
        return AssetHelper.getInt("younger_default", 0) == 1;
    }

    /**
     * Whether this is the domestic build, which offers only the plain and multi-face fusion types;
     * off unless the config turns it on (key name a guess: nothing in the tree names it).
     */
    public static boolean isDomestic() {
        return AssetHelper.getInt("domestic", 0) == 1;
    }

    public static boolean isPreviewEnabled() {
        return AssetHelper.getInt("GHKLrUi", 0) == 1;
    }

    /**
     * How many of the newest photos the gallery's recent list holds; a missing key gives 100 (a
     * guess: nothing in the tree names the default).
     */
    public static int getPageLimit() {
        return AssetHelper.getInt("gallery_page_limit", 100);
    }

    /**
     * Whether the template history's "go do one" button follows the remote link instead of
     * opening the picker; off unless the config turns it on (key name a guess).
     */
    public static boolean isNavigationEnabled() {
        return AssetHelper.getInt("history_navigation", 0) == 1;
    }

    /**
     * The picture the live wallpaper preview draws behind its guide; empty unless the config
     * names one (key name a guess), and the preview then falls back to its bundled picture.
     */
    public static String getPreviewUrl() {
        return AssetHelper.getString("wallpaper_preview_url", "");
    }

    /**
     * Whether the camera result page's confirm only saves and leaves, without the completion page;
     * off unless the config turns it on (key name a guess: nothing in the tree names it).
     */
    public static boolean isRestricted() {
        return AssetHelper.getInt("camera_result_restricted", 0) == 1;
    }

    public static boolean isSandboxEnabled() {
        return false;
    }

    public static boolean isSurveyEnabled() {
        return AssetHelper.getInt("jHa0T7J", 1) == 1;
    }

    public static String getPrivacyUrl() {
        String url = AssetHelper.getString("WHQLkCB", "");
        // Both null and an empty stored value fall back to the built-in address.
        if (url == null || url.isEmpty()) {
            return "https://wj.qq.com/s2/11312575/9482";
        }
        return url;
    }

    public static String getTermsUrl() {
        // Unlike the privacy and help getters, this returns the stored value as is, which may be
        // empty.
        return AssetHelper.getString("gGZTVGj", "");
    }

    public static String getHelpUrl() {
        String url = AssetHelper.getString("OHvKPJx", "");
        if (url == null || url.isEmpty()) {
            return "https://wj.qq.com/s2/11652732/1c85";
        }
        return url;
    }

    public static String getSupportMessage() {
        return AssetHelper.getString("TagAuYJ", "");
    }

    public static String getNoticeText() {
        return AssetHelper.getString("WaKJTZo", "");
    }

    public static String getPromoText() {
        return AssetHelper.getString("uGdcIOl", "");
    }

    public static String getSupportContact() {
        return AssetHelper.getString("7GuHGt4", "手机号:00000000000");
    }

    /** Whether the app runs in store-review mode (the settings screen then shows the VIP page). */
    public static boolean isReviewMode() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** The FAQ/feedback page the settings screen opens; empty when not configured. */
    public static String getFeedbackUrl() {
        return AssetHelper.getString(StringDecoder.decode(""), "");
    }

    public static boolean isSplashEnabled() {
        return AssetHelper.getInt("eaViyux", 0) == 1;
    }

    public static long getShortTimeoutMillis() {
        return AssetHelper.getLong("PGhTK11", 3000L);
    }

    public static long getLongTimeoutMillis() {
        return AssetHelper.getLong("HHgJzqb", 25000L);
    }

    public static boolean isNativeAdEnabled() {
        return AssetHelper.getInt("HG7oxq2", 1) == 1;
    }

    public static boolean isBetaEnabled() {
        return AssetHelper.getInt("NHvcTrg", 0) == 1;
    }

    public static boolean isExperimentEnabled() {
        return AssetHelper.getInt("LP1u5sH", 0) == 1;
    }

    public static boolean isDeprecatedPathEnabled() {
        return false;
    }

    public static boolean isDebugModeEnabled() {
        return AssetHelper.getInt("La2vr74", 0) == 1;
    }

    public static boolean isSomeFlagEnabled() {
        return AssetHelper.getInt("3afuLSj", 1) == 1;
    }

    public static boolean isStrictModeEnabled() {
        return false;
    }

    public static boolean isHiddenFeatureActive() {
        return isStrictModeEnabled();
    }

    public static boolean isVerboseLoggingEnabled() {
        return AssetHelper.getInt("PHk9KuB", 0) == 1;
    }

    public static boolean isLegacyFlagEnabled() {
        return AssetHelper.getInt("vGrf3Dl", 0) == 1;
    }

    public static boolean isWatermarkEnabled() {
        return AssetHelper.getInt("5Gm1GC4", 0) == 1;
    }

    public static boolean isOfflineEnabled() {
        return AssetHelper.getInt("GHuQYcE", 0) == 1;
    }

    public static boolean isCacheEnabled() {
        return AssetHelper.getInt("UGzNdIX", 1) != 0;
    }

    public static boolean isPersonalizedAdsEnabled() {
        return AssetHelper.getInt("XEg5tv", 0) == 1;
    }

    public static boolean isMultiWindowEnabled() {
        return AssetHelper.getInt("SGr2yGc", 1) != 0;
    }

    public static boolean isAutoPlayEnabled() {
        return AssetHelper.getInt("eGPSBpn", 1) == 1;
    }

    /**
     * Seconds between pages of the home banner carousel; a missing key gives 3, the Banner
     * library's own loop time (a guess: nothing in the tree names the key or the default).
     */
    public static int getAutoPlayInterval() {
        return AssetHelper.getInt("banner_auto_play_interval", 3);
    }

    public static boolean isSplitTestEnabled() {
        return AssetHelper.getInt("VGDBs7p", 1) == 1;
    }

    public static boolean isCompressionEnabled() {
        return AssetHelper.getInt("lPpx4Tg", 1) != 0;
    }

    public static boolean isNightModeEnabled() {
        // While the holder is not ready, this returns false without reading the key.
        if (!AppReadiness.isReady()) {
            return false;
        }
        return AssetHelper.getInt("EHo4KrP", 0) == 1;
    }

    public static boolean isScreenshotsDefault() {
        return AssetHelper.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isResidentBlocked() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether GamelyPlay recommendations that match the user's tag are offered. */
    public static boolean isGamelyPlayEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether the locale-dependent remote switches apply at all. */
    public static boolean isRemoteEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether the aging and rejuvenation scenes share the one "age_set" material set (key hidden). */
    public static boolean isAgeSetEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether the picker shows its tips (the cutout guide over the gallery). */
    public static boolean isTipsEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 1) == 1;
    }

    /** Delay in ms before a shown cutout guide acts on its own (the tracked guide mode). */
    public static long getGuideDelay() {
        return AssetHelper.getInt(StringDecoder.decode(""), 5000);
    }

    /** Whether the wallpaper tabs page shows its first tab, the classify page (key hidden). */
    public static boolean isFirstTabEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 1) == 1;
    }

    /** Whether a wallpaper entry on the home screen opens its second page (the home tab's). */
    public static boolean isHomeTabEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether a wallpaper lock-screen entry opens the home screen's second page. */
    public static boolean isDiscoveryTabEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /**
     * Whether the home header puts the template page second, after the feed's "new" tag (key
     * hidden; off by default: the template page comes first).
     */
    public static boolean isFeedNewTagEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isDarkTheme() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isResidentNotificationDefault() {
        return AssetHelper.getInt(StringDecoder.decode(""), 1) == 1;
    }

    /**
     * Whether the face-play pages ask for the user's privacy consent before uploading a photo (key
     * hidden; on unless the setting turns it off: a guess that keeps the consent in force).
     */
    public static boolean isPrivacyCheckEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 1) == 1;
    }

    /** Whether a finished edit opens the template-style completion page (key hidden). */
    public static boolean isTemplateMode() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether the template completion page saves the copy without the watermark at once (key hidden). */
    public static boolean isPhotoV2Enabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether the completion page's take-photo link opens the first camera page (key hidden). */
    public static boolean isTakePhotoV2() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isLocationEnabled() {
        return AssetHelper.getInt("FGOdcmw", 0) == 1;
    }

    public static boolean isPromoEnabled() {
        if (!AppReadiness.isReady()) {
            return false;
        }
        return AssetHelper.getInt("yzlptL", 0) == 1;
    }

    /**
     * Whether the user is VIP: the verified rights VipManager keeps, not yet ended. The free no-ads
     * offer only turns the ad switch off; billing answers unpaid, so a purchase never sets it.
     */
    public static boolean isVipUser() {
        return RemoteConfigManager.INSTANCE.isEnabled();
    }

    public static boolean isVipFeatureEnabled() {
        if (!AppReadiness.isReady()) {
            return false;
        }
        return AssetHelper.getInt("wHGbpxM", 0) == 1;
    }

    public static boolean isAdAllowed() {
        // Allowed by default until the holder is ready
        if (!AppReadiness.isReady()) {
            return true;
        }
        return AssetHelper.getInt("WYG5vL", 1) == 1;
    }

    public static boolean isAppHolderReady() {
        return AppReadiness.isReady();
    }

    public static boolean isPrimaryFeatureEnabled() {
        return AssetHelper.getInt("tGwmPO7", 0) == 1;
    }

    public static boolean isAnalyticsEnabled() {
        return AssetHelper.getInt("0aW48yn", 1) != 0;
    }

    public static final String getTrialExpiryNotice() {
        return AssetHelper.getString("3HektwB", "试用VIP即将到期，今日开始扣费");
    }

    public static final String getVipRenewalNotice() {
        return AssetHelper.getString("YaIY6o3", "将为您开通88元VIP会员，如要取消可联系客服。");
    }

    /**
     * The classify ids of the emotion template groups, comma separated (key hidden; empty by
     * default, which leaves the cutout guide's template groups unfiltered).
     */
    public static final String getEmotionFilters() {
        return AssetHelper.getString(StringDecoder.decode(""), "");
    }

    public static final String getHairStyleOptions() {
        return AssetHelper.getString("jX385x", "直发、卷发、短发、长发");
    }

    public static final boolean isCrashReportingEnabled() {
        return AssetHelper.getInt("aUtknM", 0) == 1;
    }

    public static final boolean isFixedEnabled() {
        return true;
    }

    public static int getDisplayMode() {
        int mode = AssetHelper.getInt("Oa8yJxG", 0);
        // Only 0, 1 and 2 are accepted; a stored 3 or -1 gives 0.
        if (mode >= 0 && mode <= 2) {
            return mode;
        }
        return 0;
    }

    public static int getRequestTimeoutMillis() {
        int timeout = AssetHelper.getInt("qa8Pcjd", 3000);
        // A value outside 1..5000 gives 3000; for example, 8000 becomes 3000 rather than being
        // capped at 5000.
        if (timeout > 0 && timeout <= 5000) {
            return timeout;
        }
        return 3000;
    }

    public static int getBoundedConcurrency() {
        int threads = AssetHelper.getInt("SGbSLUq", 10);
        // Out-of-range values are replaced by 10, not clamped, so 150 gives 10 and not 100.
        if (threads < 1 || threads > 100) {
            return 10;
        }
        return threads;
    }

    public static int getMinThreadCount() {
        int threads = AssetHelper.getInt("XHJmDxN", 1);
        // Values below 1 are raised to 1, so 0 or -4 both give 1.
        return Math.max(threads, 1);
    }

    public static int getBoundedCount(int defaultCount) {
        int count = AssetHelper.getInt("FGF3DJ9", defaultCount);
        // A stored value below 1 returns the caller's default, which itself is not checked.
        return count >= 1 ? count : defaultCount;
    }

    public static int getAdjustedLimit(int defaultValue) {
        int limit = AssetHelper.getInt("vPLwcWs", defaultValue);
        return limit >= 1 ? limit : defaultValue;
    }

    public static int getRetryLimit() {
        int maxRetries = AssetHelper.getInt("g9mdv", 5);
        // Zero or negative stored values give 5; there is no upper bound.
        return maxRetries > 0 ? maxRetries : 5;
    }

    public static int getClampedRetries(int defaultRetries) {
        int retries = AssetHelper.getInt("sG0CU8x", defaultRetries);
        return retries >= 1 ? retries : defaultRetries;
    }

    public static int getMaxRetryCount() {
        // The stored value is returned unchecked, so it may be zero or negative.
        return AssetHelper.getInt("iHeqWUs", 10);
    }

    public static int getPreloadCount() {
        int count = AssetHelper.getInt("3b2g9W", 0);
        // A value outside 0..10 gives 0 and not the nearest bound.
        if (count >= 0 && count <= 10) {
            return count;
        }
        return 0;
    }

    /** Seconds the exit recommendation dialog counts down before it opens its item (key hidden, default 0: no countdown). */
    public static int getDefaultCount() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0);
    }

    public static int getRetryBackoffMode() {
        return AssetHelper.getInt("PH4hfiy", 0);
    }

    public static int getMaxRecordCount() {
        int count = AssetHelper.getInt("CaAeOrM", 4);
        // A value outside 1..999 gives 4; for example, 1000 gives 4.
        if (count < 1 || count > 999) {
            return 4;
        }
        return count;
    }

    public static int getRequestDelayMillis() {
        // The stored value is returned without a range check.
        return AssetHelper.getInt("rGx9gmk", 500);
    }

    public static int getBoundedRetryDelay(int defaultDelay) {
        int delay = AssetHelper.getInt("bPcwRgV", defaultDelay);
        return delay >= 1 ? delay : defaultDelay;
    }

    public static int getRefreshIntervalSeconds() {
        return AssetHelper.getInt("EYhOs7", 5);
    }

    public static long getTrialDays() {
        // The value is read as an int and widened to long only after the 1..999 check.
        int days = AssetHelper.getInt("3maANl", 7);
        if (days < 1 || days > 999) {
            return 7;
        }
        return (long) days;
    }

    // The three VIP page switches below are read by ErrorPageFragment; their keys are not known
    // (the others' keys are not readable names either), so these keys are guesses, and each is off
    // unless the config turns it on.

    /** Whether a guest must sign in before buying VIP. */
    public static boolean isAlternateLaunchEnabled() {
        return AssetHelper.getInt("vip_buy_needs_login", 0) == 1;
    }

    /** Whether the VIP page may grant its free trial. */
    public static boolean isTrialEnabled() {
        return AssetHelper.getInt("vip_free_trial", 0) == 1;
    }

    /** Whether the VIP page opens the in-app refund screen instead of the web help page. */
    public static boolean isWebLaunchEnabled() {
        return AssetHelper.getInt("vip_native_refund", 0) == 1;
    }

    /** Whether back on the function guide page is swallowed, so it is left through its buttons. */
    public static boolean shouldInterceptBack() {
        return AssetHelper.getInt("intercept_back", 0) == 1;
    }

    /** Whether the remote config takes the ads away whatever the local switches say (key hidden). */
    public static boolean isRemoteBlocked() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether AdSwitch2 checks the date against the configured period first (key hidden). */
    public static boolean isPeriodCheckEnabled() {
        return AssetHelper.getInt(StringDecoder.decode(""), 0) == 1;
    }
}
