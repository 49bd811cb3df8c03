package ad.nativeloader;

import app.ads.mediation.core.context.AppContextHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ads.mediation.core.time.Clock;
import app.ads.core.impl.common.SdkInfo;

/**
 * Zero-argument factory for an AppContextHolder; it takes the same page fields as SessionLoaderA
 * and passes them in the same order.
 */
public final class SessionLoaderB extends Lambda<AppContextHolder> implements Function0<AppContextHolder> {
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
    public final AppContextHolder invoke() {
        // The timestamp comes from the clock at invoke time, so each call gives a new holder
        // stamped with its own build time.
        return new AppContextHolder(SdkInfo.getVersion(), this.pageName, this.pageTitle, Clock.INSTANCE.now(), this.pageId);
    }
}
