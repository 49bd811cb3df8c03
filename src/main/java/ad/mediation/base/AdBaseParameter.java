package ad.mediation.base;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import ad.mediation.core.config.AdSettings;
import ad.mediation.core.model.AdCloseType;
import app.ad.mediation.nativeloader.network.AdSize;
import ad.mediation.core.model.AdStyle;
import app.common.util.StringDecoder;

public class AdBaseParameter {

    public AdSettings adSettings;
    public long requestTime;
    public long readyTime;
    public long showTime;
    public long clickTime;
    public long pendingTime;
    public long cacheTime = 0;
    public long loadStartTime;
    public long loadedTime;
    public long downloadStart;
    public long renderTime;
    public long impressionTime;
    public long positionTime;
    public long endTime;

    public String adTitle;                            // ad title
    public int ecpm;
    public String adSourceName;
    public String adUnitId;
    public String sdkVersion;

    public String iconUrl;                            // ad icon

    public String placementTag;
    public String brandName;
    public AdStyle style;
    public AdStyle adStyleType = AdStyle.DEFAULT;
    public AdCloseType closeType = AdCloseType.DEFAULT;
    public View adView;
    @Nullable
    public String landingUrl;
    @Nullable
    public String imageUrl;
    public boolean hasCache;

    public long timeoutMs = 10000L;                   // ad timeout
    public long expireDuration = 45 * 60 * 1000L;
    public int maxCount = 1;
    public int minCount = 1;
    public int orderIndex = 1;
    public boolean enabled = true;

    public String positionId;
    public String channelId;
    public int priority;

    public String title;
    public String appName;
    public long buildNumber;
    public String areaCode;
    public String adType;
    public AdSize adSize;
    public int clickCount = 0;
    public int showCount = 0;
    public int failCount = 0;
    public int loadCount;
    public int loadTimes = 0;
    public boolean shown;
    public boolean baseScale;
    public boolean cached;
    public boolean visible;
    public AdHolder holder = AdHolder.DEFAULT;
    public String sessionId;
    public String requestId;
    public int errorCode;
    public String adTag;
    public long requestStart;
    // When an app download the ad started ended, and when that app was installed (elapsed-realtime
    // clock, 0 until it happens); how often a sliding (carousel) ad turns, in seconds (0: never).
    public long downloadFinishTime;
    public long installTime;
    public int slideIntervalSeconds;

    // The mediation's view of one request to one ad source: which unit and source it serves,
    // the source's placement (JSON from the unit's config), its price, and when each step
    // happened (elapsed-realtime clock, except timestamp, which is wall-clock time of the fill).
    public String unitId;
    public String sourceTag;
    public String sourceTypeTag;
    public String sourceParseTag;
    public String sortOrder;
    public String downloadFlag;
    public String adNetworkRitId;
    public String sampleClassName;
    public String offerClass;
    public String placementJson;
    public String placementId;
    public String slotId;
    public String adId;
    public String regionCode;
    public String bidFloor;
    public String networkType;
    public String sourceType;
    public String language;
    public String adFormat;
    public String adNetwork;
    public String adDesc;
    public String adImage;
    public String mainImageUrl;
    public String text;
    public String subtitle;
    public String extra;
    public double screenSize;
    public int sizeCode;
    public int position;
    public int rank;
    public int price;
    public int cost;
    public boolean supportDeepLink;
    public boolean cacheable;
    public boolean autoShow;
    // the ad's skip view and its wrapper flag, as AppContextHolder (ads.mediation.sdk.adapter.base) reads them
    public View skipView;
    public boolean interWrapper;
    // the slot loader's (app.ads.core.loader.AdSlotLoader) option size, ad style of the settings
    // fetch, and the request strategy its reports name
    public adsdk.mediation.request.model.AdRequestKind fallback;
    public app.ads.core.AdStyle sdkStyle;
    public app.feature.base.util.runtime.RecordOptions requestSettings;
    public String strategyName;
    public String strategyCode;
    public int strategyType;
    public int strategyCount;
    public Long loadTime;
    public AdStatusCode biddingType;
    public AdStatusCode statusCode = AdStatusCode.LOADING;
    public AdStatusCode status;
    public long timestamp;
    public long requestStartTime;
    public long sourceFinishTime;
    public long callShowTime;
    public long dismissTime;
    public long exposureTime;
    public long rewardTime;

    // Request side of one slot (the slot loader's shared values and each source's config).
    public android.content.Context context;
    public String key;
    public int count;
    public String adUnit;
    public long expiresAt;
    public String source;
    public String cacheKey;
    public String adSource;
    public String placement;
    public String identifier;
    public String label;
    public String result;
    public AdStyle fallbackStyle;
    public boolean refresh;
    public boolean ready;

    // Request side as the native and interstitial loaders copy it (ad/loader/base RemoteFetcher,
    // CacheFetcher): the option's layout values, the source's text, link and style.
    public String config;
    public int url;
    public String adUrl;
    public AdStyle fallbackMode;
    public String description;
    public String callToAction;
    public String rating;
    public AdStyle resolvedStyle;
    public int revision;
    public int version;
    public int displayStyle;
    public int durationSec;
    public int layoutType;
    public boolean sizeType;

    @NonNull
    public Optional<String> getAdUnit() {
        return Optional.fromNullable(adUnit);
    }

    @NonNull
    public Optional<String> getFallbackId() {
        return Optional.fromNullable(result);
    }

    public void setPlacement(@Nullable String placement) {
        this.placement = placement;
    }

    public void setResultKey(@Nullable String result) {
        this.result = result;
    }

    public String getPlacementJson() {
        return placementJson;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @NonNull
    public Optional<String> getTitle() {
        return Optional.fromNullable(adTitle);
    }

    @NonNull
    public Optional<String> getSubtitle() {
        return Optional.fromNullable(subtitle);
    }

    @NonNull
    public Optional<String> getExtra() {
        return Optional.fromNullable(extra);
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // Time from the source's fill to each event of the ad, reported with the event; -1 before
    // the fill or the event.
    private long sinceFill(long eventTime) {
        if (sourceFinishTime != 0 && eventTime != 0) {
            return eventTime - sourceFinishTime;
        }
        return -1;
    }

    public long getCallShowId() {
        return sinceFill(callShowTime);
    }

    public long getClickId() {
        return sinceFill(clickTime);
    }

    public long getDismissId() {
        return sinceFill(dismissTime);
    }

    public long getExposureId() {
        return sinceFill(exposureTime);
    }

    public long getImpressionId() {
        return sinceFill(impressionTime);
    }

    public long getRewardId() {
        return sinceFill(rewardTime);
    }


    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setLandingUrl(@Nullable String landingUrl) {
        this.landingUrl = landingUrl;
    }


    @NonNull
    public Optional<String> getImageUrlOptional() {
        return Optional.fromNullable(imageUrl);
    }


    @NonNull
    public Optional<String> getLandingUrlOptional() {
        return Optional.fromNullable(landingUrl);
    }

    public long getDownloadDuration() {
        if (requestStart != 0 && showTime != 0) {
            return showTime - requestStart;
        }
        return -1;
    }

    /** From the click to the end of the app download it started; -1 while either is unknown. */
    public long getDownloadFinishDuration() {
        if (clickTime != 0 && downloadFinishTime != 0) {
            return downloadFinishTime - clickTime;
        }
        return -1;
    }

    /** From the end of the download to the app's install; -1 while either is unknown. */
    public long getInstallDuration() {
        if (downloadFinishTime != 0 && installTime != 0) {
            return installTime - downloadFinishTime;
        }
        return -1;
    }

    public long getClickDuration() {
        if (renderTime != 0 && clickTime != 0) {
            return clickTime - renderTime;
        }
        return -1;
    }


    public long getLoadDuration() {
        if (loadStartTime != 0 && requestTime != 0) {
            return loadStartTime - requestTime;
        }
        return -1;
    }

    public long getPendingDuration() {
        if (requestTime != 0 && pendingTime != 0) {
            return requestTime - pendingTime;
        }
        return -1;
    }

    public long getRenderDuration() {
        if (renderTime != 0 && endTime != 0) {
            return  endTime - renderTime;
        }
        return -1;
    }

    public long getReadyDuration() {
        if (readyTime != 0 && showTime != 0) {
            return showTime - readyTime;
        }
        return -1;
    }


    public long getShowDuration() {
        if (showTime != 0 && renderTime != 0) {
            return renderTime - showTime;
        }
        return -1;
    }

    public void setPlacementTag(String placementTag) {
        if (TextUtils.isEmpty(placementTag)) {
            return;
        }
        this.placementTag = placementTag;
    }


    public long getImpressionDuration() {
        if (renderTime != 0 && impressionTime != 0) {
            return impressionTime - renderTime;
        }
        return -1;
    }


    public long getPositionDuration() {
        if (renderTime != 0 && positionTime != 0) {
            return positionTime - renderTime;
        }
        return -1;
    }

    public long getLoadLatency() {
        if (showTime != 0 && loadedTime != 0) {
            return showTime - loadedTime;
        }
        return -1;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + positionId
                + StringDecoder.decode("") + adSettings
                + StringDecoder.decode("") + channelId
                + StringDecoder.decode("") + adUnitId
                + StringDecoder.decode("") + sdkVersion
                + StringDecoder.decode("") + style
                + StringDecoder.decode("") + downloadStart
                + StringDecoder.decode("") + timeoutMs
                + StringDecoder.decode("") + expireDuration
                + StringDecoder.decode("") + placementTag
                + StringDecoder.decode("") + appName
                + StringDecoder.decode("") + buildNumber
                + StringDecoder.decode("") + areaCode
                + StringDecoder.decode("") + adType
                + StringDecoder.decode("") + maxCount
                + StringDecoder.decode("") + adStyleType
                + StringDecoder.decode("") + landingUrl
                + StringDecoder.decode("") + imageUrl;
    }

}
