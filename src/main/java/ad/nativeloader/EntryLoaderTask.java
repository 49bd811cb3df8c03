/*
 * Captures the page fields and entry parameters once, then reads the SDK id and clock on each
 * invoke to build the SplashAdType.
 */
package ad.nativeloader;

import app.ads.loader.core.time.TimeSource;
import app.ad.loader.mediation.network.SplashAdType;
import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ads.core.impl.common.SdkInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory that builds a new SplashAdType from page fields and entry parameters each time
 * it is invoked.
 */
public final class EntryLoaderTask extends Lambda<SplashAdType> implements Function0<SplashAdType> {
    public final String pageName;
    public final String pageTitle;
    public final FallbackAdSlot entryParams;
    public final Long pageId;

    public EntryLoaderTask(String str, String str2, FallbackAdSlot entryParams, Long l) {
        // The arity 0 passed to Lambda matches the Function0 interface.
        super(0);
        this.pageName = str;
        this.pageTitle = str2;
        this.entryParams = entryParams;
        this.pageId = l;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SplashAdType invoke() {
        // The SDK id and time are read at each call rather than at construction, so repeated
        // invokes can carry different timestamps; entryParams goes last, after pageId.
        return new SplashAdType(SdkInfo.getSdkId(), this.pageName, this.pageTitle, TimeSource.INSTANCE.currentTimeMillis(), this.pageId, this.entryParams);
    }
}
