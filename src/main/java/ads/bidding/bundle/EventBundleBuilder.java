package ads.bidding.bundle;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import app.cache.ads.model.RangeScoreStore;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdStatusCode;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.SdkInfo;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import app.common.util.StringDecoder;

public class EventBundleBuilder extends BaseEvent {

    public EventBundleBuilder() {
        super(84030325);
    }

    public EventBundleBuilder addParams(
            AdBaseParameter param,
            long currentTimeStamp,
            String result,
            boolean hasRealClick,
            String errorMsg,
            @Nullable AdStatusCode AdStatusCode,
            @Nullable Double outBiddingPrice) {
        if (param == null) {
            return this;
        }
        bundle.putInt(StringDecoder.get(""), RangeScoreStore.get().getScore());

        bundle.putBoolean(StringDecoder.get(""), AdResultType.DEFAULT.value.equals(result) || MessageFormatter.matches(errorMsg));

        bundle.putString(StringDecoder.get(""), param.adUnitId);
        bundle.putString(StringDecoder.get(""), param.adFormat);
        bundle.putString(StringDecoder.get(""), param.adNetwork);
        bundle.putLong(StringDecoder.get(""), currentTimeStamp);
        bundle.putLong(StringDecoder.get(""), param.getTimestamp());
        bundle.putString(StringDecoder.get(""), result);
        bundle.putString(StringDecoder.get(""), errorMsg);

        if (result.equals(AdResultType.DEFAULT.value)) {
            bundle.putString(StringDecoder.get(""), StringDecoder.get(hasRealClick ? "" : ""));
            if (param.style == AdStyle.BANNER) {
                bundle.putString(StringDecoder.get(""), param.sizeCode + "");
            }
            if (param.price != 0) {
                bundle.putDouble(StringDecoder.get(""), param.price);
            }
        }
        bundle.putString(StringDecoder.get(""), param.requestId);

        bundle.putString(StringDecoder.get(""), param.slotId);
        bundle.putString(StringDecoder.get(""), param.position + "");

        bundle.putString(StringDecoder.get(""), param.style.code + "");
        bundle.putString(StringDecoder.get(""), param.style.code + "");

        bundle.putInt(StringDecoder.get(""), param.rank);

        String SDK_ID = SdkInfo.getId();
        if (!TextUtils.isEmpty(SDK_ID)) {
            bundle.putString(StringDecoder.get(""), SDK_ID);
        }

        String SDK_NAME = SdkInfo.getName();
        if (!TextUtils.isEmpty(SDK_NAME)) {
            bundle.putString(StringDecoder.get(""), SDK_NAME);
        }

        Optional<String> titleOptional = param.getTitle();
        if (titleOptional.isPresent()) {
            bundle.putString(StringDecoder.get(""), titleOptional.get());
        }
        Optional<String> subTitleOptional = param.getSubtitle();
        if (subTitleOptional.isPresent()) {
            bundle.putString(StringDecoder.get(""), subTitleOptional.get());
        }

        if (outBiddingPrice != null) {
            bundle.putDouble(StringDecoder.get(""), outBiddingPrice);
        }

        if (AdStatusCode != null) {
            bundle.putInt(StringDecoder.get(""), AdStatusCode.getCode());
        }
        return this;
    }

    /**
     * Fills the load event of one ad source: its result code, whether it ended by timeout, the
     * cloud-control note of the source and the price it was ranked at.
     */
    public EventBundleBuilder setup(AdBaseParameter param, String placementJson, String resultCode, boolean timeout,
            String cloudControl, @Nullable AdStatusCode type, double price) {
        addParams(param, System.currentTimeMillis(), resultCode, false, cloudControl, type, price);
        bundle.putString(StringDecoder.get(""), placementJson);
        bundle.putBoolean(StringDecoder.get(""), timeout);
        return this;
    }

    @Override
    public void onSent() {

    }
}
