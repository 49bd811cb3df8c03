package ad.nativeloader;

import app.ads.loader.core.time.TimeSource;
import app.ad.mediation.nativeloader.network.NativeAdConfig;
import app.ad.mediation.nativeloader.network.AdSize;
import app.ads.core.impl.common.SdkInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory that builds a fresh NativeAdConfig each time it is invoked; the page fields are
 * captured once at construction and reused on every call.
 */
public final class PageFetchTask extends Lambda<NativeAdConfig> implements Function0<NativeAdConfig> {

   public final AdSize pageSource;
   public final String pageName;
   public final String pageTitle;
   public final Long pageId;

   public PageFetchTask(AdSize pageSource, String str, String str2, Long l) {
      super(0);
      this.pageSource = pageSource;
      this.pageName = str;
      this.pageTitle = str2;
      this.pageId = l;
   }

   @Override // kotlin.jvm.functions.Function0
   public final NativeAdConfig invoke() {
      // The clock is read inside invoke, so each loader is stamped with the time it was built, not
      // when this task was created.
      return new NativeAdConfig(this.pageSource, SdkInfo.getSdkId(), this.pageName, this.pageTitle, TimeSource.INSTANCE.currentTimeMillis(), this.pageId);
   }
}
