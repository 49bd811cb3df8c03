/*
 * Resolves base URLs for each content or service area in two stages. resolveHost first asks the
 * partner callback for a domain under the area key or under the generic "p_host" key, and turns
 * any hit into a shop-prefixed URL. If that yields null, the getter reads the same key from the
 * bundled camera_common_host.prop through AssetHelper, passing a built-in default. It falls back
 * to that same default again if the lookup itself returns null. getViph5Host skips the partner
 * stage and uses only the property file.
 */
package app.promo.ui.tab.host;

import app.settings.store.AssetHelper;

import app.common.util.PartnerAppHelper;

import kotlin.text.StringsKt;

public final class HostUrls {
    public static final String getPromotionHost() {
        String strResolveHost = resolveHost("promotion.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        // The default is passed to getProperty and also checked again on the next line, so a null
        // from AssetHelper still ends in the same URL.
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "promotion.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getHost() {
        // Same two-stage pattern as getPromotionHost, using the key "host", which becomes "host"
        // unchanged in the partner lookup.
        String strResolveHost = resolveHost("host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getTemplateHost() {
        String strResolveHost = resolveHost("template.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "template.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getStickerHost() {
        String strResolveHost = resolveHost("sticker.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "sticker.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    // Looks up a partner domain for the key (dots turned into underscores), then the generic "p_host" one.
    public static final String resolveHost(String str) {
        // The partner extras use underscores, so "cut.store.host" is looked up as
        // "cut_store_host". The false argument makes the replacement case-sensitive, and every dot
        // is replaced, not just the first.
        String key = StringsKt.replace(str, ".", "_", false);
        PartnerAppHelper.PartnerCallback callback = PartnerAppHelper.getCallback();
        String host = callback == null ? null : callback.getExtra(key);
        // A null, empty or whitespace-only extra counts as absent and falls through to the generic
        // key.
        if (!(host == null || StringsKt.isBlank(host))) {
            return "https://shop." + host + "/";
        }
        // Falls back to the partner-wide "p_host" domain. The callback is fetched again, so a
        // missing callback makes both lookups null.
        PartnerAppHelper.PartnerCallback callback2 = PartnerAppHelper.getCallback();
        String partnerHost = callback2 == null ? null : callback2.getExtra("p_host");
        if (!(partnerHost == null || StringsKt.isBlank(partnerHost))) {
            return "https://shop." + partnerHost + "/";
        }
        // Null tells each getter to use the property file instead.
        return null;
    }

    public static final String getRefundHost() {
        // A partner result still gets the "shop." prefix and a trailing slash, while this getter's
        // own default uses a refund subdomain and has no trailing slash. Callers can therefore
        // receive either form.
        String strResolveHost = resolveHost("refund.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "refund.host", "https://refund.photo-app.example");
        return strProperty == null ? "https://refund.photo-app.example" : strProperty;
    }

    public static final String getCutStoreHost() {
        // The dotted key "cut.store.host" maps to the partner extra "cut_store_host".
        String strResolveHost = resolveHost("cut.store.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "cut.store.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getVipHost() {
        String strResolveHost = resolveHost("vip.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "vip.host", "https://iap-api.photo-app.example/");
        // Unlike most getters, the default here points to a separate API subdomain rather than the
        // shared shop URL.
        return strProperty == null ? "https://iap-api.photo-app.example/" : strProperty;
    }

    public static final String getFrameHost() {
        String strResolveHost = resolveHost("frame.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "frame.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getViph5Host() {
        // No resolveHost call here, so partner extras cannot override this value. The default is a
        // full page URL rather than a bare host.
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "viph5.host", "https://pay.photo-app.example/vip-auto/index.html");
        return strProperty != null ? strProperty : "https://pay.photo-app.example/vip-auto/index.html";
    }

    public static final String getTricksHost() {
        // Same partner-then-property pattern, with the partner key "tricks_host".
        String strResolveHost = resolveHost("tricks.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "tricks.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getFilterHost() {
        // Same partner-then-property pattern, with the partner key "filter_host".
        String strResolveHost = resolveHost("filter.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "filter.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getCollectHost() {
        // Same partner-then-property pattern, with the partner key "collect_host".
        String strResolveHost = resolveHost("collect.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "collect.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }

    public static final String getFeedHost() {
        // Same partner-then-property pattern, with the partner key "feed_host".
        String strResolveHost = resolveHost("feed.host");
        if (strResolveHost != null) {
            return strResolveHost;
        }
        String strProperty = AssetHelper.INSTANCE.getProperty("camera_common_host.prop", "feed.host", "https://shop.photo-app.example/");
        return strProperty == null ? "https://shop.photo-app.example/" : strProperty;
    }
}
