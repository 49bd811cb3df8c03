package ad.nativeloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ad.loader.listener.AdSpec;
import app.ads.loader.core.time.TimeSource;
import app.ads.core.impl.common.SdkInfo;

/**
 * Zero-argument factory for an AdSpec carrying the SDK id and page fields; each invoke
 * returns a new holder.
 */
public final class SessionLoaderA extends Lambda<AdSpec> implements Function0<AdSpec> {
    public final String pageName;
    public final String pageTitle;
    public final Long pageId;

    public SessionLoaderA(String str, String str2, Long l) {
        super(0);
        this.pageName = str;
        this.pageTitle = str2;
        this.pageId = l;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AdSpec invoke() {
        // The clock is read on every invoke, so repeated calls yield holders with different
        // timestamps.
        return new AdSpec(SdkInfo.getSdkId(), this.pageName, this.pageTitle, TimeSource.INSTANCE.currentTimeMillis(), this.pageId);
    }
}
