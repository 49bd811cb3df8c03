package ad.nativeloader;

import app.ads.mediation.core.time.Clock;
import app.ads.loader.AdLoader;
import app.ads.mediation.loader.model.PageSource;
import app.ads.core.impl.common.SdkInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory that builds a fresh AdLoader each time it is invoked; the page fields are
 * captured once at construction and reused on every call.
 */
public final class PageFetchTask extends Lambda<AdLoader> implements Function0<AdLoader> {

   public final PageSource pageSource;
   public final String pageName;
   public final String pageTitle;
   public final Long pageId;

   public PageFetchTask(PageSource pageSource, String str, String str2, Long l) {
      super(0);
      this.pageSource = pageSource;
      this.pageName = str;
      this.pageTitle = str2;
      this.pageId = l;
   }

   @Override // kotlin.jvm.functions.Function0
   public final AdLoader invoke() {
      // The clock is read inside invoke, so each loader is stamped with the time it was built, not
      // when this task was created.
      return new AdLoader(this.pageSource, SdkInfo.getVersion(), this.pageName, this.pageTitle, Clock.INSTANCE.now(), this.pageId);
   }
}
