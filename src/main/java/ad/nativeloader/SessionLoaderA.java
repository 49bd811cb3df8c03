package ad.nativeloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ads.mediation.core.session.SessionHolder;
import app.ads.mediation.core.time.Clock;
import app.ads.core.impl.common.SdkInfo;

/**
 * Zero-argument factory for a SessionHolder carrying the SDK version and page fields; each invoke
 * returns a new holder.
 */
public final class SessionLoaderA extends Lambda<SessionHolder> implements Function0<SessionHolder> {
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
    public final SessionHolder invoke() {
        // Clock.now is read on every invoke, so repeated calls yield holders with different
        // timestamps.
        return new SessionHolder(SdkInfo.getVersion(), this.pageName, this.pageTitle, Clock.INSTANCE.now(), this.pageId);
    }
}
