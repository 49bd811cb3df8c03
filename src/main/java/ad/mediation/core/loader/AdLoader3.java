package ad.mediation.core.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.lorvaria.mediation.bidding.BiddingPlatform;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import ad.loaded.core.ContextHolder;
import ad.mediation.core.ad.LoadTracker;
import app.mediation.ad.core.listener.AdBase;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.core.api.config.SourceType;
import ad.mediation.core.api.error.AdError;
import ad.mediation.core.api.error.LoadingState;
import ad.mediation.core.api.error.TimeUtils;
import ad.mediation.core.api.loaded.LoadListener;
import ad.mediation.core.api.loaded.LoadedAd;
import sdk.ads.core.ad.listener.AdStateListener;
import ad.mediation.core.bidding.AdSettings;
import ad.mediation.core.bidding.AlbumInfo;
import ad.mediation.core.bidding.BidResults;
import app.store.sync.prefs.RemoteConfig;
import ad.mediation.core.data.AdCache;
import ad.mediation.core.group.GroupConfig;
import app.image.loader.ImageLoader;
import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;
import ad.mediation.core.loader.model.TemplateFeedPresenter;
import ad.mediation.core.mediation.AdLoader;
import ad.mediation.core.pool.bid.AdPool;
import ad.mediation.core.pool.bid.AdPools;
import ads.bidding.bundle.AdRequestExtras;
import ads.bidding.bundle.EventCounter;
import ads.bidding.bundle.EventDispatcher;
import app.config.strategy.AdStrategyConfig;
import ad.mediation.core.strategy.PreloadConfig;
import ad.mediation.core.style.AdStyle;
import app.cache.data.util.ArrayUtils;
import app.cache.data.util.CollectionUtils;
import app.cache.data.util.MultiFetcher;
import ad.mediation.core.util.mediation.WeightedEntry;
import ad.mediation.core.util.mediation.WeightedPicker;

import app.common.util.StringDecoder;

/**
 * 广告加载器的基类，实现瀑布流逻辑
 *
 */
@SuppressLint("LongLogTag")
public abstract class AdLoader3<AdOption extends AdBase> extends BaseTapView implements AdSettings.EventHandler  {

    public String unitId;

    public Context context;
    public Handler handler;

    public List<List<AssetGroup>> adGroups;
    public AdStateListener adStateListener;

    public boolean isDestroyed;
    public boolean mIsLoading;
    public boolean mIsPreload;
    public boolean mBidHandled;
    public AndroidIdReader listener;


    @NonNull
    public final AdBaseParameter params;
    public final BiddingPlatform biddingPlatform = new BiddingPlatform();
    public TemplateFeedPresenter request;

    static {
        StringDecoder.decode("");
    }

    public AdLoader3(Context context, AdOption adBase, @NonNull AdBaseParameter params) {
        this.context = context;
        unitId = params.unitId;
        adGroups = new ArrayList<>();
        this.params = params;
        handler = new Handler(Looper.getMainLooper());
    }

    public abstract AdCache<LoadedAd> getAdCache();

    public final void doLoad(@NonNull AlbumInfo.Source item, int index, int sourceIndex) {
        if (isDestroyed) {
            return;
        }

        LoadedAd adOption = item.getAd();

        if (request != null) {
            SourceType type;
            switch (item.from()) {
                case WATERFALL:
                    type = SourceType.WATERFALL;
                    break;
                case BIDDING_GROUP:
                    type = SourceType.BIDDING_GROUP;
                    break;
                default: throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            AdRequestExtras extras = new AdRequestExtras();
            extras.fill(request.getRequestId(), params.positionId, params.groupInfo.getGroupId().orNull(),
                    TimeUtils.elapsed(request.getStartTime(), SystemClock.elapsedRealtime()),
                    LoadingState.LOAD_SUCCESS.code, item.isCache(), adOption, request.getSessionId().orNull(), request.getTraceId().orNull(),
                    sourceIndex, index, type, (double) item.getPrice().or(0));
            EventDispatcher.dispatch(extras);

            if (params.groupInfo.getReportMode() == GroupConfig.ReportMode.DUAL) {
                AdRequestExtras extras2 = new AdRequestExtras();
                extras2.fill(request.getRequestId(), params.positionId, params.groupInfo.getMirrorGroupId().orNull(),
                        TimeUtils.elapsed(request.getStartTime(), SystemClock.elapsedRealtime()),
                        LoadingState.GROUP_REPORT.code, item.isCache(), adOption, request.getSessionId().orNull(), request.getTraceId().orNull(),
                        sourceIndex, index, type, (double) item.getPrice().or(0));
                extras2.setGroupInfo(params.groupInfo);
                EventDispatcher.dispatch(extras2);
            }
        }

        if (listener == null && item.from() == BiddingPlatform.From.WATERFALL) {
            adOption.setPreloaded(true);
            getAdCache().put(adOption.getUnitId(), adOption.getPlacementId(), adOption);
        } else if(null != listener){
            listener.onLoaded(adOption, item.isCache());
            preloadImage(adOption);
        }
    }

    public final void handleResult(@NonNull AdError type, @Nullable AdSlotInfo ad, boolean shouldResetLoading) {
        if (isDestroyed) {
            return;
        }
        if (listener != null) {
            if (shouldResetLoading && request != null) {
                AdRequestExtras extras = new AdRequestExtras();
                extras.fill(request.getRequestId(), params.positionId, params.groupInfo.getGroupId().orNull(),
                        TimeUtils.elapsed(request.getStartTime(), SystemClock.elapsedRealtime()),
                        type.code, false, null, request.getSessionId().orNull(), request.getTraceId().orNull(),
                        null, null, null, null);
                EventDispatcher.dispatch(extras);

                if (params.groupInfo.getReportMode() == GroupConfig.ReportMode.DUAL) {
                    AdRequestExtras extras2 = new AdRequestExtras();
                    extras2.fill(request.getRequestId(), params.positionId, params.groupInfo.getMirrorGroupId().orNull(),
                            TimeUtils.elapsed(request.getStartTime(), SystemClock.elapsedRealtime()),
                            LoadingState.GROUP_REPORT.code, false, null, request.getSessionId().orNull(), request.getTraceId().orNull(),
                            null, null, null, null);
                    extras2.setGroupInfo(params.groupInfo);
                    EventDispatcher.dispatch(extras2);
                }
            }
            listener.onFailed(type, ad, shouldResetLoading);
        }
    }

    public final void loadFromIndex(int startIndex) {
        if (isDestroyed) {
            return;
        }

        // 对于给定的起始位置，取出所有优先级的广告位信息
        List<AdSlotInfo> currAdSlots = CollectionUtils.filter(MoreObjects.firstNonNull(pickSlots(startIndex), Collections.emptyList()), Predicates.notNull());

        // 对当前可用广告位根据优先级排序
        Collections.sort(currAdSlots, (left, right) -> Integer.compare(right.getPriority(), left.getPriority()));

        int adGroupCount = adGroups.size();
        int adSlotCount = currAdSlots.size();

        if (adSlotCount == 0) {
            adStateListener.onGroupFailed(unitId, startIndex, adGroupCount, adSlotCount, index -> {
                loadFromIndex(index);
            }, v -> handleResult(new AdError(LoadingState.NO_AVAILABLE_SLOT.code, LoadingState.NO_AVAILABLE_SLOT.message), null, true));
            return;
        }

        AdSlotInfo slotInfo = Iterables.getLast(currAdSlots);
        if (listener != null && !mIsPreload) {
            // 若存在竞价广告，取出其中竞价最高的一个作为基准
            Optional<BidResults.AdEventReceiver> biddingResult = biddingPlatform.getBestResult();
            if (biddingResult.isPresent()) {
                BidResults.AdEventReceiver ref = biddingResult.get();
                Optional<AlbumInfo.Source> item = ref.getSource();
                if (item.isPresent()) {
                    AlbumInfo.Source source = item.get();
                    Optional<Integer> bid = source.getPrice();
                    if (bid.isPresent()) {
                        int adSourceBid = bid.get();

                        Optional<Integer> max = CollectionUtils.max(currAdSlots, AdSlotInfo::getEcpm);
                        if (max.isPresent() && adSourceBid > max.get()) {
                            mIsLoading = false;
                            // adSourceBid大于当前广告位的最高价格
                            BiddingPlatform.markUsed(ref);
                            doLoad(source, startIndex, adGroupCount);

                            return;
                        }
                    }
                }
            }

            // 获取当前广告位对应的 BASE 对象
            LoadedAd adBase = getAdCache().get(slotInfo.getPlacementKey(), slotInfo.getPriority());
            if (adBase != null) {
                AdStrategyVerifier verifier = AdStrategyVerifier.getInstance();
                boolean interceptRequest = verifier.shouldInterceptAdRequest(adBase.getSourceTag());
                if (!interceptRequest && !AdStrategyConfig.getInstance(ContextHolder.getContext())
                        .isEnabled(adBase.getSourceTag(), StringDecoder.decode(""))) {
                    AlbumInfo.Source source = new AlbumInfo.Source(adBase, true, BiddingPlatform.From.WATERFALL, -1);
                    biddingPlatform.compete(unitId, source,item->{
                        if (item.from() == BiddingPlatform.From.BIDDING_GROUP) {
                            getAdCache().put(source.getAd().getUnitId(), source.getAd().getPlacementId(), source.getAd());
                        }
                        doLoad(item, startIndex, adGroupCount);
                    }, () -> {
                    });
                    mIsLoading = false;//出现坑位验证【竞价】
                    return;
                } else {
                    //不使用竞价逻辑  map put 操作
                    getAdCache().put(adBase.getUnitId(), adBase.getPlacementId(), adBase);
                }
            }

            // 执行坑位验证
            loadSlots(startIndex, adGroupCount, adSlotCount, currAdSlots);
            return;
        }
        boolean isPrealloaded = getAdCache().isPreloaded(slotInfo.getPlacementKey(), slotInfo.getPriority());
        if (!isPrealloaded) {
            return;
        }

        loadSlots(startIndex, adGroupCount, adSlotCount, currAdSlots);
    }

    /**
     * 根据广告位索引查出对应的广告位信息列表
     *
     * @param index 广告位索引
     * @return 广告位信息列表
     */
    public final List<AdSlotInfo> pickSlots(int index) {
        List<AdSlotInfo> adSlotInfoList = null;
        if (adGroups.get(index) != null && adGroups.get(index).size() > 0) {
            for (int j = 0; j < adGroups.get(index).size(); j++) {
                List<AdSlotInfo> adSlotInfos = new ArrayList<>();
                try {
                    if (adGroups.get(index).get(j).getSlots() != null && adGroups.get(index).get(j).getSlots().size() > 0) {
                        adSlotInfos.addAll(adGroups.get(index).get(j).getSlots());
                    }
                } catch (Exception ignore) {
                }

                if (adSlotInfos.size() > 0) {
                    AdSlotInfo adSlotInfo = pickRandom(adSlotInfos);
                    if (adSlotInfoList == null) {
                        adSlotInfoList = new ArrayList<>();
                    }
                    adSlotInfoList.add(adSlotInfo);
                }
            }
        }
        return adSlotInfoList;
    }


    public final void startTimeout() {
        // 超时后按失败处理并结束本次加载
        if (params != null && params.timeout > 0) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleResult(new AdError(LoadingState.TIMEOUT.code, LoadingState.TIMEOUT.message), null, true);
                    destroy();
                }
            }, params.timeout);
        }
    }

    /**
     * 从当前可用广告位中选出价格最高的一个作为基准，并加载所有广告位
     *
     * @param adSlots 广告位列表
     */
    public final void loadSlots(int index, int adGroupCount, int adSlotCount, @NonNull List<AdSlotInfo> adSlots) {
        boolean allGuards = Iterables.all(adSlots, input -> ((int)input.getLoadMode().or(0)) == 0);

        int selectedIndex = -1;
        AdSlotInfo selectedSlot = null;
        int selectedWeight = 0;

        for(int i=0; i<adSlots.size(); i++) {
            AdSlotInfo adSlot = adSlots.get(i);
            int weight = adSlot.getEcpm();
            if(i == 0) {
                selectedIndex = 0;
                selectedSlot = adSlot;
                selectedWeight = weight;
            } else if(weight > selectedWeight) {
                selectedIndex = i;
                selectedSlot = adSlot;
                selectedWeight = weight;
            }
        }

        AlbumInfo.LoadCallback refreshPolicy = AlbumInfo.LoadCallback.DEFAULT;
        if(allGuards){
            double strategy = RemoteConfig.get(context).getLoadRatio();
            if(strategy == 0){
                refreshPolicy = AlbumInfo.LoadCallback.ALTERNATE;

            }else if(strategy == 1){
                refreshPolicy = AlbumInfo.LoadCallback.DEFAULT;
            }else{
                refreshPolicy = (AlbumInfo.LoadCallback) new WeightedPicker<>(
                        WeightedEntry.of(new AlbumInfo.LoadCallback[]{AlbumInfo.LoadCallback.DEFAULT}).withWeight(strategy),
                        WeightedEntry.of(new AlbumInfo.LoadCallback[]{AlbumInfo.LoadCallback.ALTERNATE}).withWeight(1.0 - strategy))
                        .pick(AlbumInfo.LoadCallback.ALTERNATE);
            }

        }

        AlbumInfo wrapper = new AlbumInfo(
                adSlotCount, index,
                refreshPolicy,
                selectedIndex, Objects.requireNonNull(selectedSlot), selectedWeight,
                this.unitId, new AlbumInfo.EventHandler() {
            @Override
            public void onSlotFailed(@NonNull AlbumInfo album, @NonNull AlbumInfo.AdRef ref) {
                int slotIndex = ref.getSlotIndex();
                adStateListener.onSlotFailed(unitId, index, adGroupCount, slotIndex, adSlotCount);

                AdError type = MoreObjects.firstNonNull(ref.getError(), new AdError(LoadingState.UNKNOWN_ERROR.code, LoadingState.UNKNOWN_ERROR.message));
                AdSlotInfo slot = ref.getSlot();
                if (album.isAllFailed()) {
                    adStateListener.onGroupFailed(unitId, index, adGroupCount, adSlotCount, refreshIndex -> {
                        handleResult(type, slot, false);
                        loadFromIndex(refreshIndex);
                    }, code -> {
                        if (listener != null && !mIsPreload) {
                            AlbumInfo.Source source = null;
                            AdPool adPool = AdPools.forStyle(getAdStyle());
                            if (adPool != null) {
                                LoadedAd adBase = adPool.take(unitId);
                                if (adBase != null && !AdStrategyVerifier.getInstance().shouldInterceptAdRequest(adBase.getSourceTag())
                                        && !AdStrategyConfig.getInstance(ContextHolder.getContext()).isEnabled(adBase.getSourceTag(), StringDecoder.decode(""))) {
                                    source = new AlbumInfo.Source(adBase, true, BiddingPlatform.From.WATERFALL, -1);
                                }
                            }

                            AlbumInfo.Source finalSource = source;
                            biddingPlatform.compete(unitId,finalSource,item -> {
                                handleResult(type, slot, false);
                                if (item.from() == BiddingPlatform.From.BIDDING_GROUP && finalSource != null)
                                    adPool.put(finalSource.getAd().getUnitId(), finalSource.getAd().getPlacementId(), finalSource.getAd());
                                doLoad(item, index, adGroupCount);
                            }, () -> {
                                handleResult(type, slot, true);
                            });
                            mIsLoading = false;//出现坑位验证【竞价】
                            return;
                        }
                        handleResult(type, slot, true);
                    });
                    return;
                }
                handleResult(type, slot, false);
            }

            @Override
            public void onSlotLoaded(@NonNull AlbumInfo album, @NonNull AlbumInfo.Source source) {
                int slotIndex = source.getSlotIndex();
                adStateListener.onSlotLoaded(unitId, index, adGroupCount, slotIndex, adSlotCount);
                if(!mBidHandled && listener != null && !mIsPreload) {
                    biddingPlatform.compete(unitId,source,item -> {
                        if (item.from() == BiddingPlatform.From.BIDDING_GROUP)
                            getAdCache().put(source.getAd().getUnitId(), source.getAd().getPlacementId(), source.getAd());
                        doLoad(item, index, adGroupCount);
                    }, () -> {
                    });
                }else{
                    LoadedAd info = source.getAd();
                    info.setPreloaded(true);
                    getAdCache().put(info.getUnitId(), info.getPlacementId(), info);
                }
                mIsLoading = false;//出现坑位验证【竞价】
                mBidHandled = true;
            }
        });
        wrapper.start(this.context);

        CollectionUtils.forEachIndexed(adSlots, input -> {
            int slotIndex = input.getIndex();
            loadSlot(wrapper, input.getValue(),slotIndex);
        });
    }

    /**
     * load one ad type
     */
    public final void loadSlot(@NonNull AlbumInfo wrapper, AdSlotInfo slot, int slotIndex) {
        String unitId = slot.getUnitId();
        AdItemHolder holder=new AdItemHolder();
        holder.slot=slot;
        AdBaseParameter params = createParams(slot);
        if (params.extras == null) {
            params.extras = holder.slot.getExtras();
        }


        AdLoader.load(context, params, new LoadListener() {
            @Override
            public void onLoaded(LoadedAd adOption, boolean cache) {
                cancelTimeout();
                wrapper.onSourceLoaded(new AlbumInfo.Source(adOption, cache, BiddingPlatform.From.WATERFALL, slotIndex));
                LoadTracker.finish(params);
            }

            @Override
            public void onSlotStart(AdSlotInfo adSlotInfo) {
                if (listener != null) {
                    listener.onSlotStart(adSlotInfo);
                }
            }

            @Override
            public void onFailed(AdError type, AdSlotInfo ad, boolean shouldReload) {
                AlbumInfo.AdRef ref = new AlbumInfo.AdRef(type, slot, shouldReload, BiddingPlatform.From.WATERFALL, slotIndex);
                ref.setUnitId(params.unitId);
                ref.setSlotUnitId(unitId);
                ref.setRequestType(params.requestType);
                ref.setRequestSource(params.requestSource);
                wrapper.onSourceFailed(ref);
            }
        });

    }

    /**
     * 取消异步加载广告倒计时
     */
    public final void cancelTimeout() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 加载广告
     *
     * @param request 请求对象
     */
    public void load(TemplateFeedPresenter request, boolean isPreload){
        if (isLoading()) {
            handleResult(new AdError(LoadingState.LOADING.code, LoadingState.LOADING.message), null, true);
            return;
        }
        mIsLoading = true;
        this.request = request;
        if (request == null || request.getGroups() == null || request.getGroups().size() <= 0 || request.getGroups().isEmpty()) {
            handleResult(new AdError(LoadingState.EMPTY_REQUEST.code, LoadingState.EMPTY_REQUEST.message), null, true);
            mIsLoading = false;
            return;
        }

        this.mIsPreload = isPreload;
        //开始进入AdLoader
        params.startTime = SystemClock.elapsedRealtime();
        params.requestId = request.getRequestId();
        EventCounter.record(params.unitId, params.requestId,  StringDecoder.decode(""));

        if (listener != null&&!isPreload) {
            startBidding(request);
        }else{
            biddingPlatform.setEnabled(false);
        }

        this.adGroups.clear();
        this.adGroups.addAll(request.getGroups());
        startTimeout();
        isDestroyed = false;
        adStateListener = RemoteConfig.get(context.getApplicationContext())
                .getWaterfallConfig().newController();
        adStateListener.start(this.unitId, this.adGroups.size(), this::loadFromIndex);
    }

    public final void startBidding(@NonNull TemplateFeedPresenter request) {
        Optional<List<AdItem>> itemSource = request.getBiddingItems();
        if (itemSource.isPresent()) {
            List<AdItem> items = itemSource.get();
            if (!items.isEmpty()) {
                biddingPlatform.setEnabled(true);
                AdSettings[] biddingSources = new AdSettings[items.size()];
                for (int i = 0; i < items.size(); ++i) {
                    AdItem adItem = items.get(i);
                    biddingSources[i] = new AdSettings(context, this, adItem, i);
                }

                new MultiFetcher(biddingSources).whenAll(result -> {
                    AlbumInfo.BidResult[] bidings = ArrayUtils.cast(AlbumInfo.BidResult.class, result);
                    biddingPlatform.setResults(bidings);
                });
            } else {
                biddingPlatform.setEnabled(false);
            }
        } else {
            biddingPlatform.setEnabled(false);
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void destroy() {
        isDestroyed = true;
        mIsLoading = false;
        if (listener != null) {
            listener = null;
        }
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setListener(AndroidIdReader adsListener) {
        this.listener = adsListener;
    }



    /**
     * 从多个广告位中随机选出一个坑位返回
     *
     * @param slotInfos 广告位信息列表
     * @return 返回一个可用的广告位
     */
    public final AdSlotInfo pickRandom(List<AdSlotInfo> slotInfos) {
        int size = slotInfos.size();
        if (size == 1) {
            return slotInfos.get(0);
        }

        Random random = new Random();
        int index = random.nextInt(size);
        return slotInfos.get(index);
    }

    /**
     * 根据广告位信息填充广告参数
     *
     * @param slotInfo 广告位信息
     * @return 可用做请求参数的对象
     */
    public abstract AdBaseParameter createParams(AdSlotInfo slotInfo);

    public abstract AdStyle getAdStyle();

    /**
     * 下载广告图片
     */
    public final void preloadImage(LoadedAd adOption) {
        PreloadConfig preloadConfig = PreloadConfig.getInstance(this.context);
        if(!preloadConfig.isImagePreloadEnabled() || adOption.nativeAd == null || TextUtils.isEmpty(adOption.nativeAd.getMainImageUrl())){
            return;
        }

        ImageLoader.preload(context, adOption.nativeAd.getMainImageUrl());
    }

}
