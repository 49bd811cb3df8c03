package ads.bidding.bundle;

import android.text.TextUtils;

import com.google.common.base.Optional;

import ad.mediation.base.AdBaseParameter;
import app.ads.core.impl.common.SdkInfo;
import app.common.util.StringDecoder;

public class ReportEvent extends BaseEvent {

    public ReportEvent() {
        super(84020341);
    }

    public ReportEvent withParams(AdBaseParameter ad, long duration, AdDownloadStep type) {

        if (ad == null) {
            return this;
        }

        bundle.putString(StringDecoder.decode(""), ad.adId);
        bundle.putString(StringDecoder.decode(""), ad.adNetwork);
        bundle.putString(StringDecoder.decode(""), ad.placementId);
        bundle.putString(StringDecoder.decode(""), ad.adNetwork);
        bundle.putLong(StringDecoder.decode(""), duration);
        bundle.putString(StringDecoder.decode(""), ad.sortOrder);
        bundle.putString(StringDecoder.decode(""), ad.adFormat);
        bundle.putString(StringDecoder.decode(""), "" + ad.count);
        bundle.putString(StringDecoder.decode(""), "" + ad.sourceTag);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(ad.enabled ? "" : ""));
        bundle.putString(StringDecoder.decode(""), type.name);

        final String sdkVersion = SdkInfo.getSdkVersion();
        if (!TextUtils.isEmpty(sdkVersion)) {
            bundle.putString(StringDecoder.decode(""), sdkVersion);
        }

        final String sdkBuild = SdkInfo.getSdkId();
        if (!TextUtils.isEmpty(sdkBuild)) {
            bundle.putString(StringDecoder.decode(""), sdkBuild);
        }

        final Optional<String> subtitle = Optional.fromNullable(ad.subtitle);
        if (subtitle.isPresent()) {
            bundle.putString(StringDecoder.decode(""), subtitle.get());
        }

        final Optional<String> detail = Optional.fromNullable(ad.extra);
        if (detail.isPresent()) {
            bundle.putString(StringDecoder.decode(""), detail.get());
        }

        return this;
    }

    @Override
    public void onBeforeSend() {

    }

}
