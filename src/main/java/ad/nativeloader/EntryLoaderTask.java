package ad.nativeloader;

import app.ads.mediation.core.time.Clock;
import app.ads.loader.AdConfig;
import app.ads.mediation.loader.model.EntryParams;
import app.ads.core.impl.common.SdkInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory that builds a new AdConfig from page fields and entry parameters each time
 * it is invoked.
 */
public final class EntryLoaderTask extends Lambda<AdConfig> implements Function0<AdConfig> {
    public final String pageName;
    public final String pageTitle;
    public final EntryParams entryParams;
    public final Long pageId;

    public EntryLoaderTask(String str, String str2, EntryParams entryParams, Long l) {
        super(0);
        this.pageName = str;
        this.pageTitle = str2;
        this.entryParams = entryParams;
        this.pageId = l;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AdConfig invoke() {
        // Argument order differs from the other factories: the timestamp comes before entryParams,
        // and pageId is last.
        return new AdConfig(SdkInfo.getVersion(), this.pageName, this.pageTitle, Clock.INSTANCE.now(), this.entryParams, this.pageId);
    }
}
