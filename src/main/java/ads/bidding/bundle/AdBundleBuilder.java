package ads.bidding.bundle;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import ads.sourcing.core.ordering.BiddingCandidate;
import app.data.config.ConfigInfo;
import app.cache.ads.model.RangeScoreStore;
import ad.mediation.base.Ad;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdStatusCode;
import app.ads.core.impl.common.SdkInfo;
import app.ads.config.PrefStore;
import ad.mediation.core.model.AdStyle;
import app.platform.context.AppContext;
import app.common.util.StringDecoder;

public class AdBundleBuilder extends AdReportEvent {

    public Ad<?> ad;
    public AdBaseParameter param;

    public AdBundleBuilder(int type) {
        super(type);
    }

    public final boolean hasFormat() {

        if (null == param) {
            return false;
        }

        return PrefStore.getInstance(AppContext.getContext()).contains(param.language);
    }

    public AdBundleBuilder putExtra(final int errorCode, final String errorText) {
        bundle.putInt(StringDecoder.decode(""), errorCode);
        bundle.putString(StringDecoder.decode(""), errorText);
        return this;
    }

    @Override
    public void fillFromResolveData() {
        if (null != this.ad) {
            if (adType == 84029557 || adType == 84029813) {
                if (hasFormat()) {
                    ConfigInfo info = ad.getResolveAdData();
                    if (null != info) {
                        if (!TextUtils.isEmpty(info.adUnitId)) {
                            bundle.putString(StringDecoder.decode(""), info.adUnitId);
                        }
                        if (!TextUtils.isEmpty(info.placementId)) {
                            bundle.putString(StringDecoder.decode(""), info.placementId);
                        }
                        if (!TextUtils.isEmpty(info.title)) {
                            bundle.putString(StringDecoder.decode(""), info.title);
                        }
                        if (!TextUtils.isEmpty(info.channelId)) {
                            bundle.putString(StringDecoder.decode(""), info.channelId);
                        }
                        if (!TextUtils.isEmpty(info.osVersion)) {
                            bundle.putString(StringDecoder.decode(""), info.osVersion);
                        }
                        if (!TextUtils.isEmpty(info.sdkVersion)) {
                            bundle.putString(StringDecoder.decode(""), info.sdkVersion);
                        }
                        if (!TextUtils.isEmpty(info.price)) {
                            try {
                                bundle.putDouble(StringDecoder.decode(""), Double.parseDouble(info.price));
                            } catch (NumberFormatException ignore) {
                            }
                        }
                        if (!TextUtils.isEmpty(info.width)) {
                            try {
                                bundle.putInt(StringDecoder.decode(""), Integer.parseInt(info.width));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(info.height)) {
                            try {
                                bundle.putInt(StringDecoder.decode(""), Integer.parseInt(info.height));
                            } catch (NumberFormatException ignore) {
                            }
                        }
                        if (!TextUtils.isEmpty(info.subtitle)) {
                            bundle.putString(StringDecoder.decode(""), info.subtitle);
                        }
                        if (!TextUtils.isEmpty(info.extra)) {
                            bundle.putString(StringDecoder.decode(""), info.extra);
                        }
                        if (!TextUtils.isEmpty(info.country)) {
                            bundle.putString(StringDecoder.decode(""), info.country);
                        }
                        if (!TextUtils.isEmpty(info.language)) {
                            bundle.putString(StringDecoder.decode(""), info.language);
                        }
                        if (!TextUtils.isEmpty(info.networkType)) {
                            bundle.putString(StringDecoder.decode(""), info.networkType);
                        }
                        if (!TextUtils.isEmpty(info.regionCode)) {
                            try {
                                bundle.putInt(StringDecoder.decode(""), Integer.parseInt(info.regionCode));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(info.buildNumber)) {
                            bundle.putString(StringDecoder.decode(""), info.buildNumber);
                        }
                        if (!TextUtils.isEmpty(info.bidFloor)) {
                            try {
                                bundle.putDouble(StringDecoder.decode(""), Double.parseDouble(info.bidFloor));
                            } catch (NumberFormatException ignore) {
                            }
                        }
                        if (!TextUtils.isEmpty(info.brand)) {
                            bundle.putString(StringDecoder.decode(""), info.brand);
                        }
                        if (!TextUtils.isEmpty(info.modelName)) {
                            bundle.putString(StringDecoder.decode(""), info.modelName);
                        }
                        if (!TextUtils.isEmpty(info.sourceType)) {
                            bundle.putString(StringDecoder.decode(""), info.sourceType);
                        }
                        if (!TextUtils.isEmpty(info.osName)) {
                            bundle.putString(StringDecoder.decode(""), info.osName);
                        }
                        if (!TextUtils.isEmpty(info.screenSize)) {
                            try {
                                bundle.putDouble(StringDecoder.decode(""), Double.parseDouble(info.screenSize));
                            } catch (NumberFormatException ignore) {
                            }
                        }

                    }
                }
            }
        }

    }

    /** Fills the event for an ad that was served, noting whether it came from the cache. */
    public AdBundleBuilder setup(final Ad<?> ad, final AdBaseParameter parameter, final long costTime, final boolean fromCache) {
        fill(ad, parameter, costTime, true);
        bundle.putBoolean(StringDecoder.decode(""), fromCache);
        return this;
    }

    public AdBundleBuilder fill(final Ad<?> ad, final AdBaseParameter parameter, final long costTime, final boolean isSucceeded) {

        if (null == parameter) {
            return this;
        }

        if (null != ad) {
            this.ad = ad;
        }

        this.param = parameter;

        bundle.putString(StringDecoder.decode(""), parameter.adId);
        bundle.putString(StringDecoder.decode(""), parameter.placementId);
        bundle.putString(StringDecoder.decode(""), parameter.slotId);
        bundle.putLong(StringDecoder.decode(""), costTime);

        if (TextUtils.isEmpty(parameter.bidFloor)) {
            bundle.putString(StringDecoder.decode(""), parameter.regionCode);
        } else {
            bundle.putString(StringDecoder.decode(""), parameter.bidFloor);
        }

        bundle.putString(StringDecoder.decode(""), parameter.networkType);

        bundle.putString(StringDecoder.decode(""), parameter.sourceType + "");
        bundle.putString(StringDecoder.decode(""), String.valueOf(parameter.style.code));

        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(isSucceeded ? "" : ""));

        if (parameter.style == AdStyle.BIDDING) {
            bundle.putString(StringDecoder.decode(""), parameter.rank + "");
        }

        final String sdkId = SdkInfo.getSdkId();
        if (!TextUtils.isEmpty(sdkId)) {
            bundle.putString(StringDecoder.decode(""), sdkId);
        }

        final String sdkVersion = SdkInfo.getSdkVersion();
        if (!TextUtils.isEmpty(sdkVersion)) {
            bundle.putString(StringDecoder.decode(""), sdkVersion);

        }

        if (adType == 84029557 || adType == 84029813) {
            if (!TextUtils.isEmpty(parameter.adTitle)) {
                bundle.putString(StringDecoder.decode(""), parameter.adTitle);
            }
            if (!TextUtils.isEmpty(parameter.adDesc)) {
                bundle.putString(StringDecoder.decode(""), parameter.adDesc);
            }
            if (!TextUtils.isEmpty(parameter.adImage)) {
                bundle.putString(StringDecoder.decode(""), parameter.adImage);
            }
            if (parameter.screenSize != 0) {
                bundle.putDouble(StringDecoder.decode(""), parameter.screenSize);
            }
        }


        Optional<String> subtitle = parameter.getSubtitle();

        if (subtitle.isPresent()) {
            bundle.putString(StringDecoder.decode(""), subtitle.get());
        }

        Optional<String> extra = parameter.getExtra();

        if (extra.isPresent()) {
            bundle.putString(StringDecoder.decode(""), extra.get());
        }

        if (adType == 84029557) {

            int price = parameter.price;

            int totalCount =
                    DailyCounter.addTotal(AppContext.getContext(), price);
            int dailyCount =
                    DailyCounter.addDaily(AppContext.getContext(), price);

            bundle.putInt(StringDecoder.decode(""), totalCount);
            bundle.putInt(StringDecoder.decode(""), dailyCount);

            ValueEntry payload =
                    new ValueEntry(Strings.nullToEmpty(parameter.placementId), price);


            Optional<Integer> timeLimit = FilterRule.dailyLimitFilter().apply(payload);
            if (timeLimit.isPresent()) {
                int seconds = timeLimit.get();
                bundle.putInt(StringDecoder.decode(""), seconds);
            }

            Optional<Integer> countLimit = FilterRule.countLimitFilter().apply(payload);

            if (countLimit.isPresent()) {
                int count = countLimit.get();
                bundle.putInt(StringDecoder.decode(""), count);
            }
        }

        // a successful bidding ad reports its own eCPM when it supports bidding
        double price = parameter.price;

        if (parameter.statusCode == AdStatusCode.SUCCESS && ad instanceof BiddingCandidate) {
            BiddingCandidate bc = (BiddingCandidate) ad;
            if (bc.isBiddingSupported()) {
                price = bc.getBiddingECPM().or(0);
            }
        }

        if (adType == 84029557) {
            RangeScoreStore.getInstance().putScore(parameter.placementId, price);
        }

        if (adType == 84029813 || adType == 84029557) {
            bundle.putInt(StringDecoder.decode(""), RangeScoreStore.getInstance().getScore());
        }

        bundle.putDouble(StringDecoder.decode(""), price);

        final int code = parameter.statusCode.getCode();
        bundle.putInt(StringDecoder.decode(""), code);

        return this;
    }
}
