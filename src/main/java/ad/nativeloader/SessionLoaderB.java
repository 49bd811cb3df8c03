package ad.nativeloader;

import ads.splash2.AdPlacement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ads.loader.core.time.TimeSource;
import app.ads.core.impl.common.SdkInfo;

/**
 * Zero-argument factory for an AdPlacement; it takes the same page fields as SessionLoaderA
 * and passes them in the same order.
 */
public final class SessionLoaderB extends Lambda<AdPlacement> implements Function0<AdPlacement> {
    public final String pageName;
    public final String pageTitle;
    public final Long pageId;

    public SessionLoaderB(String str, String str2, Long l) {
        super(0);
        this.pageName = str;
        this.pageTitle = str2;
        this.pageId = l;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AdPlacement invoke() {
        // The timestamp comes from the clock at invoke time, so each call gives a new holder
        // stamped with its own build time.
        return new AdPlacement(SdkInfo.getSdkId(), this.pageName, this.pageTitle, TimeSource.INSTANCE.currentTimeMillis(), this.pageId);
    }
}
