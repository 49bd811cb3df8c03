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

import adsdk.support.env.AppContextHolder;
import ad.mediation.core.ad.LoadTracker;
import app.mediation.ad.core.listener.AdBase;
import app.mediation.ad.core.listener.AdEventListener;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdStatusCode;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import ad.mediation.core.api.error.TimeUtils;
import ad.loader.base.FetchSettingsBase;
import sdk.ads.core.ad.listener.AdStateListener;
import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingResult;
import ads.sourcing.core.ordering.BiddingSource;
import ad.mediation.core.bidding.WaterfallRound;
import ad.mediation.core.config.AdSettings;
import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;
import ads.sourcing.core.support.AdLoader;
import ad.mediation.core.pool.bid.AdPool;
import ad.mediation.core.pool.bid.AdPools;
import ads.bidding.bundle.AdRequestExtras;
import app.ads.core.event.RequestLogger;
import ads.bidding.bundle.EventDispatcher;
import app.ads.core.cache.AdCache;
import app.config.strategy.AdStrategyConfig;
import ad.mediation.core.strategy.PreloadConfig;
import ad.mediation.core.model.AdStyle;
import app.image.loader.ImageLoader;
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
public abstract class WaterfallAdLoader<AdOption extends adsdk.mediation.request.ad.AdSlotOptions> extends BaseTapView implements BiddingSource.ParameterFactory  {

    public String unitId;

    public Context context;
    public Handler handler;

    public List<List<AssetGroup>> adGroups;
    public AdStateListener adStateListener;

    public boolean isDestroyed;
    public boolean mIsLoading;
    public boolean mIsPreload;
    public boolean mBidHandled;
    public FetchSettingsBase listener;


    @NonNull
    public final AdBaseParameter params;
    public final BiddingPlatform biddingPlatform = new BiddingPlatform();
    public ConfigRecord request;

    static {
        StringDecoder.decode("");
    }

    public WaterfallAdLoader(Context context, AdOption adBase, @NonNull AdBaseParameter params) {
        this.context = context;
        unitId = params.unitId;
        adGroups = new ArrayList<>();
        this.params = params;
        handler = new Handler(Looper.getMainLooper());
    }

    public abstract AdCache<AdBase> getCache();

    public final void doLoad(@NonNull BiddingResult.Loaded item, int index, int sourceIndex) {
        if (isDestroyed) {
            return;
        }

        AdBase adOption = item.getAd();

        if (request != null) {
            AdStatusCode type;
            switch (item.from) {
                case WATERFALL:
                    type = AdStatusCode.WATERFALL;
                    break;
                case BIDDING_GROUP:
                    type = AdStatusCode.BIDDING;
                    break;
                default: throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            AdRequestExtras extras = new AdRequestExtras();
            extras.putRequestInfo(request.getId(), params.positionId, params.adSettings.getAdId().orNull(),
                    TimeUtils.elapsed(request.getExpiresAt(), SystemClock.elapsedRealtime()),
                    AdResultType.SUCCESS.code, item.isCache, adOption, request.getFooterOptional().orNull(), request.getSubtitleOptional().orNull(),
                    sourceIndex, index, type, (double) item.getEcpm().or(0));
            EventDispatcher.dispatch(extras);

            if (params.adSettings.getType() == AdSettings.Type.IMMEDIATE) {
                AdRequestExtras extras2 = new AdRequestExtras();
                extras2.putRequestInfo(request.getId(), params.positionId, params.adSettings.getSecondaryId().orNull(),
                        TimeUtils.elapsed(request.getExpiresAt(), SystemClock.elapsedRealtime()),
                        AdResultType.LOADED.code, item.isCache, adOption, request.getFooterOptional().orNull(), request.getSubtitleOptional().orNull(),
                        sourceIndex, index, type, (double) item.getEcpm().or(0));
                extras2.setLoader(params.adSettings);
                EventDispatcher.dispatch(extras2);
            }
        }

        if (listener == null && item.from == BiddingPlatform.From.WATERFALL) {
            adOption.setFromCache(true);
            getCache().put(adOption.getUnitId(), adOption.getPlacementId(), adOption);
        } else if(null != listener){
            listener.onAdReady(adOption, item.isCache);
            preloadImage(adOption);
        }
    }

    public final void handleResult(@NonNull AdError2 type, @Nullable AdSlotInfo ad, boolean shouldResetLoading) {
        if (isDestroyed) {
            return;
        }
        if (listener != null) {
            if (shouldResetLoading && request != null) {
                AdRequestExtras extras = new AdRequestExtras();
                extras.putRequestInfo(request.getId(), params.positionId, params.adSettings.getAdId().orNull(),
                        TimeUtils.elapsed(request.getExpiresAt(), SystemClock.elapsedRealtime()),
                        type.code, false, null, request.getFooterOptional().orNull(), request.getSubtitleOptional().orNull(),
                        null, null, null, null);
                EventDispatcher.dispatch(extras);

                if (params.adSettings.getType() == AdSettings.Type.IMMEDIATE) {
                    AdRequestExtras extras2 = new AdRequestExtras();
                    extras2.putRequestInfo(request.getId(), params.positionId, params.adSettings.getSecondaryId().orNull(),
                            TimeUtils.elapsed(request.getExpiresAt(), SystemClock.elapsedRealtime()),
                            AdResultType.LOADED.code, false, null, request.getFooterOptional().orNull(), request.getSubtitleOptional().orNull(),
                            null, null, null, null);
                    extras2.setLoader(params.adSettings);
                    EventDispatcher.dispatch(extras2);
                }
            }
            listener.onAdResult(type, ad, shouldResetLoading);
        }
    }

    public final void loadFromIndex(int startIndex) {
        if (isDestroyed) {
            return;
        }

        // 对于给定的起始位置，取出所有优先级的广告位信息
        List<AdSlotInfo> currAdSlots = CollectionUtils.filter(MoreObjects.firstNonNull(pickSlots(startIndex), Collections.emptyList()), Predicates.notNull());

        // 对当前可用广告位根据优先级排序
        Collections.sort(currAdSlots, (left, right) -> Integer.compare(right.priority(), left.priority()));

        int adGroupCount = adGroups.size();
        int adSlotCount = currAdSlots.size();

        if (adSlotCount == 0) {
            adStateListener.onLoop(unitId, startIndex, adGroupCount, adSlotCount, index -> {
                loadFromIndex(index);
            }, v -> handleResult(new AdError2(AdResultType.NO_PLACEMENT.code, AdResultType.NO_PLACEMENT.message), null, true));
            return;
        }

        AdSlotInfo slotInfo = Iterables.getLast(currAdSlots);
        if (listener != null && !mIsPreload) {
            // 若存在竞价广告，取出其中竞价最高的一个作为基准
            Optional<AdEventReceiver.Candidates> biddingResult = biddingPlatform.getBestResult();
            if (biddingResult.isPresent()) {
                AdEventReceiver.Candidates ref = biddingResult.get();
                Optional<BiddingResult.Loaded> item = ref.getTop();
                if (item.isPresent()) {
                    BiddingResult.Loaded source = item.get();
                    Optional<Integer> bid = source.getEcpm();
                    if (bid.isPresent()) {
                        int adSourceBid = bid.get();

                        Optional<Integer> max = CollectionUtils.maxBy(currAdSlots, AdSlotInfo::getWeight);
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
            AdBase adBase = getCache().poll(slotInfo.getKey(), slotInfo.priority());
            if (adBase != null) {
                AdStrategyVerifier verifier = AdStrategyVerifier.getInstance();
                boolean interceptRequest = verifier.shouldInterceptAdRequest(adBase.getSourceTag());
                if (!interceptRequest && !AdStrategyConfig.getInstance(AppContextHolder.getContext())
                        .isEnabled(adBase.getSourceTag(), StringDecoder.decode(""))) {
                    BiddingResult.Loaded source = new BiddingResult.Loaded(adBase, true, BiddingPlatform.From.WATERFALL, -1);
                    biddingPlatform.compete(unitId, source,item->{
                        if (item.from == BiddingPlatform.From.BIDDING_GROUP) {
                            getCache().put(source.getAd().getUnitId(), source.getAd().getPlacementId(), source.getAd());
                        }
                        doLoad(item, startIndex, adGroupCount);
                    }, () -> {
                    });
                    mIsLoading = false;//出现坑位验证【竞价】
                    return;
                } else {
                    //不使用竞价逻辑  map put 操作
                    getCache().put(adBase.getUnitId(), adBase.getPlacementId(), adBase);
                }
            }

            // 执行坑位验证
            loadSlots(startIndex, adGroupCount, adSlotCount, currAdSlots);
            return;
        }
        boolean isPrealloaded = getCache().hasNoAdAtCost(slotInfo.getKey(), slotInfo.priority());
        if (!isPrealloaded) {
            cancelTimeout();
            mIsLoading = false;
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
                    if (adGroups.get(index).get(j).getItems() != null && adGroups.get(index).get(j).getItems().size() > 0) {
                        adSlotInfos.addAll(adGroups.get(index).get(j).getItems());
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
        if (params != null && params.timeoutMs > 0) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleResult(new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message), null, true);
                    destroy();
                }
            }, params.timeoutMs);
        }
    }

    /**
     * 从当前可用广告位中选出价格最高的一个作为基准，并加载所有广告位
     *
     * @param adSlots 广告位列表
     */
    public final void loadSlots(int index, int adGroupCount, int adSlotCount, @NonNull List<AdSlotInfo> adSlots) {
        boolean allGuards = Iterables.all(adSlots, input -> ((int)input.getFlag().or(0)) == 0);

        int selectedIndex = -1;
        AdSlotInfo selectedSlot = null;
        int selectedWeight = 0;

        for(int i=0; i<adSlots.size(); i++) {
            AdSlotInfo adSlot = adSlots.get(i);
            int weight = adSlot.getWeight();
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

        WaterfallRound.LoadCallback refreshPolicy = WaterfallRound.LoadCallback.DEFAULT;
        if(allGuards){
            double strategy = AdStrategyConfig.getInstance(context).getRate();
            if(strategy == 0){
                refreshPolicy = WaterfallRound.LoadCallback.ALTERNATE;

            }else if(strategy == 1){
                refreshPolicy = WaterfallRound.LoadCallback.DEFAULT;
            }else{
                refreshPolicy = new WeightedPicker<>(
                        WeightedEntry.of(new WaterfallRound.LoadCallback[]{WaterfallRound.LoadCallback.DEFAULT}).withWeight(strategy),
                        WeightedEntry.of(new WaterfallRound.LoadCallback[]{WaterfallRound.LoadCallback.ALTERNATE}).withWeight(1.0 - strategy))
                        .pick(WaterfallRound.LoadCallback.ALTERNATE);
            }

        }

        WaterfallRound wrapper = new WaterfallRound(
                adSlotCount, index,
                refreshPolicy,
                selectedIndex, Objects.requireNonNull(selectedSlot), selectedWeight,
                this.unitId, new WaterfallRound.EventHandler() {
            @Override
            public void onSlotFailed(@NonNull WaterfallRound album, @NonNull BiddingResult.Failed ref) {
                int slotIndex = ref.priority;
                adStateListener.onReport(unitId, index, adGroupCount, slotIndex, adSlotCount);

                AdError2 type = MoreObjects.firstNonNull(ref.error, new AdError2(AdResultType.UNKNOWN_ERROR.code, AdResultType.UNKNOWN_ERROR.message));
                AdSlotInfo slot = ref.slotInfo;
                if (album.isAllFailed()) {
                    adStateListener.onLoop(unitId, index, adGroupCount, adSlotCount, refreshIndex -> {
                        handleResult(type, slot, false);
                        loadFromIndex(refreshIndex);
                    }, code -> {
                        if (listener != null && !mIsPreload) {
                            BiddingResult.Loaded source = null;
                            AdPool adPool = AdPools.forStyle(getStyle());
                            if (adPool != null) {
                                AdBase adBase = adPool.take(unitId);
                                if (adBase != null && !AdStrategyVerifier.getInstance().shouldInterceptAdRequest(adBase.getSourceTag())
                                        && !AdStrategyConfig.getInstance(AppContextHolder.getContext()).isEnabled(adBase.getSourceTag(), StringDecoder.decode(""))) {
                                    source = new BiddingResult.Loaded(adBase, true, BiddingPlatform.From.WATERFALL, -1);
                                }
                            }

                            BiddingResult.Loaded finalSource = source;
                            biddingPlatform.compete(unitId,finalSource,item -> {
                                handleResult(type, slot, false);
                                if (item.from == BiddingPlatform.From.BIDDING_GROUP && finalSource != null)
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
            public void onSlotLoaded(@NonNull WaterfallRound album, @NonNull BiddingResult.Loaded source) {
                int slotIndex = source.priority;
                adStateListener.onRecord(unitId, index, adGroupCount, slotIndex, adSlotCount);
                if(!mBidHandled && listener != null && !mIsPreload) {
                    biddingPlatform.compete(unitId,source,item -> {
                        if (item.from == BiddingPlatform.From.BIDDING_GROUP)
                            getCache().put(source.getAd().getUnitId(), source.getAd().getPlacementId(), source.getAd());
                        doLoad(item, index, adGroupCount);
                    }, () -> {
                    });
                }else{
                    AdBase info = source.getAd();
                    info.setFromCache(true);
                    getCache().put(info.getUnitId(), info.getPlacementId(), info);
                }
                mIsLoading = false;//出现坑位验证【竞价】
                mBidHandled = true;
            }
        });
        wrapper.start(this.context);

        CollectionUtils.forEachIndexed(adSlots, input -> {
            int slotIndex = input.index();
            loadSlot(wrapper, input.value(),slotIndex);
        });
    }

    /**
     * load one ad type
     */
    public final void loadSlot(@NonNull WaterfallRound wrapper, AdSlotInfo slot, int slotIndex) {
        String unitId = slot.getSlotId();
        AdItemHolder holder=new AdItemHolder();
        holder.slot=slot;
        AdBaseParameter params = buildParameter(slot);
        if (params.extra == null) {
            params.extra = holder.slot.getExtra();
        }


        AdLoader.load(context, params, new AdEventListener() {
            @Override
            public void onAdReady(AdBase adOption, boolean cache) {
                cancelTimeout();
                wrapper.onSourceLoaded(new BiddingResult.Loaded(adOption, cache, BiddingPlatform.From.WATERFALL, slotIndex));
                LoadTracker.finish(params);
            }

            @Override
            public void onAdSlotInfo(AdSlotInfo adSlotInfo) {
                if (listener != null) {
                    listener.onAdSlotInfo(adSlotInfo);
                }
            }

            @Override
            public void onAdResult(AdError2 type, AdSlotInfo ad, boolean shouldReload) {
                BiddingResult.Failed ref = new BiddingResult.Failed(type, slot, shouldReload, BiddingPlatform.From.WATERFALL, slotIndex);
                ref.setUnitId(params.unitId);
                ref.setSlotId(unitId);
                ref.setAdId(params.adId);
                ref.setPlacement(params.placement);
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
    public void load(ConfigRecord request, boolean isPreload){
        if (isLoading()) {
            handleResult(new AdError2(AdResultType.LOAD.code, AdResultType.LOAD.message), null, true);
            return;
        }
        mIsLoading = true;
        mBidHandled = false;
        this.request = request;
        if (request == null || request.getGroups() == null || request.getGroups().size() <= 0 || request.getGroups().isEmpty()) {
            handleResult(new AdError2(AdResultType.EMPTY_AD_LIST.code, AdResultType.EMPTY_AD_LIST.message), null, true);
            mIsLoading = false;
            return;
        }

        this.mIsPreload = isPreload;
        //开始进入AdLoader
        params.requestStartTime = SystemClock.elapsedRealtime();
        params.requestId = request.getId();
        RequestLogger.log(params.unitId, params.requestId,  StringDecoder.decode(""));

        if (listener != null&&!isPreload) {
            startBidding(request);
        }else{
            biddingPlatform.setEnabled(false);
        }

        this.adGroups.clear();
        this.adGroups.addAll(request.getGroups());
        startTimeout();
        isDestroyed = false;
        adStateListener = AdStrategyConfig.getInstance(context.getApplicationContext())
                .getAdStrategy().newController();
        adStateListener.onSelect(this.unitId, this.adGroups.size(), this::loadFromIndex);
    }

    public final void startBidding(@NonNull ConfigRecord request) {
        Optional<List<AdItem>> itemSource = request.getItemsOptional();
        if (itemSource.isPresent()) {
            List<AdItem> items = itemSource.get();
            if (!items.isEmpty()) {
                biddingPlatform.setEnabled(true);
                BiddingSource[] biddingSources = new BiddingSource[items.size()];
                for (int i = 0; i < items.size(); ++i) {
                    AdItem adItem = items.get(i);
                    biddingSources[i] = new BiddingSource(context, this, adItem, i);
                }

                new MultiFetcher(biddingSources).fetch(result -> {
                    Object[] bidings = ArrayUtils.copyArray(Object.class, result);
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

    public void setListener(FetchSettingsBase adsListener) {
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
    public abstract AdBaseParameter buildParameter(AdSlotInfo slotInfo);

    public abstract AdStyle getStyle();

    /** The parameters of one bidding source of the request (its ParameterFactory). */
    @NonNull
    public abstract AdBaseParameter buildItemParameter(@NonNull AdItem item);

    @NonNull
    @Override
    public final AdBaseParameter create(@NonNull AdItem item) {
        return buildItemParameter(item);
    }

    /**
     * 下载广告图片
     */
    public final void preloadImage(AdBase adOption) {
        PreloadConfig preloadConfig = PreloadConfig.getInstance(this.context);
        if(!preloadConfig.isImagePreloadEnabled() || adOption.nativeAd == null || TextUtils.isEmpty(adOption.nativeAd.getMainImageUrl())){
            return;
        }

        ImageLoader.preloadImage(context, adOption.nativeAd.getMainImageUrl());
    }

}
