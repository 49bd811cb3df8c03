package app.photo.edit.template.home.ui.widget.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import norvenix.MaxHeightViewPager;
import norvenix.IndicatorView;
import norvenix.BannerView;

import com.filter.camera.lite.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bramerel.edit.free.template.TemplateTopCardLayout;
import com.bramerel.edit.free.template.VerticalSwipeRefreshLayout;

import java.util.Collection;
import java.util.List;

import app.feature.main.home.header.view.base.BaseHomeHeaderView;
import app.billing.flow.purchase.banner.view.ui.app.PromotionGridPagerAdapter;
import app.media.core.feed.home.core.core.indicator.IndicatorStyles;
import app.ad.fragment.FeatureFlags;
import app.ad.core.feed.fragment.TemplateFeedTabFragment;
import app.ads.recycler.ListHolder;
import app.feed.home.template.list.TemplateFeedListFragment;
import app.statusbar.core.StatusBarStyler;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.home.launch.TemplateFeedFragment;
import app.cache.template.TemplateCache;
import app.home.router.HomePageRouter;
import app.config.remote.RemoteConfigFlags;
import app.banner.BannerInfoBean;
import app.banner.TagInfo;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import app.core.lib.tracker.TitleRowInsetHelper;
import app.promotion.PromotionBanner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

/**
 * 模板首页视图
 */
public final class TemplateHomeView extends BaseHomeHeaderView {

    public boolean isTitleBarHidden;
    public boolean isTitleBarShown;

    public TemplateHomeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TemplateHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFeedNewTagEnable(RemoteConfigFlags.isFeedNewTagEnabled());

        int h = DensityUtils.getScreenWidth(context) / 2;
        setBannerHeight(h);

        LayoutInflater.from(context).inflate(com.normetra.cameraorpcts.R.layout.kz, this);
        initBannerView((BannerView) findViewById(R.id.banner_view));
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_banner_indicator);
        if (indicatorView != null) {
            indicatorView.setVisibility(FeatureFlags.INSTANCE.isVideoEnabled() ? View.VISIBLE : View.GONE);
        }
        initClassifyList((RecyclerView) findViewById(R.id.rv_tab_Classify));
        initEntryClick((ImageView) findViewById(R.id.template_home_setting));
        setupTabPager((MaxHeightViewPager) findViewById(R.id.double_line_tag_view_pager));
        setupRefreshLayout((VerticalSwipeRefreshLayout) findViewById(R.id.refresh_layout));
        setupAppBar((AppBarLayout) findViewById(R.id.app_bar_layout));
        initPlayList((RecyclerView) findViewById(R.id.rv_play));

        IndicatorView indicatorView2 = (IndicatorView) findViewById(R.id.iv_banner_indicator);
        if (indicatorView2 != null) {
            indicatorView2.setIndicatorOptions(IndicatorStyles.defaultOptions(context));
        }
        IndicatorView indicatorView3 = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView3 != null) {
            indicatorView3.setIndicatorOptions(IndicatorStyles.defaultOptions(context));
        }

        refreshHomeStyle();

        ImageView imageView = (ImageView) findViewById(R.id.iv_navi_icon);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        TitleRowInsetHelper.track(context, (RelativeLayout) findViewById(R.id.rl_template_title));

        if (RemoteConfigFlags.isDarkTheme()) {
            CollapsingToolbarLayout baseView = (CollapsingToolbarLayout) findViewById(R.id.baseView);
            setBackgroundColor(baseView, StringDecoder.decode(""));
            RecyclerView mTabRecycler2 = (RecyclerView) findViewById(R.id.rv_tab_Classify);
            mTabRecycler2.setBackgroundResource(com.normetra.cameraorpcts.R.drawable.b9);
            setBackgroundColor(findViewById(R.id.v_title_bar_bg), StringDecoder.decode(""));
        } else {
            CollapsingToolbarLayout baseView2 = (CollapsingToolbarLayout) findViewById(R.id.baseView);
            setBackgroundColor(baseView2, StringDecoder.decode(""));
            RecyclerView mTabRecycler3 = (RecyclerView) findViewById(R.id.rv_tab_Classify);
            setBackgroundColor(mTabRecycler3, StringDecoder.decode(""));
            setBackgroundColor(findViewById(R.id.v_title_bar_bg), StringDecoder.decode(""));
        }
    }

    /** A hidden colour reads as empty text: the layout's own colour stays then. */
    private static void setBackgroundColor(View view, String color) {
        if (!color.isEmpty()) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public void setBannerInfoList(List<BannerInfoBean> banners) {
        if (banners != null && !banners.isEmpty()) {
            View bannerSpace = findViewById(R.id.v_banner_space);
            if (bannerSpace != null) {
                bannerSpace.setVisibility(View.GONE);
            }

            View titleBarBg = findViewById(R.id.v_title_bar_bg);
            if (titleBarBg != null) {
                titleBarBg.setAlpha(0.0f);
            }
            if (RemoteConfigFlags.isDarkTheme()) {
                ImageView settingIcon = (ImageView) findViewById(R.id.template_home_setting);
                if (settingIcon != null) {
                    settingIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.aud);
                }
            } else {
                ImageView settingIcon = (ImageView) findViewById(R.id.template_home_setting);
                if (settingIcon != null) {
                    settingIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.auc);
                }
            }
            ImageView naviIcon = (ImageView) findViewById(R.id.iv_navi_icon);
            if (naviIcon != null) {
                naviIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.au_);
            }
            if (!(banners.size() > 1)) {
                IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_banner_indicator);
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.GONE);
                }
            } else {
                IndicatorView indicatorView2 = (IndicatorView) findViewById(R.id.iv_banner_indicator);
                if (indicatorView2 != null) {
                    indicatorView2.setVisibility(View.VISIBLE);
                }
                IndicatorView indicatorView3 = (IndicatorView) findViewById(R.id.iv_banner_indicator);
                if (indicatorView3 != null) {
                    indicatorView3.getMIndicatorOptions().setPageSize(banners.size());
                    indicatorView3.notifyDataSetChanged();
                    indicatorView3.onPageSelected(0);
                }
            }
            BannerView bannerView3 = (BannerView) findViewById(R.id.banner_view);
            if (bannerView3 != null) {
                bannerView3.setVisibility(View.VISIBLE);
                bannerView3.setBanners(banners);
            }
        } else {
            BannerView banner2 = (BannerView) findViewById(R.id.banner_view);
            if (banner2 != null) {
                banner2.setVisibility(View.GONE);
            }
            IndicatorView indicatorView3 = (IndicatorView) findViewById(R.id.iv_banner_indicator);
            if (indicatorView3 != null) {
                indicatorView3.setVisibility(View.GONE);
            }
            View bannerSpace = findViewById(R.id.v_banner_space);
            if (bannerSpace != null) {
                bannerSpace.setVisibility(View.VISIBLE);
            }
            View titleBarBg = findViewById(R.id.v_title_bar_bg);
            if (titleBarBg != null) {
                titleBarBg.setAlpha(1.0f);
            }
            if (RemoteConfigFlags.isDarkTheme()) {
                ImageView settingIcon = (ImageView) findViewById(R.id.template_home_setting);
                if (settingIcon != null) {
                    settingIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.aud);
                }
            } else {
                ImageView settingIcon = (ImageView) findViewById(R.id.template_home_setting);
                if (settingIcon != null) {
                    settingIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.auc);
                }
            }
            ImageView naviIcon = (ImageView) findViewById(R.id.iv_navi_icon);
            if (naviIcon != null) {
                naviIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.aua);
            }
        }
    }

    @Override
    public void onPageSelectedWithIndex(int position, Integer adEntrance) {
        if (adEntrance == null || 16 != adEntrance.intValue()) {
            IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_banner_indicator);
            if (indicatorView != null) {
                indicatorView.setVisibility(View.VISIBLE);
            }
            IndicatorView indicatorView1 = (IndicatorView) findViewById(R.id.iv_banner_indicator);
            if (indicatorView1 != null) {
                indicatorView1.onPageSelected(position);
            }
        } else {
            IndicatorView indicatorView2 = (IndicatorView) findViewById(R.id.iv_banner_indicator);
            if (indicatorView2 != null) {
                indicatorView2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPromotionBanners(List<PromotionBanner> cards) {
        if (cards != null && !cards.isEmpty() && cards.size() >= 2) {
            if (cards.size() != 2) {
                cards = cards.subList(0, 2);
            }
            for (int index = 0; index < cards.size(); ++index) {
                HomePageRouter.INSTANCE.trackShow(cards.get(index), index, StringDecoder.decode(""));
            }
            TemplateTopCardLayout topCardLayout = (TemplateTopCardLayout) this.findViewById(R.id.template_top_card_view);
            if (topCardLayout != null) {
                topCardLayout.setVisibility(View.VISIBLE);
                Context context = getContext();
                topCardLayout.bindCards(context, cards);
            }
            return;
        }
        TemplateTopCardLayout topCardLayout = (TemplateTopCardLayout) this.findViewById(R.id.template_top_card_view);
        if (topCardLayout != null) {
            topCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdList(List<PromotionBanner> advBanners) {
        if (!FeatureFlags.INSTANCE.isFlagA()) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_trick_bottom_image_view);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            showBannerImage((ImageView) findViewById(R.id.iv_trick_bottom_image_view), advBanners, StringDecoder.decode(""));
        }
    }

    @Override
    public void collapseBanner(boolean isDraw) {
        if (!FeatureFlags.INSTANCE.isVideoEnabled()) {
            return;
        }

        ImageView imageView = (ImageView) findViewById(R.id.iv_navi_icon);
        if (imageView != null) {
            imageView.setImageResource(com.normetra.cameraorpcts.R.drawable.aua);
        }
        if (RemoteConfigFlags.isDarkTheme()) {
            ImageView imageView2 = (ImageView) findViewById(R.id.template_home_setting);
            if (imageView2 != null) {
                imageView2.setImageResource(com.normetra.cameraorpcts.R.drawable.aud);
            }
        } else {
            ImageView imageView3 = (ImageView) findViewById(R.id.template_home_setting);
            if (imageView3 != null) {
                imageView3.setImageResource(com.normetra.cameraorpcts.R.drawable.auc);
            }
        }

        if (!isTitleBarShown) {
            ObjectAnimator v_title_bar_bg = ObjectAnimator.ofFloat(findViewById(R.id.v_title_bar_bg), StringDecoder.decode(""), 0, 1);
            v_title_bar_bg.setDuration(500L);
            v_title_bar_bg.start();
            isTitleBarHidden = false;
            isTitleBarShown = true;
        }

        if (!isDraw) {
            return;
        }
        Context context = getContext();
        Activity act = context instanceof Activity ? (Activity) context : null;
        if (act == null) {
            return;
        }
        StatusBarStyler styler = StatusBarStyler.from(act);
        styler.setLightStatusBar(false);
        styler.apply();
    }

    @Override
    public void expandBanner(boolean isDraw) {
        if (!FeatureFlags.INSTANCE.isVideoEnabled()) {
            return;
        }

        ImageView imageView2 = (ImageView) findViewById(R.id.iv_navi_icon);
        if (imageView2 != null) {
            imageView2.setImageResource(com.normetra.cameraorpcts.R.drawable.au_);
        }

        if (RemoteConfigFlags.isDarkTheme()) {
            ImageView imageView3 = (ImageView) findViewById(R.id.template_home_setting);
            if (imageView3 != null) {
                imageView3.setImageResource(com.normetra.cameraorpcts.R.drawable.aud);
            }
        } else {
            ImageView imageView4 = (ImageView) findViewById(R.id.template_home_setting);
            if (imageView4 != null) {
                imageView4.setImageResource(com.normetra.cameraorpcts.R.drawable.auc);
            }
        }

        if (!isTitleBarHidden) {
            ObjectAnimator v_title_bar_bg = ObjectAnimator.ofFloat(findViewById(R.id.v_title_bar_bg), StringDecoder.decode(""), 1, 0);
            v_title_bar_bg.setDuration(500L);
            v_title_bar_bg.start();
            isTitleBarShown = false;
            isTitleBarHidden = true;
        }

        if (!isDraw) {
            return;
        }
        Context context = getContext();
        Activity act = context instanceof Activity ? (Activity) context : null;
        if (act == null) {
            return;
        }
        StatusBarStyler styler = StatusBarStyler.from(act);
        styler.setLightStatusBar(false);
        styler.apply();
    }

    @Override
    public void notifyTabSelected(int position) {
        ViewPager mTemplatePager = (ViewPager) findViewById(R.id.vp_template);
        if (mTemplatePager != null) {
            mTemplatePager.setCurrentItem(position);
        }
    }

    @Override
    public void setHomeTags(List<TagInfo> tags) {
        if (tags != null && !tags.isEmpty()) {
            setMChangesCount(TemplateCache.INSTANCE.getTagChangeCounts());
            Collection mHomeTagList = getMHomeTagList();
            if (mHomeTagList == null || mHomeTagList.isEmpty()) {
                setMHomeTagList(tags);
            }
            setupViewPager((ViewPager) findViewById(R.id.vp_template));
            setupClassifyAdapter((RecyclerView) findViewById(R.id.rv_tab_Classify));
        }
    }

    @Override
    public void setTabClassifyVisible(boolean show) {
        RecyclerView tabClassify = (RecyclerView) findViewById(R.id.rv_tab_Classify);
        if (tabClassify != null) {
            tabClassify.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPromotionList(List<PromotionBanner> promotions) {
        if (promotions != null && !promotions.isEmpty()) {
            RecyclerView playList = (RecyclerView) findViewById(R.id.rv_play);
            if (playList != null) {
                playList.setVisibility(View.VISIBLE);
            }

            BaseAdapter playAdapter = getMPlayAdapter();
            if (playAdapter != null) {
                playAdapter.replaceData(promotions);
            }

            AnalyticsEvents.logShow(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, null, 2010, null);
        } else {
            RecyclerView playList = (RecyclerView) findViewById(R.id.rv_play);
            if (playList != null) {
                playList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setBannerList(List<PromotionBanner> advBanners) {
        if (!FeatureFlags.INSTANCE.isFlagA()) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_trick_top_image_view);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            showBannerImage((ImageView) findViewById(R.id.iv_trick_top_image_view), advBanners, StringDecoder.decode(""));
        }
    }

    @Override
    public void showListHolders(List<ListHolder> feedList) {
        if (feedList == null || feedList.isEmpty()) {
            LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.ll_tag_nd_container);
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
            return;
        }
        LinearLayout relativeLayout2 = (LinearLayout) findViewById(R.id.ll_tag_nd_container);
        if (relativeLayout2 != null) {
            relativeLayout2.setVisibility(View.VISIBLE);
        }
        if (feedList == null) {
            return;
        }
        AnalyticsEvents.logShow(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, 1754, null);
        PromotionGridPagerAdapter promotionGridPagerAdapter = new PromotionGridPagerAdapter(false, feedList, null, 4, null);
        MaxHeightViewPager aPager = (MaxHeightViewPager) findViewById(R.id.double_line_tag_view_pager);
        if (aPager != null) {
            aPager.setAdapter(promotionGridPagerAdapter);
        }
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView != null) {
            indicatorView.getMIndicatorOptions().setPageSize(feedList.size());
            indicatorView.notifyDataSetChanged();
            indicatorView.onPageSelected(0);
        }
    }

    @Override
    public void onBannerPageChanged(int position) {
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView != null) {
            indicatorView.onPageSelected(position);
        }
    }

    @Override
    public void hideBanner() {
        BannerView value = (BannerView) findViewById(R.id.banner_view);
        if (value != null) {
            value.stopAutoScroll();
        }
    }

    @Override
    public void clearTags() {
        BannerView value = (BannerView) findViewById(R.id.banner_view);
        if (value != null) {
            value.startAutoScroll();
        }
    }

    @Override
    public void setOffsetValid(boolean enabled) {
        VerticalSwipeRefreshLayout swipe = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (swipe != null) {
            swipe.setEnabled(enabled);
        }
    }

    @Override
    public void onPageChangedHint(int position) {
        RecyclerView tabClassify = (RecyclerView) findViewById(R.id.rv_tab_Classify);
        if (tabClassify != null) {
            tabClassify.smoothScrollToPosition(position);
        }
    }

    @Override
    public void clearBannerState() {
        AppBarLayout appLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        if (appLayout != null) {
            appLayout.setExpanded(true);
        }
    }

    @Override
    public void onRefreshData() {
        if (getFragments() == null || getFragments().isEmpty()) {
            return;
        }

        ViewPager templatePager = (ViewPager) findViewById(R.id.vp_template);
        int currentIndex = templatePager == null ? 0 : templatePager.getCurrentItem();
        if (currentIndex > ((getFragments() != null) ? getFragments().size() : 0)) {
            return;
        }

        Fragment fragment = getFragments() == null ? null : CollectionsKt.getOrNull(getFragments(), currentIndex);
        if (fragment == null) {
            return;
        }

        if (fragment instanceof TemplateFeedFragment) {
            ((TemplateFeedFragment) fragment).refreshData();
        } else if (fragment instanceof TemplateFeedTabFragment) {
            ((TemplateFeedTabFragment) fragment).reloadPresenter();
        } else if (fragment instanceof TemplateFeedListFragment) {
            ((TemplateFeedListFragment) fragment).resetPresenterCache();
        }
    }

    public void refreshHomeStyle() {
        // 判断特征标志是否启用
        boolean isEnabled = FeatureFlags.INSTANCE.isVideoEnabled();

        // 设置Banner可见性
        View bannerView = findViewById(R.id.v_banner_space);
        if (bannerView != null) {
            bannerView.setVisibility(isEnabled ? View.GONE : View.VISIBLE); // isEnabled 为true时隐藏，否则显示
        }

        // 设置标题栏背景透明度
        View titleBarView = findViewById(R.id.v_title_bar_bg);
        if (titleBarView != null) {
            titleBarView.setAlpha(isEnabled ? 0.0f : 1.0f); // isEnabled 为true时完全透明，否则完全不透明
        }

        int iconResourceId = isEnabled ? com.normetra.cameraorpcts.R.drawable.au_ : com.normetra.cameraorpcts.R.drawable.aua;

        // 获取导航图标ImageView并设置图标资源
        ImageView navIconView = (ImageView) findViewById(R.id.iv_navi_icon);
        if (navIconView != null) {
            navIconView.setImageResource(iconResourceId);
        }

        // 根据暗黑主题设置设置图标图片资源
        if (RemoteConfigFlags.isDarkTheme()) {
            ImageView settingIconView = (ImageView) findViewById(R.id.template_home_setting);
            if (settingIconView != null) {
                settingIconView.setImageResource(com.normetra.cameraorpcts.R.drawable.aud);
            }
        } else {
            ImageView settingIconView = (ImageView) findViewById(R.id.template_home_setting);
            if (settingIconView != null) {
                settingIconView.setImageResource(com.normetra.cameraorpcts.R.drawable.auc);
            }
        }
    }
}
