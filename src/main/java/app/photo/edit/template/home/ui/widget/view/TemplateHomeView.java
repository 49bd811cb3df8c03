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

import app.photo.edit.template.home.ui.widget.LoadingState;
import app.photo.edit.template.home.ui.widget.pager.AdListener;
import app.photo.edit.template.home.ui.widget.indicator.IndicatorOptions;
import app.ad.fragment.FeatureFlags;
import app.photo.edit.template.common.AdLoader2;
import app.ads.recycler.ListHolder;
import app.photo.edit.template.category.ActionHandler;
import app.statusbar.core.StatusBarStyler;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.home.launch.TemplateFeedFragment;
import app.cache.template.TemplateCache;
import app.core.lib.util.promotion.track.PromotionTracker;
import app.config.remote.RemoteConfigFlags;
import app.banner.BannerInfoBean;
import app.banner.TagInfo;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import app.core.lib.tracker.ActivityTracker;
import app.promotion.PromotionBanner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

/**
 * 模板首页视图
 */
public final class TemplateHomeView extends LoadingState {

    public boolean isTitleBarHidden;
    public boolean isTitleBarShown;

    public TemplateHomeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TemplateHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFeedNewTagEnable(RemoteConfigFlags.isFeedNewTagEnabled());

        int h = (int) DensityUtils.getWidth(context) / 2;
        setBannerHeight(h);

        LayoutInflater.from(context).inflate(com.normetra.cameraorpcts.R.layout.kz, this);
        initBanner((BannerView) findViewById(R.id.banner_view));
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_banner_indicator);
        if (indicatorView != null) {
            indicatorView.setVisibility(FeatureFlags.INSTANCE.isBannerStyle() ? View.VISIBLE : View.GONE);
        }
        initTabClassify((RecyclerView) findViewById(R.id.rv_tab_Classify));
        initSettingIcon((ImageView) findViewById(R.id.template_home_setting));
        initTagPager((MaxHeightViewPager) findViewById(R.id.double_line_tag_view_pager));
        initRefreshLayout((VerticalSwipeRefreshLayout) findViewById(R.id.refresh_layout));
        initAppBar((AppBarLayout) findViewById(R.id.app_bar_layout));
        initPlayList((RecyclerView) findViewById(R.id.rv_play));

        IndicatorView indicatorView2 = (IndicatorView) findViewById(R.id.iv_banner_indicator);
        if (indicatorView2 != null) {
            indicatorView2.setIndicatorOptions(IndicatorOptions.createBanner(context, true));
        }
        IndicatorView indicatorView3 = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView3 != null) {
            indicatorView3.setIndicatorOptions(IndicatorOptions.createTag$default(context, false, 2, null));
        }

        refreshHomeStyle();

        ImageView imageView = (ImageView) findViewById(R.id.iv_navi_icon);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        ActivityTracker.track(context, (RelativeLayout) findViewById(R.id.rl_template_title));

        if (RemoteConfigFlags.isDarkTheme()) {
            CollapsingToolbarLayout baseView = (CollapsingToolbarLayout) findViewById(R.id.baseView);
            baseView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            RecyclerView mTabRecycler2 = (RecyclerView) findViewById(R.id.rv_tab_Classify);
            mTabRecycler2.setBackgroundResource(com.normetra.cameraorpcts.R.drawable.b9);
            findViewById(R.id.v_title_bar_bg).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            CollapsingToolbarLayout baseView2 = (CollapsingToolbarLayout) findViewById(R.id.baseView);
            baseView2.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            RecyclerView mTabRecycler3 = (RecyclerView) findViewById(R.id.rv_tab_Classify);
            mTabRecycler3.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            findViewById(R.id.v_title_bar_bg).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        }
    }

    @Override
    public void setBanners(List<BannerInfoBean> banners) {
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
                    indicatorView3.getIndicatorOptions().setCount(banners.size());
                    indicatorView3.refresh();
                    indicatorView3.onPageSelected(0);
                }
            }
            BannerView bannerView3 = (BannerView) findViewById(R.id.banner_view);
            if (bannerView3 != null) {
                bannerView3.setVisibility(View.VISIBLE);
                bannerView3.setBannerData(banners);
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
    public void onBannerChanged(int position, Integer adEntrance) {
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
    public void setTopCards(List<PromotionBanner> cards) {
        if (cards != null && !cards.isEmpty() && cards.size() >= 2) {
            if (cards.size() != 2) {
                cards = cards.subList(0, 2);
            }
            for (int index = 0; index < cards.size(); ++index) {
                PromotionTracker.Companion.trackExposure(cards.get(index), index, StringDecoder.decode(""));
            }
            TemplateTopCardLayout topCardLayout = (TemplateTopCardLayout) this.findViewById(R.id.template_top_card_view);
            if (topCardLayout != null) {
                topCardLayout.setVisibility(View.VISIBLE);
                Context context = getContext();
                topCardLayout.bind(context, cards);
            }
            return;
        }
        TemplateTopCardLayout topCardLayout = (TemplateTopCardLayout) this.findViewById(R.id.template_top_card_view);
        if (topCardLayout != null) {
            topCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBottomTrickImages(List<PromotionBanner> advBanners) {
        if (!FeatureFlags.INSTANCE.isTrickStyle()) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_trick_bottom_image_view);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            loadTrickImage((ImageView) findViewById(R.id.iv_trick_bottom_image_view), advBanners, StringDecoder.decode(""));
        }
    }

    @Override
    public void showLightMode(boolean isDraw) {
        if (!FeatureFlags.INSTANCE.isBannerStyle()) {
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
        StatusBarStyler styler = StatusBarStyler.get(act);
        styler.setLightStatusBar(false);
        styler.apply();
    }

    @Override
    public void showDarkMode(boolean isDraw) {
        if (!FeatureFlags.INSTANCE.isBannerStyle()) {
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
        StatusBarStyler styler = StatusBarStyler.get(act);
        styler.setLightStatusBar(false);
        styler.apply();
    }

    @Override
    public void setCurrentTemplate(int position) {
        ViewPager mTemplatePager = (ViewPager) findViewById(R.id.vp_template);
        if (mTemplatePager != null) {
            mTemplatePager.setCurrentItem(position);
        }
    }

    @Override
    public void setHomeTags(List<TagInfo> tags) {
        if (tags != null && !tags.isEmpty()) {
            setMChangesCount(TemplateCache.INSTANCE.getCount());
            Collection mHomeTagList = getMHomeTagList();
            if (mHomeTagList == null || mHomeTagList.isEmpty()) {
                setMHomeTagList(tags);
            }
            setupTemplatePager((ViewPager) findViewById(R.id.vp_template));
            setupTabRecycler((RecyclerView) findViewById(R.id.rv_tab_Classify));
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
    public void setPlayList(List<PromotionBanner> promotions) {
        if (promotions != null && !promotions.isEmpty()) {
            RecyclerView playList = (RecyclerView) findViewById(R.id.rv_play);
            if (playList != null) {
                playList.setVisibility(View.VISIBLE);
            }

            BaseAdapter playAdapter = getMPlayAdapter();
            if (playAdapter != null) {
                playAdapter.setData(promotions);
            }

            AnalyticsEvents.logSimpleEvent$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, null, 2010, null);
        } else {
            RecyclerView playList = (RecyclerView) findViewById(R.id.rv_play);
            if (playList != null) {
                playList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTopImages(List<PromotionBanner> advBanners) {
        if (!FeatureFlags.INSTANCE.isTrickStyle()) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_trick_top_image_view);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            loadTrickImage((ImageView) findViewById(R.id.iv_trick_top_image_view), advBanners, StringDecoder.decode(""));
        }
    }

    @Override
    public void setTags(List<ListHolder> feedList) {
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
        AnalyticsEvents.logSimpleEvent$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, 1754, null);
        AdListener AdListener = new AdListener(false, feedList, null, 4, null);
        MaxHeightViewPager aPager = (MaxHeightViewPager) findViewById(R.id.double_line_tag_view_pager);
        if (aPager != null) {
            aPager.setAdapter(AdListener);
        }
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView != null) {
            indicatorView.getIndicatorOptions().setCount(feedList.size());
            indicatorView.refresh();
            indicatorView.onPageSelected(0);
        }
    }

    @Override
    public void onCategoryPageSelected(int position) {
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.iv_category_tag_indicator);
        if (indicatorView != null) {
            indicatorView.onPageSelected(position);
        }
    }

    @Override
    public void pauseBanner() {
        BannerView value = (BannerView) findViewById(R.id.banner_view);
        if (value != null) {
            value.pause();
        }
    }

    @Override
    public void resumeBanner() {
        BannerView value = (BannerView) findViewById(R.id.banner_view);
        if (value != null) {
            value.resume();
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        VerticalSwipeRefreshLayout swipe = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (swipe != null) {
            swipe.setEnabled(enabled);
        }
    }

    @Override
    public void scrollTagToPosition(int position) {
        RecyclerView tabClassify = (RecyclerView) findViewById(R.id.rv_tab_Classify);
        if (tabClassify != null) {
            tabClassify.smoothScrollToPosition(position);
        }
    }

    @Override
    public void expandAppBar() {
        AppBarLayout appLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        if (appLayout != null) {
            appLayout.setExpanded(true);
        }
    }

    @Override
    public void refreshCurrentFragment() {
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
            ((TemplateFeedFragment) fragment).refreshContent();
        } else if (fragment instanceof AdLoader2) {
            ((AdLoader2) fragment).reloadContent();
        } else if (fragment instanceof ActionHandler) {
            ((ActionHandler) fragment).refreshContent();
        }
    }

    public void refreshHomeStyle() {
        // 判断特征标志是否启用
        boolean isEnabled = FeatureFlags.INSTANCE.isBannerStyle();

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
