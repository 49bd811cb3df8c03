/*
 * Inserts native ads into a RecyclerView feed at positions worked out from a data start offset, a
 * configured start count and interval, and the layout's span count. start resets state and calls
 * tryLoad, which waits for setDataStartPosition, then loads the slot ad or takes a cached
 * presenter and hands it to requestShow. requestShow picks the next free position and posts
 * onAdReady on the UI thread. A scroll listener, added on the first start in FLOW mode, calls
 * checkScrollLoad whenever scrolling stops, to place further ads. lastAdPosition and
 * loadedPositions record where ads went, and destroy nulls context and container so the methods
 * guarded by isDestroyed return early.
 */
package ad.flow.core.feed.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ad.callback.AdDismissCallback;
import ad.callback.NativeAdViewLoadListener;

import app.analytics.event.AnalyticsEvents;
import app.ads.core.impl.common.AdError2;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;
import app.download.entry.AdSlotInfo;
import ads.interstitial.AdKeys;
import ads.interstitial.PickCloudAdConfig;
import com.minotia.ui.lib.nativead.bean.NativeAdBean;
import adsdk.mediation.request.view.AdSlotRequestOptions;
import adsdk.mediation.request.view.AdLoader;
import ad.flow.nativead.EntryCache;
import adsdk.mediation.request.model.AdRequestKind;
import sdk.mediation.request.view.AdMediationGate;
import adsdk.mediation.request.view.NativeAdPresenter;

// 在 RecyclerView 信息流中按间隔插入原生广告
public class FeedNativeAdInserter {
    
    /**
     * Receives ad callbacks on the UI thread; it is null after destroy, and then notifyAdLoaded,
     * notifyAdShown and requestShow do nothing.
     */
    public AdListener listener;
    /**
     * Only a RecyclerView yields positions, span count and item count; any other ViewGroup makes
     * those helpers return their fallback values.
     */
    public ViewGroup container;
    /**
     * Controls isEnabled, the start parameter, the refresh interval and the preload switch, and is
     * compared with the page index in onPageSelected.
     */
    public int slotId;
    public String placementKey;
    public String adUnitId;
    /**
     * Controls canPreload and the interval parameter, and is stored in the beans built by
     * requestShow, buildNativeAd and insertAdIntoList.
     */
    public int configId;
    public Context context;
    
    // state
    public int dataStartPosition = -1;
    public NativeAdPresenter currentPresenter;
    /**
     * Position of the last placed ad; reset sets -1, which makes computeNextPosition fall back to
     * computeAdPosition.
     */
    public int lastAdPosition;
    /**
     * False while the list scrolls; requestShow then returns the presenter to the cache instead of
     * placing it.
     */
    public boolean isIdle = true;
    public boolean isFirstLoad = true;
    /**
     * Set when a load is attempted before the data start is known; setDataStartPosition clears it
     * and replays tryLoad.
     */
    public boolean waitingForStart = false;
    public boolean isPaused = false;
    public boolean needsReload = false;
    /**
     * Set by onPageSelected; while true, reloadIfNeeded does nothing.
     */
    public boolean isDisplayed;
    /**
     * Positions already handed to the listener; isNotLoaded checks it so requestShow does not
     * reuse a slot.
     */
    public List<Integer> loadedPositions;
    /**
     * Uptime millis of the last presenter from loadAdForSlot; 0 means none yet, so isReloadDue
     * returns true.
     */
    public long lastLoadTime;
    /**
     * Cache key made from adUnitId; every EntryCache put and get in this class uses it.
     */
    public String adAlias;
    public String slotAlias;
    /**
     * Subtracted from the adapter count so footer rows never count as feed items.
     */
    public int footerCount;
    /**
     * Wall-clock millis of the last idle event that checkScrollLoad accepted.
     */
    public long lastScrollTime;
    /**
     * Idle events less than 100 ms after the last accepted one are ignored.
     */
    private static final long GAP_TIME = 100;
    
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Placement is tried only once scrolling comes to rest; any other state marks the list
            // busy.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isIdle = true;
                checkScrollLoad();
            } else {
                isIdle = false;
            }
        }
    };
    
    // 模板样式
    public TemplateFeedPresenter baseScale = TemplateFeedPresenter.FLOW; // default FLOW
    /**
     * FLOW lets addScrollListener attach; GALLERY is stamped on beans from buildNativeAd.
     */
    public enum TemplateFeedPresenter {
        FLOW,
        GALLERY
    }

    public interface AdListener {
        void onAdReady(int position, NativeAdBean ad, boolean isFirstLoad);
        void onAdShown(int position, NativeAdBean ad);
    }

    public FeedNativeAdInserter(Context context, int slotId, String placementKey, int configId, String adUnitId,
                     @Nullable String slotAlias, AdListener listener, ViewGroup container) {
        this.context = context;
        this.slotId = slotId;
        this.placementKey = placementKey;
        this.adUnitId = adUnitId;
        this.configId = configId;
        this.listener = listener;
        this.container = container;
        this.loadedPositions = new ArrayList<>();

        // Placement and unit ids are turned into cache keys once, up front.
        this.slotAlias = AdCallbackHelper.getInstance().toCacheKey(placementKey);
        this.adAlias = AdCallbackHelper.getInstance().toCacheKey(adUnitId);

        // Warms the caches for the slot and the unit as soon as the inserter exists.
        init();
    }

    public static void preloadAdUnit(String code) {
        // 预加载逻辑
        EntryCache.preload(code);
    }

    public final void preloadAdUnit() {
        // 预加载逻辑
        preloadAdUnit(adUnitId);
    }

    /**
     * The listener call and the show event both run on the UI thread; the placement name comes
     * from the bean's index, not from position.
     */
    public final void notifyAdLoaded(int position, NativeAdBean ad, boolean isFirstLoad) {
        if (null != listener) {
            Task.call(() -> {
                listener.onAdReady(position, ad, isFirstLoad);
                String placeKey = AdKeys.getPlacementName(ad.getIndex());
                String slotAlias = AdCallbackHelper.getInstance().toCacheKey(placeKey);
                reportAdEvent(placeKey, slotAlias, "ad_show", ad.getNativeAd(), null);
                return null;
            }, Task.UI_THREAD_EXECUTOR);

        }
    }

    public final void notifyAdShown(int position, NativeAdBean ad) {
        if (null != listener) {
            Task.call(() -> {
                listener.onAdShown(position, ad);
                String placeKey = AdKeys.getPlacementName(ad.getIndex());
                String slotAlias = AdCallbackHelper.getInstance().toCacheKey(placeKey);
                reportAdEvent(placeKey, slotAlias, "ad_show", ad.getNativeAd(), null);
                return null;
            }, Task.UI_THREAD_EXECUTOR);

        }
    }

    /**
     * Worked example: lastAdPosition 10, interval 3, span 2 gives 10 + 6 + 1 = 17; if item 20 is
     * visible it becomes 21. With no previous ad, the first-ad position is used as is.
     */
    public final int computeNextPosition() {
        int firstVisiblePosition = findFirstVisiblePosition();
        int lastVisiblePosition = findLastVisiblePosition();
        int spanCount = getSpanCount();
        int nextPosition;
        if (lastAdPosition == -1) {
            nextPosition = computeAdPosition();
        } else {
            int adInterval = PickCloudAdConfig.getInstance().getNativeIntervalParam(configId);
            nextPosition = lastAdPosition + (adInterval * spanCount) + 1;
        }
        if (nextPosition <= lastVisiblePosition && lastAdPosition != -1) {
            nextPosition = lastVisiblePosition + 1;
        }
        // Past the end of the data, or with nothing visible, it falls back to lastAdPosition,
        // which is already recorded, so requestShow rejects it.
        if ((nextPosition > getAdapterItemCount()) || (lastVisiblePosition < 0)) {
            nextPosition = lastAdPosition;
        }
        return nextPosition;
    }

    /**
     * Example: interval 30000 and lastLoadTime 1000 make a reload due at uptime 31000; an interval
     * of 0 turns refresh off after the first load.
     */
    public final boolean isReloadDue() {
        if (lastLoadTime == 0) {
            return true;
        }
        long cacheInterval = PickCloudAdConfig.getInstance().getNativeBannerRefreshInterval(slotId);
        if (cacheInterval == 0) {
            return false;
        }
        long interval = SystemClock.uptimeMillis() - (lastLoadTime + cacheInterval);
        return interval >= 0;
    }

    /**
     * Checks run in order: busy scroll, unknown start, destroyed, no listener, position taken. In
     * the first, second and last cases the presenter goes back to the cache unless it has already
     * recorded an impression.
     */
    public final synchronized void requestShow(NativeAdPresenter presenter, boolean isFirstLoad) {
        if (null == presenter) {
            return;
        }
        if (!isIdle) {
            if (!presenter.isImpressionRecorded()) {
                // 放回缓存
                EntryCache.put(adAlias, presenter);
            }
            return;
        }
        // Recording the wait here lets a later setDataStartPosition replay tryLoad.
        waitingForStart = dataStartPosition == -1;
        if (waitingForStart) {
            if (!presenter.isImpressionRecorded()) {
                // 放回缓存
                EntryCache.put(adAlias, presenter);
            }
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (null == listener) {
            return;
        }
        int position = computeNextPosition();
        if (position >= 0 && !isNotLoaded(position)) {
            // 位置已填充过，放回缓存
            if (!presenter.isImpressionRecorded()) {
                EntryCache.put(adAlias, presenter);
            }
            return;
        }
        notifyAdLoaded(position, new NativeAdBean(configId, presenter), isFirstLoad);
        // The position is recorded only after the listener is notified, so the next call steps
        // past it.
        lastAdPosition = position;
        if (Objects.nonNull(loadedPositions)) {
            loadedPositions.add(lastAdPosition);
        }
    }

    /**
     * GridLayoutManager is a LinearLayoutManager and is handled by the first branch; for a
     * staggered grid the first span's entry is used. It returns 0 when nothing applies.
     */
    public final int findFirstVisiblePosition() {
        if (isDestroyed()) {
            return 0;
        }
        if (container instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) container).getLayoutManager();

            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                if (positions.length > 0) {
                    return positions[0];
                }
            }
        }
        return 0;
    }

    /**
     * If the cache is empty, a presenter built with a null second argument stands in, so a bean is
     * always returned, marked GALLERY.
     */
    public NativeAdBean buildNativeAd() {
        NativeAdPresenter presenter = requestAd();
        if (null == presenter) {
            presenter = new NativeAdPresenter(context, null);
        }

        NativeAdBean nativeAd = new NativeAdBean(configId, presenter);
        nativeAd.setFlowType(TemplateFeedPresenter.GALLERY);
        return nativeAd;
    }

    /**
     * Handles a freshly loaded slot ad: it binds click and close reporting and stamps
     * lastLoadTime. With no pending preload and no current presenter, the ad goes out as a first
     * load through onAdReady; otherwise through onAdShown. Both use the first-ad position.
     */
    public final void onPresenterReady(NativeAdPresenter presenter, int position) {
        if (null == presenter) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        String placeKey = AdKeys.getPlacementName(position);
        String slotAlias = AdCallbackHelper.getInstance().toCacheKey(placeKey);
        bindAdListener(presenter, placeKey, slotAlias);
        this.lastLoadTime = SystemClock.uptimeMillis();
        if (!hasPendingAd() && currentPresenter == null) {
            // 首次展示
            currentPresenter = presenter;
            NativeAdBean nativeAd = new NativeAdBean(position, presenter);
            notifyAdLoaded(computeAdPosition(), nativeAd, true);
        } else {
            // 缓存 展示数据
            currentPresenter = presenter;
            NativeAdBean nativeAd = new NativeAdBean(position, presenter);
            notifyAdShown(computeAdPosition(), nativeAd);
        }
    }

    /**
     * Runs only once the adapter holds more items than the first-ad position; needsReload is
     * cleared after reloadIfNeeded because that method needs it still true.
     */
    public void refreshAdIfNeeded() {
        if (isDestroyed()) {
            return;
        }
        if (needsReload && getAdapterItemCount() > computeAdPosition()) {
            reloadIfNeeded();
            needsReload = false;
        }
    }

    public NativeAdPresenter getOrCreatePresenter() {
        if (currentPresenter == null && context != null) {
            currentPresenter = new NativeAdPresenter(context, null);
        }
        return currentPresenter;
    }

    /**
     * Example: 50 items, interval 3, span 2 stop loading once lastAdPosition reaches 44; otherwise
     * more is wanted when the last ad lies above the last visible item.
     */
    public final boolean shouldLoadMore() {
        if (dataStartPosition == -1) {
            return false;
        }
        int interval = PickCloudAdConfig.getInstance().getNativeIntervalParam(configId);
        if (lastAdPosition >= (getAdapterItemCount() - (interval * getSpanCount()))) {
            return false;
        }
        int lastVisible = findLastVisiblePosition();
        return lastAdPosition < lastVisible;
    }

    /**
     * Uses the inserter's own context if it is an Activity, else the container's, and treats
     * nulled references as destroyed.
     */
    public final boolean isDestroyed() {
        if (context == null || container == null) {
            return true;
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        if ((container.getContext() instanceof Activity)) {
            return ((Activity) container.getContext()).isFinishing();
        }
        return false;
    }

    /**
     * Grid is tested before Linear only for clarity; for a staggered grid the last span's entry is
     * taken.
     */
    public final int findLastVisiblePosition() {
        if (isDestroyed()) {
            return 0;
        }
        if (container instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) container).getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                if (positions.length > 0) {
                    return positions[positions.length - 1];
                }
            }
        }
        return 0;
    }

    public final int getAdapterItemCount() {
        if (container instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) container).getAdapter();
            // An empty or missing adapter gives 0 rather than a negative count from the footers.
            if (adapter != null && adapter.getItemCount() > 0) {
                return adapter.getItemCount() - footerCount;
            }
        }
        return 0;
    }

    public void clearPresenter() {
        currentPresenter = null;
    }

    /**
     * Example: enabled, start parameter 4, span 2, data start 3 gives 3 + 2 * 3 = 9; when
     * disabled, the interval replaces start - 1.
     */
    public int computeAdPosition() {
        int adCount = isEnabled() ? PickCloudAdConfig.getInstance().getNativeStartParam(slotId) - 1 : PickCloudAdConfig.getInstance().getNativeIntervalParam(configId);
        int spanCount = getSpanCount();
        return dataStartPosition + (spanCount * adCount);
    }

    /**
     * True when the position is not recorded; a null list gives false, so after destroy every
     * position counts as taken.
     */
    public final boolean isNotLoaded(int position) {
        if (loadedPositions == null) {
            return false;
        }
        for (int i = 0; i < loadedPositions.size(); i++) {
            int lastPosition = loadedPositions.get(i);
            if (position == lastPosition) {
                return false;
            }
        }
        return true;
    }

    public final void checkScrollLoad() {
        long currentTime = System.currentTimeMillis();
        // abs also throttles if the wall clock jumps backwards.
        if (Math.abs(currentTime - lastScrollTime) < GAP_TIME) {
            return;
        }
        lastScrollTime = currentTime;
        // 是否加载更多
        if (shouldLoadMore()) {
            // 可加载
            if (!canPreload()) {
                return;
            }
            NativeAdPresenter presenter = requestAd();
            if (null != presenter) {
                // 立即展示
                requestShow(presenter, true);
            }
        }
    }

    /**
     * Gates on the unit side (configId and adUnitId), while isEnabled gates on the slot side; an
     * active mediation gate blocks both.
     */
    public final boolean canPreload() {
        if (AdMediationGate.isActive()) {
            return false;
        }
        if ((configId == 0) || TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        PickCloudAdConfig config = PickCloudAdConfig.getInstance();
        return config.isAdEnabled(configId);
    }

    public final void reportAdEvent(String placeKey, String slotAlias, String event, NativeAdPresenter presenter, String code) {
        // The source type is logged only when a presenter is given.
        AnalyticsEvents.logNamedEvent("operation_native_ad", null, event, placeKey, slotAlias, null, "native", null,
                code, presenter == null ? null : presenter.getSourceType());
    }

    /**
     * Moves the last ad one row up and records the new index too, unless it is negative; the old
     * index stays recorded.
     */
    public void decrementPosition() {
        lastAdPosition = lastAdPosition - 1;
        if (Objects.nonNull(loadedPositions) && lastAdPosition >= 0) {
            loadedPositions.add(lastAdPosition);
        }
    }

    public void markNeedsReload() {
        needsReload = true;
    }

    public void onPageSelected(int currentPosition) {
        isDisplayed = currentPosition == slotId;
    }

    /**
     * Builds a NATIVE request with priority 1 and 40 rows on the application context. The callback
     * is registered before load, and the request event is logged after load is called. A null
     * error is reported as code "-1"; a success goes through onPresenterReady with slotId and is
     * reported as "200".
     */
    public final void loadAdForSlot(int slotId, String placeKey, String slotAlias) {
        if (isDestroyed()) {
            return;
        }
        String slotName = AdCallbackHelper.getInstance().toSlotId(placeKey);
        AdSlotRequestOptions.Builder builder = new AdSlotRequestOptions.Builder(AdRequestKind.NATIVE);
        builder.setPriority(1);
        builder.setRows(40);
        AdSlotRequestOptions adSlotRequestOptions = builder.build();
        AdLoader loader = new AdLoader(context.getApplicationContext(), adAlias, slotName, adSlotRequestOptions);
        
        loader.dispatchStatus(new NativeAdViewLoadListener() {
            @Override
            public void onAdLoadFailed(@NonNull AdError2 adError2, @Nullable AdSlotInfo slotInfo) {
                String code = Objects.isNull(adError2) ? "-1" : adError2.code;
                reportAdEvent(placeKey, slotAlias, "ad_fill_code", null, code);
            }

            @Override
            public void onAdLoaded(@NonNull NativeAdPresenter presenter, boolean isFirstLoad) {
                onPresenterReady(presenter, slotId);
                reportAdEvent(placeKey, slotAlias, "ad_fill_code", presenter, "200");
            }

            @Override
            public void onAdClicked(@Nullable AdSlotInfo slotInfo) {
            }
        });

        loader.load();
        reportAdEvent(placeKey, slotAlias, "ad_request", null, null);

    }

    /**
     * source is not read. Adapters not yet longer than the first-ad position are skipped.
     */
    public final void tryLoad(String source) {
        if (dataStartPosition == -1) {
            waitingForStart = true;
            return;
        }
        if (getAdapterItemCount() <= computeAdPosition()) {
            return;
        }
        if (isEnabled()) {
            // 加载广告
            if (lastAdPosition == -1) {
                loadAd();
            }
            // 基于 位置信息
            if (lastAdPosition == -1) {
                lastAdPosition = computeAdPosition();
                if (Objects.nonNull(loadedPositions)) {
                    loadedPositions.add(lastAdPosition);
                }
            }
        }

        if (canPreload()) {
            NativeAdPresenter presenter = requestAd();
            if (null != presenter) {
                // 立即展示
                requestShow(presenter, true);
            }
        }
    }

    /**
     * Replays a deferred tryLoad at most once per wait.
     */
    public void setDataStartPosition(int position) {
        this.dataStartPosition = position;
        if (waitingForStart) {
            waitingForStart = false;
            tryLoad("setRecyclerViewDataStartPosition");
        }
    }

    /***
     * 启动：重置状态并加载广告
     */
    public void start() {
        // reset sets dataStartPosition to -1, so the tryLoad here only marks the wait; placement
        // happens after the next setDataStartPosition. The scroll listener is added on the first
        // start only.
        if (!canPreload() && !isEnabled()) {
            return;
        }
        reset();
        tryLoad("loadNativeAd()");
        if (isFirstLoad) {
            isFirstLoad = false;
            addScrollListener();
        }
    }

    /**
     * Returns 0 when destroyed; paused forces 1 whatever the layout reports.
     */
    public final int getSpanCount() {
        if (isDestroyed()) {
            return 0;
        }
        int spanCount = 1;

        if (container instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) container).getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            if (layoutManager == null) {
                spanCount = 1;
            }
        }

        if (isPaused) {
            return 1;
        }
        return spanCount;
    }

    public final boolean isEnabled() {
        if (AdMediationGate.isActive()) {
            return false;
        }
        if ((slotId == 0) || TextUtils.isEmpty(placementKey)) {
            return false;
        }
        PickCloudAdConfig config = PickCloudAdConfig.getInstance();
        return config.isAdEnabled(slotId);
    }

    /**
     * Preloads the slot by placementKey and the unit by adUnitId, each only if its gate passes.
     */
    public final void init() {
        if (isEnabled()) {
            // 预加载广告
            preloadAdUnit(placementKey);
        }
        if (canPreload()) {
            preloadAdUnit();
        }
    }

    /**
     * The cloud switch is looked up by slotId as a string.
     */
    public final boolean isPreloadAvailable() {
        // 从 广告云端配置 预加载开关
        return PickCloudAdConfig.getInstance().isPreloadEnabled(String.valueOf(slotId));
    }

    public boolean hasPendingAd() {
        return isEnabled() && isPreloadAvailable();
    }

    /**
     * Leaves currentPresenter, needsReload and lastLoadTime untouched.
     */
    public final void reset() {
        isIdle = true;
        lastAdPosition = -1;
        dataStartPosition = -1;
        if (loadedPositions != null) {
            loadedPositions.clear();
        }
    }

    /**
     * Needs all of these: slot enabled, data start known, reload flagged, page not displayed, and
     * refresh interval elapsed.
     */
    public final void reloadIfNeeded() {
        if (!isEnabled()) {
            return;
        }
        if (dataStartPosition == -1) {
            return;
        }
        if (!needsReload || isDisplayed) {
            return;
        }
        if (!isReloadDue()) {
            return;
        }
        // 重新拉取广告
        loadAd();
    }

    public final void loadAd() {
        loadAdForSlot(slotId, placementKey, slotAlias);
    }

    /**
     * On a cache hit, click reporting is bound and "200" logged; on a miss, a preload starts for a
     * later call and null is returned with "-1".
     */
    public final NativeAdPresenter requestAd() {
        reportAdEvent(adUnitId, adAlias, "ad_request", null, null);
        // 从缓存中获取预加载的广告
        NativeAdPresenter presenter = EntryCache.get(adAlias);
        if (null == presenter) {
            // 加载原生广告数据
            preloadAdUnit();
            reportAdEvent(adUnitId, adAlias, "ad_fill_code", null, "-1");
            return null;
        }
        bindAdListener(presenter, adUnitId, adAlias);
        reportAdEvent(adUnitId, adAlias, "ad_fill_code", presenter, "200");
        return presenter;
    }

    /**
     * Dismiss is ignored; click logs ad_click and close logs ad_impression, under the given
     * placement and alias.
     */
    public final void bindAdListener(NativeAdPresenter presenter, String placeKey, String slotAlias) {
        if (null == presenter) {
            return;
        }
        presenter.setCurrentAd(new AdDismissCallback() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(placeKey, slotAlias, "ad_click", presenter, null);
            }

            @Override
            public void onAdClosed() {
                reportAdEvent(placeKey, slotAlias, "ad_impression", presenter, null);
            }
        });
    }

    public final void addScrollListener() {
        if (isDestroyed()) {
            return;
        }
        // Only FLOW feeds load more on scroll.
        if (container instanceof RecyclerView && baseScale == TemplateFeedPresenter.FLOW) {
            ((RecyclerView) container).addOnScrollListener(scrollListener);
        }
    }

    public final void removeScrollListener() {
        if (isDestroyed()) {
            return;
        }
        if (container instanceof RecyclerView) {
            ((RecyclerView) container).removeOnScrollListener(scrollListener);
        }
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public void destroy() {
        // 重置状态
        reset();
        // 移除监听
        removeScrollListener();
        // 清空引用
        container = null;
        // 安全清空列表
        if (loadedPositions != null) {
            loadedPositions.clear();
            loadedPositions = null;
        }
        // 清空其他资源
        currentPresenter = null;
        listener = null;
        adAlias = null;
        adUnitId = null;
        context = null;
    }

    public void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    /**
     * Returns the input list itself when rejected; otherwise a copy. Example: 5 items, position 3,
     * interval 4 gives 7, clamped to 5, so the ad is appended.
     */
    public List<Object> insertAdIntoList(List<Object> items, int position) {
        if ((null == items) || (position < 0) || !canPreload()) {
            return items;
        }
        List<Object> result = new ArrayList<>(items);
        int adInterval = PickCloudAdConfig.getInstance().getNativeIntervalParam(configId);
        int insertPosition = position + adInterval;
        if (insertPosition > result.size()) {
            insertPosition = result.size();
        }
        NativeAdPresenter feedPresenter = new NativeAdPresenter(context, null);
        NativeAdBean nativeAd = new NativeAdBean(configId, feedPresenter);
        result.add(insertPosition, nativeAd);
        return result;
    }
}
