package app.photo.edit.template.home.main.page.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import norvenix.MaxHeightViewPager;
import norvenix.IndicatorView;

import com.filter.camera.lite.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.edit.free.template.TemplateTopCardLayout;
import com.bramerel.edit.free.template.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.imaging.bitmap.DensityUtils;
import app.ui.notch.BaseAdapter;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.banner.BannerInfoBean;
import app.banner.TagInfo;
import app.config.remote.RemoteConfigFlags;
import app.home.launch.TemplateFeedFragment;
import app.cache.template.TemplateCache;
import app.home.router.HomePageRouter;
import app.ad.core.feed.fragment.TemplateFeedTabFragment;
import app.ad.fragment.FeatureFlags;
import app.ads.recycler.ListHolder;
import app.banner.view.BannerLayoutUtils;
import app.banner.view.BaseBannerView;
import app.feature.main.home.header.view.base.BaseHomeHeaderView;
import app.billing.flow.purchase.banner.view.ui.app.PromotionGridPagerAdapter;
import app.media.core.feed.home.core.core.indicator.IndicatorStyles;
import app.feed.home.template.list.TemplateFeedListFragment;
import app.promotion.PromotionBanner;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PartnerHomeHeaderView extends BaseHomeHeaderView {
    // Applies the default attribute set and style when the mask bits are set.
    public PartnerHomeHeaderView(Context context, AttributeSet attributeSet, int i10, int i11, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i11 & 2) != 0 ? null : attributeSet, (i11 & 4) != 0 ? 0 : i10);
    }

    public PartnerHomeHeaderView(Context context, AttributeSet attributeSet, int i10) {
        super(context, attributeSet, i10);
        setFeedNewTagEnable(RemoteConfigFlags.isFeedNewTagEnabled());
        setBannerHeight(DensityUtils.getScreenHeight(context) / 2);
        LayoutInflater.from(context).inflate(com.normetra.cameraorpcts.R.layout.l5, this);
        initBanner();
        View findViewById2 = findViewById(R.id.fl_indicate_container);
        if (findViewById2 != null) {
            findViewById2.setVisibility(FeatureFlags.INSTANCE.isVideoEnabled() && BannerLayoutUtils.isSpecialDevice() ? View.VISIBLE : View.GONE);
        }
        initClassifyList((RecyclerView) findViewById(R.id.rv_tab_Classify));
        initEntryClick((ImageView) findViewById(R.id.template_home_setting));
        setupTabPager((MaxHeightViewPager) findViewById(R.id.double_line_tag_view_pager));
        setupRefreshLayout((VerticalSwipeRefreshLayout) findViewById(R.id.refresh_layout));
        setupAppBar((AppBarLayout) findViewById(R.id.app_bar_layout));
        initPlayList((RecyclerView) findViewById(R.id.rv_play));
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_banner_indicator);
        if (indicatorView != null) {
            indicatorView.setIndicatorOptions(IndicatorStyles.defaultOptions(context));
        }
        IndicatorView indicatorView2 = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView2 != null) {
            indicatorView2.setIndicatorOptions(IndicatorStyles.defaultOptions(context));
        }
        hideBannerSpace();
    }

    public void hideBannerSpace() {
        View findViewById2 = findViewById(R.id.v_banner_space);
        if (findViewById2 != null) {
            findViewById2.setVisibility(View.GONE);
        }
    }

    public final void initBanner() {
        if (FeatureFlags.INSTANCE.isVideoEnabled()) {
            Context context = getContext();
            initBannerView(BannerLayoutUtils.create(context));
            BaseBannerView bannerView2 = getBannerView();
            if (bannerView2 != null) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.banner_view);
                if (frameLayout != null) {
                    frameLayout.addView(bannerView2);
                }
            }
        }
    }

    @Override
    public void onRefreshData() {
        ArrayList<Fragment> fragments;
        if (!(getFragments() == null || getFragments().isEmpty())) {
            ViewPager viewPager = (ViewPager) findViewById(R.id.vp_template);
            int currentItem = viewPager == null ? 0 : viewPager.getCurrentItem();
            if (getFragments() != null) {
                ArrayList<Fragment> fragments2 = getFragments();
                if (currentItem <= fragments2.size() && (fragments = getFragments()) != null) {
                    Fragment orNull = CollectionsKt.getOrNull(fragments, currentItem);
                    if (orNull == null) {
                        return;
                    }
                    if (orNull instanceof TemplateFeedFragment) {
                        ((TemplateFeedFragment) orNull).refreshData();
                    } else if (orNull instanceof TemplateFeedTabFragment) {
                        ((TemplateFeedTabFragment) orNull).reloadPresenter();
                    } else if (orNull instanceof TemplateFeedListFragment) {
                        ((TemplateFeedListFragment) orNull).resetPresenterCache();
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelectedWithIndex(int i10, Integer num) {
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_banner_indicator);
        if (indicatorView != null) {
            indicatorView.onPageSelected(i10);
        }
    }

    @Override
    public void onBannerPageChanged(int i10) {
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView != null) {
            indicatorView.onPageSelected(i10);
        }
    }

    @Override
    public void collapseBanner(boolean z10) {
    }

    @Override
    public void clearTags() {
        BaseBannerView bannerView2 = getBannerView();
        if (bannerView2 != null) {
            bannerView2.startAutoScroll();
        }
    }

    @Override
    public void hideBanner() {
        BaseBannerView bannerView2 = getBannerView();
        if (bannerView2 != null) {
            bannerView2.stopAutoScroll();
        }
    }

    @Override
    public void onPageChangedHint(int i10) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_tab_Classify);
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(i10);
        }
    }

    @Override
    public void expandBanner(boolean z10) {
    }

    @Override
    public void setTabClassifyVisible(boolean z10) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_tab_Classify);
        if (recyclerView != null) {
            recyclerView.setVisibility(z10 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void notifyTabSelected(int i10) {
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_template);
        if (viewPager != null) {
            viewPager.setCurrentItem(i10);
        }
    }

    @Override
    public void setBannerInfoList(List<BannerInfoBean> list) {
        if (list == null || list.isEmpty() || !FeatureFlags.INSTANCE.isVideoEnabled()) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.banner_view);
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
            FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.fl_indicate_container);
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.GONE);
            }
            View findViewById2 = findViewById(R.id.v_banner_space);
            if (findViewById2 != null) {
                findViewById2.setVisibility(View.GONE);
            }
            View findViewById3 = findViewById(R.id.v_title_bar_bg);
            if (findViewById3 != null) {
                findViewById3.setAlpha(1.0f);
            }
            ImageView imageView = (ImageView) findViewById(R.id.template_home_setting);
            if (imageView != null) {
                imageView.setImageResource(com.normetra.cameraorpcts.R.drawable.auc);
            }
            ImageView imageView2 = (ImageView) findViewById(R.id.iv_navi_icon);
            if (imageView2 != null) {
                imageView2.setImageResource(com.normetra.cameraorpcts.R.drawable.aua);
                return;
            }
            return;
        }
        View findViewById4 = findViewById(R.id.v_banner_space);
        if (findViewById4 != null) {
            findViewById4.setVisibility(View.GONE);
        }
        View findViewById5 = findViewById(R.id.v_title_bar_bg);
        if (findViewById5 != null) {
            findViewById5.setAlpha(0.0f);
        }
        ImageView imageView3 = (ImageView) findViewById(R.id.template_home_setting);
        if (imageView3 != null) {
            imageView3.setImageResource(com.normetra.cameraorpcts.R.drawable.auc);
        }
        ImageView imageView4 = (ImageView) findViewById(R.id.iv_navi_icon);
        if (imageView4 != null) {
            imageView4.setImageResource(com.normetra.cameraorpcts.R.drawable.au_);
        }
        if (list.size() <= 1 || !BannerLayoutUtils.isSpecialDevice()) {
            FrameLayout frameLayout3 = (FrameLayout) findViewById(R.id.fl_indicate_container);
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.GONE);
            }
        } else {
            FrameLayout frameLayout4 = (FrameLayout) findViewById(R.id.fl_indicate_container);
            if (frameLayout4 != null) {
                frameLayout4.setVisibility(View.VISIBLE);
            }
            IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_banner_indicator);
            if (indicatorView != null) {
                indicatorView.getMIndicatorOptions().setPageSize(list.size());
                indicatorView.notifyDataSetChanged();
                indicatorView.onPageSelected(0);
            }
        }
        BaseBannerView bannerView2 = getBannerView();
        if (bannerView2 != null) {
            bannerView2.setVisibility(View.VISIBLE);
            bannerView2.setBanners(list);
        }
    }

    @Override
    public void showListHolders(List<ListHolder> list) {
        boolean z10;
        boolean z11;
        if (!(list == null || list.isEmpty())) {
            z10 = true;
        } else {
            z10 = false;
        }
        if (!z10 || !FeatureFlags.INSTANCE.isFlagD()) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_tag_nd_container);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            AnalyticsEvents.logShow(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, 1754, null);
            LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.ll_tag_nd_container);
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.VISIBLE);
            }
            PromotionGridPagerAdapter promotionGridPagerAdapter = new PromotionGridPagerAdapter(false, list, null, 4, null);
            ViewPager maxHeightViewPager = (MaxHeightViewPager) findViewById(R.id.double_line_tag_view_pager);
            if (maxHeightViewPager != null) {
                maxHeightViewPager.setAdapter(promotionGridPagerAdapter);
            }
            IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
            if (indicatorView != null) {
                if (list.size() > 1) {
                    z11 = true;
                } else {
                    z11 = false;
                }
                indicatorView.setVisibility(z11 ? View.VISIBLE : View.GONE);
            }
            if (list.size() > 1) {
                IndicatorView indicatorView2 = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
                if (indicatorView2 != null) {
                    indicatorView2.getMIndicatorOptions().setPageSize(list.size());
                    indicatorView2.notifyDataSetChanged();
                    indicatorView2.onPageSelected(0);
                }
            }
        }
    }

    @Override
    public void setAdList(List<PromotionBanner> list) {
        if (!FeatureFlags.INSTANCE.isFlagA()) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_trick_bottom_image_view);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        showBannerImage((ImageView) findViewById(R.id.iv_trick_bottom_image_view), list, StringDecoder.decode(""));
    }

    @Override
    public void setHomeTags(List<TagInfo> list) {
        boolean z10;
        boolean z11;
        if (!(list == null || list.isEmpty())) {
            z10 = true;
        } else {
            z10 = false;
        }
        if (z10) {
            setMChangesCount(TemplateCache.INSTANCE.getTagChangeCounts());
            Collection<TagInfo> mHomeTagList = getMHomeTagList();
            if (mHomeTagList == null || mHomeTagList.isEmpty()) {
                z11 = true;
            } else {
                z11 = false;
            }
            if (z11) {
                setMHomeTagList(list);
            }
            setupViewPager((ViewPager) findViewById(R.id.vp_template));
            setupClassifyAdapter((RecyclerView) findViewById(R.id.rv_tab_Classify));
        }
    }

    @Override
    public void setPromotionList(List<PromotionBanner> list) {
        boolean z10;
        if (list == null || list.isEmpty()) {
            z10 = true;
        } else {
            z10 = false;
        }
        if (z10) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_play);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.rv_play);
        if (recyclerView2 != null) {
            recyclerView2.setVisibility(View.VISIBLE);
        }
        BaseAdapter mPlayAdapter = getMPlayAdapter();
        if (mPlayAdapter != null) {
            mPlayAdapter.replaceData(list);
        }
        AnalyticsEvents.logShow(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, null, 2010, null);
    }

    @Override
    public void setPromotionBanners(List<PromotionBanner> list) {
        boolean z10;
        boolean z11;
        if (list == null || list.isEmpty()) {
            z10 = true;
        } else {
            z10 = false;
        }
        if (z10 || list.size() < 2) {
            z11 = true;
        } else {
            z11 = false;
        }
        if (z11) {
            TemplateTopCardLayout templateTopCardLayout = (TemplateTopCardLayout) findViewById(R.id.template_top_card_view);
            if (templateTopCardLayout != null) {
                templateTopCardLayout.setVisibility(View.GONE);
            }
        } else {
            // Only the first two cards are shown.
            if (list.size() != 2) {
                list = list.subList(0, 2);
            }
            int i10 = 0;
            for (PromotionBanner next : list) {
                int i11 = i10 + 1;
                HomePageRouter.INSTANCE.trackShow(next, i10, StringDecoder.decode(""));
                i10 = i11;
            }
            TemplateTopCardLayout templateTopCardLayout2 = (TemplateTopCardLayout) findViewById(R.id.template_top_card_view);
            if (templateTopCardLayout2 != null) {
                templateTopCardLayout2.setVisibility(View.VISIBLE);
                Context context = getContext();
                templateTopCardLayout2.bindCards(context, list);
            }
        }
    }

    @Override
    public void setBannerList(List<PromotionBanner> list) {
        if (!FeatureFlags.INSTANCE.isFlagA()) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_trick_top_image_view);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        showBannerImage((ImageView) findViewById(R.id.iv_trick_top_image_view), list, StringDecoder.decode(""));
    }

    @Override
    public void setOffsetValid(boolean z10) {
        VerticalSwipeRefreshLayout verticalSwipeRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (verticalSwipeRefreshLayout != null) {
            verticalSwipeRefreshLayout.setEnabled(z10);
        }
    }

    @Override
    public void clearBannerState() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }
}
