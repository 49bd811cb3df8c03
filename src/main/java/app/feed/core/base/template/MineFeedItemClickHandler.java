package app.feed.core.base.template;

import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.feed.core.mine.page.MineTabFragment;
import material.model.StickerMaterial;
import app.media.adapter.FeedAdapter;
import app.feed.core.base.unlock.UnlockRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MineFeedItemClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final FeedAdapter $adapter;
    public final MineTabFragment $headerView;

    @Override
    public Unit invoke(String str) {
        onDownloaded(str);
        return Unit.INSTANCE;
    }

    public MineFeedItemClickHandler(FeedAdapter feedAdapter, MineTabFragment mineTabFragment) {
        super(1);
        this.$adapter = feedAdapter;
        this.$headerView = mineTabFragment;
    }

    // Hands the downloaded item to the unlock rules and logs it.
    public final void onDownloaded(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        StickerMaterial item = this.$adapter.findItemByKey(key);
        UnlockRules unlockRules = MineTabFragment.getUnlockRules(this.$headerView);
        if (unlockRules != null) {
            unlockRules.setItem(item);
        }
        if (item != null) {
            String itemId = item.getTitle();
            String categoryName = item.getTopicName();
            String count = String.valueOf(item.getPrice());
            String imageUrl = item.getDownloadUrl();
            AnalyticsEvents.logSessionExposureTypedDefaults(StringDecoder.decode(""), StringDecoder.decode(""), itemId, item.getId(), null, null, categoryName, count, imageUrl, StringDecoder.decode(""), null, null, StringDecoder.decode(""), 3120, null);
        }
    }
}
