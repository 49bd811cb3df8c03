/*
 * Holds the templates of one tag tab, identified by position, and drives loading, click handling
 * and analytics for it. refresh, loadMore and, while loading is set, refreshIfLoading each end in
 * loadTemplateFeed, which hands launch a coroutine carrying the force flag and this presenter. The
 * static accessors expose position, lastLoadTime, loading, items and trackEvent to other code in
 * the package. onTemplateClick looks the clicked id up in items, logs an exposure event and opens
 * the template; release empties items.
 */
package app.mine.presenter.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.home.launch.TemplateLauncher;
import ui.loading.overlay.OverlayController;
import ui.loading.overlay.OverlayHost;
import app.ads.banner.adapter.TemplateFeedCallbacks;
import app.ads.banner.adapter.TemplateFeedPageView;
import app.camera.util.ClickThrottle;
import material.model.StickerMaterial;
import app.common.flow.purchase.base.BasePurchasePresenter;

import app.context.core.AppContextHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：标签模板Presenter
 */
public final class TemplateFeedPresenter
        extends BasePurchasePresenter
        implements OverlayController {
    /**
     * Start time sent to the cache only for TRUE loads; within this class only
     * access$setLastLoadTime writes it.
     */
    public long lastLoadTime;
    /**
     * Read here only by refreshIfLoading; written from outside through access$setLoading.
     */
    public boolean loading;
    // 当前标签位置
    public int position = -1;
    /**
     * The list onTemplateClick searches by id; access$getItems returns this same list, so outside
     * code that fills it changes what clicks can find.
     */
    public final ArrayList<StickerMaterial> items = new ArrayList<>();

    /**
     * Leaves position at -1 until the int constructor sets it.
     */
    public TemplateFeedPresenter() {}

    /**
     * Each accessor reads or writes the field directly, with no checks or copies.
     */
    public static final boolean access$getLoading(TemplateFeedPresenter presenter) {
        return presenter.loading;
    }

    public static final int access$getPosition(TemplateFeedPresenter presenter) {
        return presenter.position;
    }

    public static final void access$setLoading(TemplateFeedPresenter presenter, boolean loading) {
        presenter.loading = loading;
    }

    public static final long access$getLastLoadTime(TemplateFeedPresenter presenter) {
        return presenter.lastLoadTime;
    }

    public static final void access$trackEvent(TemplateFeedPresenter presenter, String eventName, String categoryId, String templateId) {
        presenter.trackEvent(eventName, categoryId, templateId);
    }

    public static final ArrayList access$getItems(TemplateFeedPresenter presenter) {
        return presenter.items;
    }

    /**
     * Each mask bit turns one argument into null: bit 1 eventName, bit 2 categoryId, bit 4
     * templateId; for example mask 5 keeps only categoryId.
     */
    public static void trackEvent$default(TemplateFeedPresenter presenter, String eventName, String categoryId, String templateId, int mask, Object marker) {
        presenter.trackEvent((mask & 1) != 0 ? null : eventName, (mask & 2) != 0 ? null : categoryId, (mask & 4) != 0 ? null : templateId);
    }

    public static final void access$setLastLoadTime(TemplateFeedPresenter presenter, long lastLoadTime) {
        presenter.lastLoadTime = lastLoadTime;
    }

    /**
     * Mask bit 1 replaces forceRefresh with null, so loadMore's call with mask 1 takes the plain
     * getTemplates path.
     */
    public static void loadTemplateFeed$default(TemplateFeedPresenter presenter, Boolean forceRefresh, int mask, Object marker) {
        presenter.loadTemplateFeed((mask & 1) != 0 ? null : forceRefresh);
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the cached templates are dropped.
        super.release();
        items.clear();
    }

    // 刷新
    public void refresh() {
        // FALSE selects the request from time 0 for the current position.
        loadTemplateFeed(Boolean.FALSE);
    }

    // 加载更多
    public void loadMore() {
        // Passes null with mask 1, which is the same as loadTemplateFeed(null).
        loadTemplateFeed$default(this, null, 1, null);
    }

    // 是否为空
    public final boolean isItemsEmpty() {
        return items.isEmpty();
    }

    public final void trackEvent(String eventName, String categoryId, String templateId) {
        // Only categoryId, eventName and templateId are filled from the arguments, and most other
        // positional slots are null.
        AnalyticsEvents.logNamedDetailedDefaults(StringDecoder.decode("BwZWIjITD18nCBIC"),
                null, null, null, null, null, null, null, categoryId, eventName, null, null, templateId,
                StringDecoder.decode("CQVUMDIRC14w"), null, 19710, null);
    }

    public final void loadTemplateFeed(Boolean forceRefresh) {
        // launch comes from the base presenter; this call starts the load and returns without
        // waiting for it.
        launch(new LoadTemplateFeedLambda(forceRefresh, this, null));
    }

    public void onTemplateClick(String id) {
        // Taps that ClickThrottle rejects are ignored before any lookup.
        if (!ClickThrottle.isClickable()) {
            return;
        }
        List list = items;
        // Finds the first item whose id equals id, null ids included; for ids [a, b, c] and id b
        // the index is 1, and no match leaves it at -1.
        int index = 0;
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((StickerMaterial) iterator.next()).getId(), id)) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // getOrNull returns null for an index out of range, which ends the click without logging.
        StickerMaterial template = CollectionsKt.getOrNull(items, index);
        if (template == null) {
            return;
        }
        // Exposure fields are tab position, template id, list index, title, type, topic name and
        // strategy, all as strings.
        String positionText = String.valueOf(position);
        String templateId = template.getId();
        String indexText = String.valueOf(index);
        String name = template.getTitle();
        String type = String.valueOf(template.getType());
        String category = template.getTopicName();
        String source = template.getStrategy();
        AnalyticsEvents.logSessionExposureTypedDefaults(StringDecoder.decode("FQ9UJQEAHlwKDgAYXQ=="),
                positionText, templateId, source, indexText, null, name, type, category, StringDecoder.decode("Ah9NOhgVNU0wABEGWCEI"),
                StringDecoder.decode("EQNaIRgTDw=="), null, null, 6176, null);
        // Launch uses the context from AppContextHolder rather than the view, and passes the topic
        // id as a string.
        Context context = AppContextHolder.getContext();
        TemplateLauncher.launch(context, id,
                String.valueOf(template.getTopicId()),
                template.getTitle());
    }

    // 重新加载
    public void refreshIfLoading() {
        // While loading is set, a TRUE load runs from lastLoadTime; otherwise no load starts and a
        // TemplateFeedPageView view, if present, gets its load callback shown with FALSE.
        if (loading) {
            loadTemplateFeed(Boolean.TRUE);
        } else {
            OverlayHost view = getView();
            TemplateFeedPageView host;
            if (view instanceof TemplateFeedPageView) {
                host = (TemplateFeedPageView) view;
            } else {
                host = null;
            }
            if (host != null) {
                TemplateFeedCallbacks.LoadCallback.show$default(host, Boolean.FALSE, null,
                        2, null);
            }
        }
    }

    /**
     * Sets the tab position after the default constructor, which leaves items empty.
     */
    public TemplateFeedPresenter(int position) {
        this();
        this.position = position;
    }
}
