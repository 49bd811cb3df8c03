package ads.bidding.bundle;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import ad.mediation.base.AdStatusCode;
import app.ads.core.mediation.info.BiddingAdType;
import app.ads.core.impl.common.SdkInfo;
import app.mediation.ad.core.listener.AdBase;
import app.ads.core.model.FilterOption;
import app.cache.ads.model.RangeScoreStore;
import app.common.util.StringDecoder;

/**
 * 广告请求的请求参数。
 */
public class AdRequestExtras extends ActivityTracker {
  public AdRequestExtras() {
    super(84030069);
  }

  @Override
  public void onFinish() {

  }

  /**
   * 写入过滤值。
   */
  @NonNull
  public AdRequestExtras putFilterValues(@NonNull FilterOption filter) {
    this.extras.putString(
        StringDecoder.decode(""),
        (String) filter.getValues().orNull()
    );
    return this;
  }

  /**
   * 写入请求信息，可空参数仅在有值时写入。
   */
  public AdRequestExtras putRequestInfo(String adType, String position, String urlID, long resultTime,
                                        String requestInfoType, boolean preLoad, AdBase adPageParam, @Nullable String adMode,
                                        @Nullable String adSource, @Nullable Integer resultCode, @Nullable Integer statusCode,
                                        @Nullable AdStatusCode adStatusCode, @Nullable Double adRevenueValue) {
    this.extras.putString(
            StringDecoder.decode(""),
            adType
    );
    this.extras.putString(
            StringDecoder.decode(""),
            position
    );
    this.extras.putString(
            StringDecoder.decode(""),
            urlID
    );
    this.extras.putLong(
            StringDecoder.decode(""),
            resultTime
    );
    this.extras.putString(
            StringDecoder.decode(""),
            requestInfoType
    );

    String sdkVersion = SdkInfo.getSdkVersion();
    if (!TextUtils.isEmpty(sdkVersion)) {
      this.extras.putString(
              StringDecoder.decode(""),
              sdkVersion
      );
    }
    String sdkName = SdkInfo.getSdkName();
    if (!TextUtils.isEmpty(sdkName)) {
      this.extras.putString(
              StringDecoder.decode(""),
              sdkName
      );
    }

    if (requestInfoType.equals(BiddingAdType.Format.VALUE)){
      this.extras.putString(
              StringDecoder.decode(""),
              StringDecoder.decode(preLoad ? "" : "")
      );
    }

    if (adPageParam != null && !TextUtils.isEmpty(adPageParam.getPlacementId())) {
      this.extras.putString(
              StringDecoder.decode(""),
              adPageParam.getPlacementId()
      );
    }

    if (!Strings.isNullOrEmpty(adMode)) {
      this.extras.putString(
              StringDecoder.decode(""),
              adMode
      );
    }
    if (!Strings.isNullOrEmpty(adSource)) {
      this.extras.putString(
              StringDecoder.decode(""),
              adSource
      );
    }
    if (resultCode != null) {
      this.extras.putInt(
              StringDecoder.decode(""),
              resultCode
      );
    }
    if (statusCode != null) {
      this.extras.putInt(
              StringDecoder.decode(""),
              statusCode
      );
    }
    if(adRevenueValue != null){
      this.extras.putDouble(StringDecoder.decode(""),adRevenueValue);
    }
    if (adStatusCode != null) {
      this.extras.putInt(
              StringDecoder.decode(""),
              adStatusCode.getCode()
      );
    }

    this.extras.putInt(
            StringDecoder.decode(""),
            RangeScoreStore.getInstance().getScore()
    );
    return this;
  }
}
