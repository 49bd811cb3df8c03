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

    public ReportEvent withParams(AdBaseParameter ad, long duration, AbstractFunction type) {

        if (ad == null) {
            return this;
        }

        bundle.putString(StringDecoder.decode(""), ad.id);
        bundle.putString(StringDecoder.decode(""), ad.network);
        bundle.putString(StringDecoder.decode(""), ad.placement);
        bundle.putString(StringDecoder.decode(""), ad.network);
        bundle.putLong(StringDecoder.decode(""), duration);
        bundle.putString(StringDecoder.decode(""), ad.order);
        bundle.putString(StringDecoder.decode(""), ad.format);
        bundle.putString(StringDecoder.decode(""), "" + ad.count);
        bundle.putString(StringDecoder.decode(""), "" + ad.source.id);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(ad.enabled ? "" : ""));
        bundle.putString(StringDecoder.decode(""), type.name);

        final String sdkVersion = SdkInfo.getSdkVersion();
        if (!TextUtils.isEmpty(sdkVersion)) {
            bundle.putString(StringDecoder.decode(""), sdkVersion);
        }

        final String sdkBuild = SdkInfo.getSdkBuild();
        if (!TextUtils.isEmpty(sdkBuild)) {
            bundle.putString(StringDecoder.decode(""), sdkBuild);
        }

        final Optional<String> subtitle = ad.getSubtitle();
        if (subtitle.isPresent()) {
            bundle.putString(StringDecoder.decode(""), subtitle.get());
        }

        final Optional<String> detail = ad.getDetail();
        if (detail.isPresent()) {
            bundle.putString(StringDecoder.decode(""), detail.get());
        }

        return this;
    }

    @Override
    public void onBeforeSend() {

    }

}
