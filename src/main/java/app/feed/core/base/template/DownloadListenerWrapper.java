package app.feed.core.base.template;

import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.common.core.util.material.model.sticker.base.StickerInfo;
import app.media.adapter.FeedAdapter;
import app.feed.core.base.unlock.UnlockRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadListenerWrapper extends Lambda implements Function1<String, Unit> {
    public final FeedAdapter $adapter;
    public final AdSettings $headerView;

    @Override
    public Unit invoke(String str) {
        onDownloaded(str);
        return Unit.INSTANCE;
    }

    public DownloadListenerWrapper(FeedAdapter feedAdapter, AdSettings adSettings) {
        super(1);
        this.$adapter = feedAdapter;
        this.$headerView = adSettings;
    }

    // Hands the downloaded item to the unlock rules and logs it.
    public final void onDownloaded(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        StickerInfo item = this.$adapter.findItemByKey(key);
        UnlockRules unlockRules = AdSettings.getUnlockRules(this.$headerView);
        if (unlockRules != null) {
            unlockRules.setItem(item);
        }
        if (item != null) {
            String itemId = item.getTitle();
            String categoryName = item.getCategory();
            String count = String.valueOf(item.getCount());
            String imageUrl = item.getUrl();
            AnalyticsEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), itemId, item.getId(), null, null, categoryName, count, imageUrl, StringDecoder.decode(""), null, null, StringDecoder.decode(""), 3120, null);
        }
    }
}
