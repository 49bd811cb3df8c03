/*
 * Models one promotional banner tile. The JSON constructor fills its fields from a server answer.
 * Predicates such as the publish window, clickability, deeplink and mission tag decide how the
 * tile behaves, and navigate sends a tap to a web page, a deeplink hub, a store link or an
 * external opener according to operationType. BannerFactory builds a fixed tutorial banner without
 * JSON. Every field is public and mutable, so the predicates read whatever a caller last set.
 */
package app.promotion;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.camera.util.ContextDelegate;
import app.common.util.PartnerAppHelper;
import app.promo.ui.tab.ads.StoreLinkOpener;
import app.promo.ui.tab.deeplink.DeeplinkHub;
import com.normetra.cameraorpcts.R;
import app.promo.ui.web.page.WebPage;
import app.context.core.AppContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PromotionBanner implements Serializable {
    /**
     * Single shared factory for banners built without a server answer; the marker argument only
     * routes to the no-arg constructor.
     */
    public static final BannerFactory factory = new BannerFactory(null);
    public String bannerUrl;
    public String desc;
    public String link;
    /**
     * Publish bounds are epoch seconds; for a non-null JSON object optLong yields 0 when a key is
     * absent, so a parsed banner always has both bounds set.
     */
    public Long publishEnd;
    public Long publishStart;
    public String subtitle;
    public String title;
    /**
     * Selects the tap action in navigate: 0 web page, 1 deeplink, 2 store link, 5 external opener.
     */
    public Integer operationType;
    public Integer activityId;
    /**
     * The 1.0 default is always overwritten by the constructor, so a banner built from no JSON
     * ends with a null ratio.
     */
    public Float ratio = Float.valueOf(1.0f);
    public String icon;
    public boolean supportsUgc;
    /**
     * The tile's background colour as "#RRGGBB", or null when the answer had none in that form.
     */
    public String backgroundColor;

    public static final class BannerFactory {
        public BannerFactory() {
        }

        /**
         * With the partner app installed the tutorial opens a hosted web page (type 0); otherwise
         * it opens the in-app gallery deeplink (type 1). The no-arg constructor leaves both
         * publish bounds null, which isPublished treats as open, so clickability here depends only
         * on the non-empty link.
         */
        public final PromotionBanner createTutorial() {
            PromotionBanner promotionBanner = new PromotionBanner();
            promotionBanner.setTitle("Tutorial");
            if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR)) {
                promotionBanner.setLink("https://static.partner-app.example/partner/partner/partner-tutorial.html");
                promotionBanner.setDescription(AppContextHolder.getContext().getString(R.string.home_banner_dec));
                promotionBanner.setOperationType(0);
            } else {
                promotionBanner.setLink("xapplink://com.normetra.cameraorpcts/gallery_page?EnableCameraIcon=true&EDIT_MODE=21");
                promotionBanner.setDescription(AppContextHolder.getContext().getString(R.string.home_banner_dec));
                promotionBanner.setOperationType(1);
            }
            promotionBanner.setButtonText("Check Now");
            promotionBanner.setSupportsUgc(false);
            promotionBanner.setTextColor("#000000");
            return promotionBanner;
        }

        public BannerFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * A null object leaves every parsed field null and supportsUgc false. For a non-null object,
     * missing keys become 0 or an empty string rather than null, so activityId and operationType
     * read 0, and operationType 0 then selects the web-page route.
     */
    public PromotionBanner(JSONObject jSONObject) {
        activityId = jSONObject == null ? null : Integer.valueOf(jSONObject.optInt("bannerActivityId"));
        title = jSONObject == null ? null : jSONObject.optString("title");
        bannerUrl = jSONObject == null ? null : jSONObject.optString("bannerUrl");
        icon = jSONObject == null ? null : jSONObject.optString("icon");
        if (jSONObject != null) {
            jSONObject.optString("language");
        }
        desc = jSONObject == null ? null : jSONObject.optString("des");
        operationType = jSONObject == null ? null : Integer.valueOf(jSONObject.optInt("operationType"));
        link = jSONObject == null ? null : jSONObject.optString("link");
        if (jSONObject != null) {
            jSONObject.optString("buttonText");
        }
        publishStart = jSONObject == null ? null : Long.valueOf(jSONObject.optLong("publishStart"));
        publishEnd = jSONObject == null ? null : Long.valueOf(jSONObject.optLong("publishEnd"));
        Integer supportUgc = jSONObject == null ? null : Integer.valueOf(jSONObject.optInt("supportUGC"));
        // Only the value 2 marks UGC support; 0, 1 or a missing key leave it false.
        this.supportsUgc = supportUgc != null && supportUgc.intValue() == 2;
        // optDouble returns NaN for a missing or non-numeric ratio, and that NaN is stored instead
        // of 1.0.
        this.ratio = jSONObject == null ? null : Float.valueOf((float) jSONObject.optDouble("ratio"));
        // the colors are checked against the pattern; only a matching background colour is kept
        Intrinsics.areEqual(jSONObject == null ? null : Boolean.valueOf(new Regex("^#[0-9a-fA-F]{6}$").matches(jSONObject.optString("color"))), Boolean.TRUE);
        String color = jSONObject == null ? null : jSONObject.optString("color");
        // For example "#1A2B3C" is kept, while "1A2B3C", "#FFF" or the empty string from a missing
        // key give null.
        this.backgroundColor = color != null && new Regex("^#[0-9a-fA-F]{6}$").matches(color) ? color : null;
        Intrinsics.areEqual(jSONObject == null ? null : Boolean.valueOf(new Regex("^#[0-9a-fA-F]{6}$").matches(jSONObject.optString("buttonColor"))), Boolean.TRUE);
    }

    public final void setButtonText(String buttonText) {
    }

    public final void setDescription(String description) {
        this.desc = description;
    }

    public final Integer getActivityId() {
        return this.activityId;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getLink() {
        return this.link;
    }

    public final Float getRatio() {
        return this.ratio;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public PromotionBanner() {
        this(null);
    }

    /**
     * Label for the operation type: 1 gives "deeplink", 2 "gp", 5 "ins", and every other value,
     * including null and 0, "url".
     */
    public final String getTypeName() {
        int intValue;
        Integer num = this.operationType;
        return (num == null || (intValue = num.intValue()) != 1) ? (num == null || (intValue = num.intValue()) != 2) ? (num == null || (intValue = num.intValue()) != 5) ? "url" : "ins" : "gp" : "deeplink";
    }

    public final void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, "<set-?>");
    }

    public final void setOperationType(Integer num) {
        this.operationType = num;
    }

    public final void setSupportsUgc(boolean supportsUgc) {
        this.supportsUgc = supportsUgc;
    }

    public final boolean isSupportsUgc() {
        return this.supportsUgc;
    }

    /**
     * Clickable only when operationType lies in 0..5, the link is non-empty, the publish window is
     * open and the banner is not UGC. For example, type 2 with a link and an open window is
     * clickable, but the same banner with supportsUgc true is not.
     */
    public final boolean isClickable() {
        boolean clickable = false;
        if (this.operationType == null) {
            return false;
        }
        Integer num = this.operationType;
        Intrinsics.checkNotNull(num);
        if (num.intValue() < 0) {
            return false;
        }
        Integer num2 = this.operationType;
        Intrinsics.checkNotNull(num2);
        if (num2.intValue() <= 5 && !TextUtils.isEmpty(this.link) && isPublished() && !this.supportsUgc) {
            clickable = true;
        }
        return clickable;
    }

    /**
     * A banner tied to an activity (its bannerActivityId) wears the mission tag in the feed; others
     * the plain tag.
     */
    public final boolean isMissionTag() {
        return activityId != null && activityId.intValue() != 0;
    }

    public final boolean hasLink() {
        return !TextUtils.isEmpty(this.link);
    }

    public final boolean isDeeplink() {
        boolean deeplink = false;
        if (this.operationType != null) {
            Integer num = this.operationType;
            deeplink = num != null && num.intValue() == 1;
        }
        return deeplink;
    }

    /**
     * True only for a non-null 0, the web-page case in navigate.
     */
    public final boolean isOperationTypeZero() {
        boolean typeZero = false;
        if (this.operationType != null) {
            Integer num = this.operationType;
            if (num != null && num.intValue() == 0) {
                typeZero = true;
            }
        }
        return typeZero;
    }

    // the publish window is given in seconds
    public final boolean isPublished() {
        Long l = this.publishStart;
        // When either bound is null the window counts as open and the method returns true.
        if (l != null && this.publishEnd != null) {
            Intrinsics.checkNotNull(l);
            long longValue = l.longValue();
            Long l2 = this.publishEnd;
            Intrinsics.checkNotNull(l2);
            // An empty or inverted window is never published, for example start 0 and end 0 from a
            // JSON answer that lacks both keys.
            if (longValue >= l2.longValue()) {
                return false;
            }
            Long l3 = this.publishStart;
            Intrinsics.checkNotNull(l3);
            // Both checks use the current time truncated to whole seconds, so a start or end equal
            // to now still counts as published.
            if (l3.longValue() > System.currentTimeMillis() / 1000) {
                return false;
            }
            Long l4 = this.publishEnd;
            Intrinsics.checkNotNull(l4);
            if (l4.longValue() < System.currentTimeMillis() / 1000) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null operationType, 3, 4 or any other unhandled value opens nothing. For the web and
     * deeplink routes a null link is passed on as an empty string, but it is handed as-is to the
     * store opener and ContextDelegate.
     */
    public final void navigate(Context context, String fromSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Integer num = this.operationType;
        int intValue = num == null ? 0 : num.intValue();
        String linkOrEmpty = "";
        if (num != null && intValue == 0) {
            WebPage.Launcher launcher = WebPage.INSTANCE;
            String description = this.desc;
            String link = this.link;
            if (link != null) {
                linkOrEmpty = link;
            }
            launcher.open(context, description, linkOrEmpty);
        } else if (num != null && intValue == 1) {
            DeeplinkHub.Navigator navigator = DeeplinkHub.INSTANCE;
            String link = this.link;
            if (link != null) {
                linkOrEmpty = link;
            }
            navigator.navigate(linkOrEmpty, context, fromSource);
        } else if (num == null || intValue != 2) {
            if (num != null && intValue == 5) {
                // Nothing opens when ContextDelegate.getUrl returns null or an empty string.
                String url = ContextDelegate.getUrl(this.link);
                if (!TextUtils.isEmpty(url)) {
                    ContextDelegate.open(context, url);
                }
            }
        } else {
            StoreLinkOpener.openLink(context, this.link);
        }
    }
}
