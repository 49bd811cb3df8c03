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
public class AdRequestExtras extends AdReportEvent {
  public AdRequestExtras() {
    super(84030069);
  }

  @Override
  public void onSent() {

  }

  /**
   * The position settings whose second id the event is reported for.
   */
  public AdRequestExtras setLoader(@NonNull ad.mediation.core.config.AdSettings settings) {
    this.bundle.putString(StringDecoder.decode(""), settings.getSecondaryId().orNull());
    return this;
  }

  /**
   * 写入过滤值。
   */
  @NonNull
  public AdRequestExtras putFilterValues(@NonNull FilterOption filter) {
    this.bundle.putString(
        StringDecoder.decode(""),
        filter.getValues().orNull()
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
    this.bundle.putString(
            StringDecoder.decode(""),
            adType
    );
    this.bundle.putString(
            StringDecoder.decode(""),
            position
    );
    this.bundle.putString(
            StringDecoder.decode(""),
            urlID
    );
    this.bundle.putLong(
            StringDecoder.decode(""),
            resultTime
    );
    this.bundle.putString(
            StringDecoder.decode(""),
            requestInfoType
    );

    String sdkVersion = SdkInfo.getSdkVersion();
    if (!TextUtils.isEmpty(sdkVersion)) {
      this.bundle.putString(
              StringDecoder.decode(""),
              sdkVersion
      );
    }
    String sdkName = SdkInfo.getSdkName();
    if (!TextUtils.isEmpty(sdkName)) {
      this.bundle.putString(
              StringDecoder.decode(""),
              sdkName
      );
    }

    if (requestInfoType.equals(BiddingAdType.Format.VALUE)){
      this.bundle.putString(
              StringDecoder.decode(""),
              StringDecoder.decode(preLoad ? "" : "")
      );
    }

    if (adPageParam != null && !TextUtils.isEmpty(adPageParam.getPlacementId())) {
      this.bundle.putString(
              StringDecoder.decode(""),
              adPageParam.getPlacementId()
      );
    }

    if (!Strings.isNullOrEmpty(adMode)) {
      this.bundle.putString(
              StringDecoder.decode(""),
              adMode
      );
    }
    if (!Strings.isNullOrEmpty(adSource)) {
      this.bundle.putString(
              StringDecoder.decode(""),
              adSource
      );
    }
    if (resultCode != null) {
      this.bundle.putInt(
              StringDecoder.decode(""),
              resultCode
      );
    }
    if (statusCode != null) {
      this.bundle.putInt(
              StringDecoder.decode(""),
              statusCode
      );
    }
    if(adRevenueValue != null){
      this.bundle.putDouble(StringDecoder.decode(""),adRevenueValue);
    }
    if (adStatusCode != null) {
      this.bundle.putInt(
              StringDecoder.decode(""),
              adStatusCode.getCode()
      );
    }

    this.bundle.putInt(
            StringDecoder.decode(""),
            RangeScoreStore.getInstance().getScore()
    );
    return this;
  }
}
