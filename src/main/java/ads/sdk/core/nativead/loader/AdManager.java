package ads.sdk.core.nativead.loader;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import ad.mediation.base.Ad;
import ad.mediation.base.AdBaseParameter;
import ads.nativead.loader.NativeAdHolder;
import ads.sdk.core.model.AdAction;
import ads.sdk.core.model.AdCloseListener;

/**
 * The content of a native ad as the network handed it over (title, text, call to action,
 * images, what kind of native ad it is) and the listeners for its download and dislike actions;
 * the ad kind below binds it to views.
 */
public abstract class AdManager extends Ad<AdBaseParameter> {

    @Nullable
    public String title;
    @Nullable
    public String text;
    @Nullable
    public String callToAction;
    @Nullable
    public String iconImageUrl;
    @Nullable
    public String mainImageUrl;
    public boolean isNative;
    public boolean isBanner;
    public boolean isExpressAd;
    public boolean isPangolinAd;
    @Nullable
    public AdAction mAdInstallListener;
    @Nullable
    public AdCloseListener mtDislikeListener;

    /** Binds the ad to the views of the holder; clicks on the given views count as ad clicks. */
    public abstract void prepare(NativeAdHolder adHolder, @Nullable List clickViews);

    /** Unbinds the ad from its views. */
    public abstract void clear(@Nullable View adView);

    public abstract void destroy();

    /** The host screen came back to the front. */
    public void resume() {
    }

    /** The ad made its impression; the ad kind records it. */
    public void notifyAdImpressed() {
    }

    /** The ad was clicked; the ad kind records it. */
    public void notifyAdClicked() {
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(@Nullable String callToAction) {
        this.callToAction = callToAction;
    }

    @Nullable
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(@Nullable String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    @Nullable
    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(@Nullable String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public boolean isExpressAd() {
        return isExpressAd;
    }

    public void setExpressAd(boolean expressAd) {
        isExpressAd = expressAd;
    }

    public boolean isPangolinAd() {
        return isPangolinAd;
    }

    public void setPangolinAd(boolean pangolinAd) {
        isPangolinAd = pangolinAd;
    }

    public void setAdCategory(@Nullable AdCloseListener dislikeListener) {
        this.mtDislikeListener = dislikeListener;
    }

    public void setAdAction(@Nullable AdAction adAction) {
        this.mAdInstallListener = adAction;
    }
}
