package app.feed.home.template.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.x.r.HandLayerLayout;

import norvenix.StateLayout;

import com.filter.camera.lite.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.feed.ad.manage.AdRecordStore;
import material.model.StickerMaterial;
import app.core.common.lib.util.EventBusUtils;
import app.config.remote.RemoteConfigFlags;
import app.common.core.ui.feed.bean.FeedBean;
import app.template.ui.TemplateFeedAdapter;
import app.home.feed.adapter.BifacialItemViewHolder;
import app.core.base.module.home.feed.adapter.MaterialCardHolder;
import app.home.feed.adapter.SimpleItemViewHolder;
import com.filter.camera.lite.home.template.presenter.TemplateFeedPresenter;
import app.core.base.module.home.feed.view.TemplateFeedView;
import app.common.base.core.ad.listener.DeleteListener;
import app.rate.prefs.RateUsPrefs;
import app.page.base.BaseFragment;
import app.ui.notch.LoadState;
import app.common.core.toast.ToastUtil;
import app.feed.home.template.widget.HandLayerLinearLayout;
import app.promotion.PromotionBanner;
import app.promotion.PromotionBannerViewHolder;

public final class TemplateFeedListFragment extends BaseFragment implements TemplateFeedView, StateLayout.OnReloadListener {

    public TemplateFeedAdapter adapter;
    public TemplateFeedPresenter presenter;
    public final int[] staggeredPositions = new int[2];
    public final java.util.HashSet<String> reportedKeys = new java.util.HashSet<>();
    public final java.util.HashSet<Integer> reportedCounts = new java.util.HashSet<>();
    public boolean hasResumed;
    public int maxPosition;
    public boolean rated = true;

    public FeedScrollStateListener loadingState;


    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setContentView(com.normetra.cameraorpcts.R.layout.p_);
    }


    public final void setLoadingState(FeedScrollStateListener loadingState) {
        this.loadingState = loadingState;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter for each view, since onDestroyView releases the registered ones.
        TemplateFeedPresenter p = new TemplateFeedPresenter();
        addOverlay(p);
        presenter = p;
        initRecyclerView();
    }

    @Override
    public void onPause() {
        super.onPause();
        TemplateFeedPresenter p = presenter;
        if (p != null) p.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次 onResume 时触发加载
        if (!hasResumed) {
            TemplateFeedPresenter p = presenter;
            if (p != null) p.load();
            hasResumed = true;
        }
        TemplateFeedPresenter pc = presenter;
        if (pc != null) pc.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 在清理引用前解绑 RecyclerView 的适配器
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        if (rv != null) {
            rv.setAdapter(null);
        }
        adapter = null;
        presenter = null;
        hasResumed = false;
        loadingState = null;
    }

    @Override
    public boolean canScrollUp() {
        View v = getView();
        RecyclerView rv = v == null ? null : v.findViewById(R.id.rv_template_feed);
        if (rv.getScrollY() == 0) {
        }
        return false;
    }

    public void scrollToTop() {
        if (getView() == null) return;
        RecyclerView rv = getView().findViewById(R.id.rv_template_feed);
        if (rv != null) {
            rv.stopScroll();
            rv.scrollToPosition(0);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        View v = getView();
        return v == null ? null : v.findViewById(R.id.rv_template_feed);
    }


    @Override
    public void showLoading() {
        View v = getView();
        StateLayout sl = v == null ? null : v.findViewById(R.id.page_load_state_view);
        if (sl != null) sl.setLayoutState(StateLayout.LayoutState.LOADING);


    }

    @Override
    public void onLoadSuccess() {
        View v = getView();
        StateLayout sl = v == null ? null : v.findViewById(R.id.page_load_state_view);
        if (sl != null) sl.setLayoutState(StateLayout.LayoutState.DATA);

    }

    @Override
    public void showEmpty() {
        View v = getView();
        StateLayout sl = v == null ? null : v.findViewById(R.id.page_load_state_view);
        if (sl != null) sl.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
    }

    @Override
    public void onLoadError(@NonNull String message) {
        View v = getView();
        StateLayout sl = v == null ? null : v.findViewById(R.id.page_load_state_view);
        if (sl != null) sl.setLayoutState(StateLayout.LayoutState.NO_NET);

    }


    @Override
    public void onItemsChanged(@NonNull List<FeedBean> itemsChanged) {
        if (adapter != null) adapter.setDataWithoutNotify(itemsChanged);
        if (adapter != null) adapter.notifyItemChanged(0);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onDataLoaded(@NonNull List<FeedBean> items, boolean clear) {
        if (!isActive()) return;
        if (adapter != null) adapter.resetData(items, clear);
        //曝光埋点
        final RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        if (rv != null) {
            rv.post(() -> {
                checkLoadMore();

            });
        }

        EventBusUtils.post(new EventBusUtils.Event<>(5, Boolean.TRUE));
    }

    public final void checkLoadMore() {
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        RecyclerView.LayoutManager lm = rv == null ? null : rv.getLayoutManager();
        if (!(lm instanceof StaggeredGridLayoutManager)) return;
        StaggeredGridLayoutManager sm = (StaggeredGridLayoutManager) lm;
        sm.findFirstVisibleItemPositions(staggeredPositions);
        int first = staggeredPositions[0] < 0 ? staggeredPositions[1]
                : (staggeredPositions[1] < 0 ? staggeredPositions[0] : Math.min(staggeredPositions[0], staggeredPositions[1]));
        boolean topVisible = first == 0;
        if (topVisible) {
            View v = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
            if (v != null) {
                v.post(this::attachHandLayer);
            }
        }
        sm.findLastVisibleItemPositions(staggeredPositions);
        int maxVisibleCorner = Math.max(staggeredPositions[0], staggeredPositions[1]);
        if (first >= 0 && first <= maxVisibleCorner && maxVisibleCorner < (adapter == null ? 0 : adapter.getItemCount())) {
            for (int i = first; i <= maxVisibleCorner; i++) {
                Object raw = adapter == null ? null : adapter.getData(i);
                FeedBean vm = (FeedBean) raw;
                Object item = vm == null ? null : vm.getData();
                if (item == null) continue;
                int position = i - 1;
                if (item instanceof StickerMaterial) {
                    StickerMaterial meta = (StickerMaterial) item;
                    if (reportedKeys.contains(meta.getKey())) continue;
                    String key = meta.getKey();
                    String pos = String.valueOf(position);
                    String category = meta.getTopicName();
                    String template = meta.recId;
                    String region = meta.getJsonStrategy();
                    String length = String.valueOf(meta.getTopicId());
                    AnalyticsEvents.logSessionExposureDefaults(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            key,
                            category,
                            pos,
                            null,
                            template,
                            length,
                            region,
                            StringDecoder.decode(""),
                            null,
                            null,
                            3104,
                            null
                    );
                    reportedKeys.add(meta.getKey());
                } else if (item instanceof PromotionBanner) {

                    PromotionBanner p = (PromotionBanner) item;
                    String sd = String.valueOf(p.getActivityId());
                    if (reportedKeys.contains(sd)) continue;
                    Context ctx = requireContext();
                    Integer id = p.getActivityId();
                    AdRecordStore.recordShown(ctx, id == null ? 0 : id.intValue());

                    String tt = p.getTitle();
                    AnalyticsEvents.logNamedTimedDefaults(
                            StringDecoder.decode(""),
                            null,
                            null,
                            tt,
                            null,
                            StringDecoder.decode(""),
                            null,
                            StringDecoder.decode(""),
                            null,
                            null,
                            null,
                            1878,
                            null
                    );
                    reportedKeys.add(String.valueOf(p.getActivityId()));
                }

                if (maxPosition < position) {
                    maxPosition = position;
                    int bucket = bucketize(position);
                    if (!reportedCounts.contains(bucket) && bucket > 0) {
                        reportedCounts.add(bucket);

                        AnalyticsEvents.logNamedTimedDefaults(
                                StringDecoder.decode(""),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                String.valueOf(bucket),
                                null,
                                null,
                                1790,
                                null
                        );
                    }
                }
            }
        }
    }

    private int bucketize(int pos) {
        if (pos >= 200) return 200;
        if (pos >= 150) return 150;
        if (pos >= 100) return 100;
        if (pos >= 50) return 50;
        if (pos >= 30) return 30;
        if (pos >= 15) return 15;
        if (pos >= 5) return 5;
        return 0;
    }

    @Override
    public void onLoadMoreResult(@Nullable Boolean hasMore, @Nullable String errorMsg) {
        if (!isActive()) return;
        if (hasMore == null) {
            if (errorMsg != null && !StringsKt.isBlank(errorMsg)) {
                if (adapter != null) adapter.setLoadState(LoadState.NET_ERROR);
                ToastUtil.show(requireContext(), errorMsg);
            }
        } else if (Boolean.TRUE.equals(hasMore)) {
            if (adapter != null) adapter.setLoadState(LoadState.COMPLETE);
        } else if (Boolean.FALSE.equals(hasMore)) {
            if (adapter != null) adapter.setLoadState(LoadState.NO_DATA);
        }
    }

    @Override
    public void onRefreshResult(@Nullable Boolean isRefresh, @Nullable String errorMsg) {
        if (!isActive()) return;
        boolean net = true;
        if (errorMsg != null && !StringsKt.isBlank(errorMsg)) net = false;
        if (!net) {
            ToastUtil.show(requireContext(), getString(com.normetra.cameraorpcts.R.string.a1k));
            return;
        }
        if (Boolean.FALSE.equals(isRefresh)) {
            ToastUtil.show(requireContext(), getString(com.normetra.cameraorpcts.R.string.o1));
            View v = getView();
            StateLayout sl = v == null ? null : v.findViewById(R.id.page_load_state_view);
            if (sl != null) {
                sl.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
            }
        } else {
            View v = getView();
            RecyclerView rv = v == null ? null : v.findViewById(R.id.rv_template_feed);
            if (rv != null) rv.scrollToPosition(0);
        }
    }

    public final void initRecyclerView() {
        rated = RateUsPrefs.hasRated(getContext());
        TemplateFeedAdapter a = new TemplateFeedAdapter(new DeleteListener() {
            @Override
            public void onDelete(int position) {
                 updateHandLayer();
                final TemplateFeedPresenter pp = presenter;
                if (pp != null) pp.removeAd(position);
            }
        });
        a.setLoadMoreEnabled(true);
        a.setLoadMoreListener(() -> {
            final TemplateFeedPresenter pp = presenter;
            if (pp != null) pp.showBanner();
            return Unit.INSTANCE;
        });
        a.setRefreshListener(() -> { //实际和重试一样
            final TemplateFeedPresenter pp = presenter;
            if (pp != null) pp.showBanner();
            return Unit.INSTANCE;
        });
        a.setTextClickListener(link -> {
            final TemplateFeedPresenter pp = presenter;
            if (pp != null) pp.removeById(link);
            return Unit.INSTANCE;
        });
        a.setPositionClickListener(pos -> {
             updateHandLayer();
            return Unit.INSTANCE;
        });
        this.adapter = a;

        final RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        if (rv != null) {
            boolean light = !RemoteConfigFlags.isDarkTheme();
            if (light) {
                rv.setBackgroundColor(Color.WHITE);
            } else {
                rv.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            }
            rv.setAdapter(adapter);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public String scrollDirection = "";

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollDirection = dy > 0 ? StringDecoder.decode("") : StringDecoder.decode("");
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkLoadMore();
                        if (loadingState != null)
                            loadingState.onScrollIdle();
                    }else {
                        if (loadingState != null)
                            loadingState.onScrolling();
                    }

                    // 上报滚动方向埋点
                    if (!scrollDirection.isEmpty()) {
                        AnalyticsEvents.logNamedDetailedDefaults(
                                StringDecoder.decode(""),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                scrollDirection,
                                null,
                                null,
                                null,
                                null,
                                31742,
                                null
                        );
                    }
                }
            });
            rv.addItemDecoration(new FirstRowSpacingDecoration());
        }

        StateLayout sl = getView() == null ? null : getView().findViewById(R.id.page_load_state_view);
        if (sl != null) sl.setReloadOnclickListener(this);
    }


    public final void resetPresenterCache() {
        final TemplateFeedPresenter pp = presenter;
        if (pp != null) pp.hideBanner();
    }

    @Override
    public void onReload() {
        final TemplateFeedPresenter pp = presenter;
        if (pp != null) pp.load();
    }

     public final void updateHandLayer() {
        if (rated)return;
         RecyclerView rv = getView() == null?null:getView().findViewById(R.id.rv_template_feed);
         if (rv == null) return;
         RateUsPrefs.setHandLayerShown(getContext(), true);
        rated = RateUsPrefs.hasRated(getContext());
         View v = rv.getChildAt(0);
         if (v instanceof ViewGroup) {
             ViewGroup vp = (ViewGroup) v;
             Iterator<View> iterator = ViewGroupKt.getChildren(vp).iterator();
             while (iterator.hasNext()) {
                 View vp1 = iterator.next();
                 if (vp1 instanceof HandLayerLayout) {
                     HandLayerLayout vg = (HandLayerLayout)vp1;
                     Iterator<View> iterator1 = ViewGroupKt.getChildren(vg).iterator();
                     while (iterator1.hasNext()) {
                         View vg1 = iterator1.next();
                         if (vg1 instanceof HandLayerLinearLayout) {
                             HandLayerLinearLayout l = (HandLayerLinearLayout) vg1;
                             l.cancel();
                             vg.removeView(l);
                             makeRecyclable(v);
                             break;
                         }
                     }
                 }
                 if (vp1 instanceof HandLayerLinearLayout) {
                     HandLayerLinearLayout l = (HandLayerLinearLayout) vp1;
                     l.cancel();
                     vp.removeView(l);
                     makeRecyclable(v);
                     break;
                 }
             }
         }
    }

    public final void makeRecyclable(View v){

        RecyclerView rv_1 = getView() == null?null:getView().findViewById(R.id.rv_template_feed);
        RecyclerView.ViewHolder vh = rv_1.getChildViewHolder(v);
        vh.setIsRecyclable(true);
    }

     public final void attachHandLayer() {
        if (rated)return;
         RecyclerView rv = getView() == null?null:getView().findViewById(R.id.rv_template_feed);
         if (rv == null) return;

         RecyclerView rv_1 = getView() == null?null:getView().findViewById(R.id.rv_template_feed);
         RecyclerView.LayoutManager lm = rv_1 == null ? null : rv_1.getLayoutManager();
         StaggeredGridLayoutManager sm = (lm instanceof StaggeredGridLayoutManager) ? (StaggeredGridLayoutManager) lm : null;
         if (sm == null) return;

         int first = sm.findFirstVisibleItemPositions(staggeredPositions)[0];
         //如果当前第一项不是0,或者屏幕无数据,就不添加
         if (first != 0) return;


         final RecyclerView.ViewHolder vh = rv.getChildViewHolder(rv.getChildAt(0));
         //仅对以下类型的 ViewHolder 添加
         if (vh instanceof app.core.base.module.home.feed.adapter.BannerCarouselHolder
                 || vh instanceof app.core.base.module.home.feed.adapter.StringDecoder
                 || vh instanceof PromotionBannerViewHolder
                 || vh instanceof BifacialItemViewHolder
                 || vh instanceof SimpleItemViewHolder
                 || vh instanceof app.core.base.module.home.feed.adapter.NativeAdRowHolder
                 || vh instanceof MaterialCardHolder) {
         }else return;

         View v = rv.getChildAt(0);
         vh.setIsRecyclable(false);

         LinearLayout view_1 = new HandLayerLinearLayout(requireContext());

         if (vh instanceof app.core.base.module.home.feed.adapter.NativeAdRowHolder){
             FrameLayout sw = vh.itemView.findViewById(com.normetra.cameraorpcts.R.id.sw);
             view_1.setLayoutParams(new ViewGroup.LayoutParams(sw.getWidth(), sw.getHeight()));
             sw.addView(view_1);
             sw.postInvalidate();
         }else {
             if (v instanceof ViewGroup) {
                 ViewGroup vp = (ViewGroup) v;
                 Iterator<View> iterator = ViewGroupKt.getChildren(vp).iterator();
                 while (iterator.hasNext()) {
                     View vp1 = iterator.next();
                     if (vp1 instanceof HandLayerLayout) {
                         Iterator<View> iterator1 = ViewGroupKt.getChildren((HandLayerLayout) vp1).iterator();
                         while (iterator1.hasNext()) {
                             View vg1 = iterator1.next();
                             if (vg1 instanceof HandLayerLinearLayout) {
                                 return;
                             }
                         }
                         view_1.setLayoutParams(new ViewGroup.LayoutParams(vp1.getWidth(), vp1.getHeight()));
                         ((HandLayerLayout)vp1).addView(view_1);
                         vp1.postInvalidate();
                         return;
                     }
                     if (vp1 instanceof HandLayerLinearLayout) return;
                 }
                 view_1.setLayoutParams(new ViewGroup.LayoutParams(vp.getWidth(), vp.getHeight()));
                 vp.addView(view_1);
                 v.postInvalidate();
             }
         }
     }

}
