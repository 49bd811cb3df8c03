package app.ad.core.main.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import norvenix.MediaSelectActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ads.recycler.NativeAdAdapter;
import app.ads.recycler.CameraTipController;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.ListHolder;
import app.feature.main.home.header.view.base.BaseHomeHeaderView;
import app.limits.UsageLimits;
import app.feature.main.home.header.view.base.LoadingStateListener;
import app.ad.core.main.view.core.core.TabViewFactory;
import app.gallery.model.PickerConfig;
import app.statusbar.core.StatusBarStyler;
import app.album.image.GuideStateTracker;
import app.page.base.BaseFragment;
import app.imaging.bitmap.DensityUtils;
import app.promo.ui.web.page.WebPage;
import app.common.util.StringDecoder;
import app.common.util.PartnerAppHelper;
import app.main.ui.home.banner.ads.adapter.HomeBannerView;
import app.ads.banner.listener.home.template.presenter.HomeTemplatePresenter;
import app.banner.BannerInfoBean;
import app.banner.TagInfo;
import app.config.remote.RemoteConfigFlags;
import app.camera.util.ClickThrottle;
import app.core.common.lib.util.EventBusUtils;
import app.promo.ui.tab.deeplink.DeeplinkHub;
import app.analytics.event.EventSender;
import app.promotion.PromotionBanner;
import org.greenrobot.eventbus.Subscribe;
import com.bramerel.edit.free.CameraApp;
import app.ui2.ThemeMode;
import app.ui2.TabItem;

public class HomeTabFragment extends BaseFragment implements HomeBannerView, LoadingStateListener, TabItem {

    public ImageView adImage;
    public RelativeLayout adContainer;

    public ImageView closeButton;
    public TextView titleView;
    public ViewGroup toggleContainer;
    public ImageView arrowImage;

    public AdCloseListener closeListener;

    public boolean isHidden = false;
    public HomeTemplatePresenter adController;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BaseHomeHeaderView tabController = null;

    public boolean adEnabled = false;

    public long nextAllowedTime;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public android.view.animation.Animation hideAnim = null;
    public android.view.animation.Animation showAnim = null;

    static {
        StringDecoder.decode("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adController = new HomeTemplatePresenter();

        adEnabled = RemoteConfigFlags.isAdsEnabled();

        adController.setShowRecent(adEnabled);
        addOverlay(adController);
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabController != null) {
            tabController.clearState();
        }
        EventBusUtils.unregister(this);
        mainHandler.removeCallbacksAndMessages(null);

        uiHandler.removeCallbacksAndMessages(null);

        if (adContainer != null) {
            adContainer.clearAnimation();
        }
        if (showAnim != null) {
            showAnim.cancel();
            showAnim = null;
        }
        if (hideAnim != null) {
            hideAnim.cancel();
            hideAnim = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtils.Event<?> event) {
        if (event.getType() == 5 && event.getData() instanceof Boolean) {
            if (tabController != null) {
                tabController.setTabClassifyVisible(true);
            }
        }
    }


    @Override
    public void onRefresh() {
        reloadAds();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (tabController != null) {
            tabController.clearTags();
        }

        if (adController != null) {
            adController.onResume();
        }

        if (RemoteConfigFlags.isRewardEnabled()) {
            toggleContainer.setVisibility(View.VISIBLE);
        } else {
            toggleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tabController != null) {
            tabController.hideBanner();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarStyler barHelper = StatusBarStyler.from(requireActivity());
        barHelper.setLightStatusBar(PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI));
        barHelper.fitsSystemWindows(PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI));
        barHelper.setStatusBarColor(org.lorvaria.mediation.ssp.R.color.white);
        barHelper.apply();
        initViews(view);
        loadAds();

    }

    public final void initViews(View view) {

        FrameLayout layerFrame = view.findViewById(R.id.rc);

        String layerColor = StringDecoder.decode(RemoteConfigFlags.isDarkTheme() ? "" : "");
        // A hidden colour reads as empty text: the layout's own colour stays then.
        if (!layerColor.isEmpty()) {
            layerFrame.setBackgroundColor(Color.parseColor(layerColor));
        }

        tabController = TabViewFactory.create(view.getContext());
        tabController.setFragmentManager(getChildFragmentManager());
        tabController.setListener(this);

        layerFrame.addView(tabController);

        titleView = view.findViewById(R.id.b1b);

        toggleContainer = view.findViewById(R.id.abh);

        arrowImage = view.findViewById(R.id.a39);
        toggleContainer.setOnClickListener(v -> {
            GuideStateTracker.instance.setTracking(true);
            openPicker();
        });


        adContainer = view.findViewById(R.id.ajm);

        adImage = view.findViewById(R.id.xn);
        closeButton = view.findViewById(R.id.xm);

        adContainer.setOnClickListener(v -> {
            if (!ClickThrottle.isClickAllowed(2000L)) {
                return;
            }
            PartnerApp promotionIMGBean = StatisticsHelper.Companion.get().getItem();
            if (promotionIMGBean == null) return;
            EventSender.sendFullEvent(StringDecoder.decode(""), StringDecoder.decode(""), promotionIMGBean.getKind(), null, null, null, null, null, null, null, null);
            int type = promotionIMGBean.getType();
            if (type == 0) {
                WebPage.INSTANCE.open(v.getContext(), promotionIMGBean.getLink(), promotionIMGBean.getKind());

            } else if (type == 1) {
                DeeplinkHub.INSTANCE.navigate(promotionIMGBean.getKind(), v.getContext(), StringDecoder.decode(""));
            }
        });
        closeButton.setOnClickListener(v -> {
            if (adContainer != null) {
                PartnerApp promotionIMGBean = StatisticsHelper.Companion.get().getItem();
                if (promotionIMGBean == null) return;
                EventSender.sendFullEvent(StringDecoder.decode(""), StringDecoder.decode(""), promotionIMGBean.getKind(), null, null, null, null, null, null, null, null);
                uiHandler.removeCallbacksAndMessages(null);
                adContainer.clearAnimation();
                adContainer.setVisibility(View.GONE);

            }
        });
    }

    public final void loadAds() {
        setLoading(false);
        adController.loadTagList();

    }

    public final void reloadAds() {
        setLoading(true);
    }

    public final void openPicker() {
        if (getActivity() == null) {
            return;
        }

        MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
        FragmentActivity activity = getActivity();
        PickerConfig.Builder builder = new PickerConfig.Builder();

        builder.setShowCamera(true);
        builder.setShowBack(true);
        builder.setResultCallback(new app.ads.recycler.OpenInEditorCallback(StringDecoder.decode(""), false));
        builder.setTitle(StringDecoder.decode(""));
        builder.setMultiSelect(true);
        builder.setHost(new CameraTipController());
        builder.setAdView(new NativeAdAdapter());
        builder.setAdProvider(new BannerAdLoader());
        builder.setPageSize(4);

        companion.launch(activity, builder.build());

    }


    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        setContentView(R.layout.p8);

    }


    @Override
    @NonNull
    public ThemeMode getThemeMode() {
        if (RemoteConfigFlags.isDarkTheme()) {
            return ThemeMode.LightMode;
        } else {
            return ThemeMode.DarkMode;
        }
    }

    public interface AdCloseListener {


        void onClose(boolean visible);
    }

    @Override
    public void showBanners(@Nullable List<PromotionBanner> natives) {
        if (tabController != null) {
            tabController.setBannerList(natives);
        }
    }

    @Override
    public void onAppBarOffsetChanged(boolean visible) {

        if (closeListener != null) {

            closeListener.onClose(visible);
        }
    }

    @Override
    public void onAdClose(@Nullable BannerInfoBean bean, int style) {
        if (adController != null) {
            adController.onItemRemoved(bean, style);
        }
    }

    @Override
    public void showLists(@Nullable List<ListHolder> list) {
        if (tabController != null) {
            tabController.showListHolders(list);
        }
    }

    public final void setLoading(boolean loading) {
        adController.refresh(loading);
    }

    public void refreshTabs() {
        if (tabController != null) {
            tabController.setResetBarStatus(true);
        }
    }

    public void resetBarStatus() {
        if (tabController != null) {
            tabController.refreshAll();
            tabController.setResetBarStatus(false);
        }
    }

    @Override
    public void refreshBanners(@Nullable List<PromotionBanner> list) {
        if (tabController != null) {
            tabController.setPromotionList(list);
        }
    }

    // Re-syncs both countdown end times when their configured durations change, then starts the countdown.
    public final void checkRemaining() {
        long n = System.currentTimeMillis();

        long lastShow = UsageLimits.getIntervalMillis();
        long count = UsageLimits.getLastShown();

        if (UsageLimits.getCounter() == 0) {
            UsageLimits.setCounter(lastShow + n);
            UsageLimits.setLastShown(lastShow);
        } else {
            if (lastShow != count) {
                UsageLimits.setCounter(UsageLimits.getCounter() + (lastShow - count));
                UsageLimits.setLastShown(lastShow);
            }
        }

        long maxMillis = UsageLimits.getMaxMillis();
        long endTime = UsageLimits.getEndTime();

        if (UsageLimits.getStartTime() == 0L) {
            UsageLimits.setStartTime(n + UsageLimits.getMaxMillis());
            UsageLimits.setEndTime(maxMillis);
        } else {
            if (maxMillis != endTime) {
                UsageLimits.setStartTime(UsageLimits.getStartTime() + (maxMillis - endTime));
                UsageLimits.setEndTime(maxMillis);
            }
        }

        nextAllowedTime = UsageLimits.getCounter();

        postDelayedIfReady(scheduleRunnable);

        boolean active = UsageLimits.isEnabled();
        if (active) {
            checkCooldown();
        }

    }

    public final boolean checkCooldown() {
        long n = System.currentTimeMillis();
        long remaining = UsageLimits.getStartTime() - n;
        return remaining < 0;
    }

    public final boolean isTimeUp() {
        long n = System.currentTimeMillis();
        long remaining = nextAllowedTime - n;
        return remaining < 0;
    }

    public final void logRemaining() {
        long remaining = nextAllowedTime - System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(UsageLimits.formatHours(remaining));
        sb.append(StringDecoder.decode(""));
        sb.append(UsageLimits.formatMinutes(remaining));
        sb.append(StringDecoder.decode(""));
        sb.append(UsageLimits.formatSeconds(remaining));
    }


    public final void bindImage(@NonNull PartnerApp imgBean) {

        if (adContainer == null || adImage == null) {
            return;
        }
        float imgWidth = DensityUtils.screenWidth(adContainer.getContext());
        float imgHeight = DensityUtils.screenHeight(adContainer.getContext());
        int margin = DensityUtils.dp(adContainer.getContext(), 50.0f);
        int bottom = (int) (imgHeight * (imgBean.getRatio() == 0.0f ? 0.123f : imgBean.getRatio()) - margin);
        bottom = bottom < 0 ? 0 : bottom;

        int width = (int) (imgBean.getWidth() * imgWidth);
        int height = imgBean.getHeight() == 0 || imgBean.getCount() == 0 ? width : width * imgBean.getCount() / imgBean.getHeight();

        // adjust container
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
        if (containerParams == null) {
            containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        containerParams.bottomMargin = bottom;
        containerParams.width = width;
        adContainer.setLayoutParams(containerParams);
        // adjust image
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        params.height = height;
        adImage.setLayoutParams(params);

        Glide.with(CameraApp.getContext())
                .load(imgBean.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .addListener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException ex, Object model, Target<Drawable> target, boolean fromResource) {
                        EventSender.sendSimpleEvent(StringDecoder.decode(""), StringDecoder.decode(""), null);

                        scheduleAd(HomeTabFragment.this);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        EventSender.sendSimpleEvent(StringDecoder.decode(""), StringDecoder.decode(""), null);

                        if (getAdContainer(HomeTabFragment.this) != null) {
                            getAdContainer(HomeTabFragment.this).setVisibility(View.VISIBLE);
                        }
                        if (getAdImage(HomeTabFragment.this) != null) {
                            getAdImage(HomeTabFragment.this).setImageDrawable(resource);
                        }
                        return false;
                    }
                })
                .into(adImage);

    }

    public static void scheduleAd(HomeTabFragment fragment) {
        fragment.checkRemaining();

    }

    public static RelativeLayout getAdContainer(HomeTabFragment fragment) {
        return fragment.adContainer;

    }

    public static ImageView getAdImage(HomeTabFragment fragment) {
        return fragment.adImage;

    }

    public final Runnable scheduleRunnable = new Runnable() {
        @Override
        public void run() {
            postIfReady(HomeTabFragment.this, this);
        }
    };

    public static void postIfReady(HomeTabFragment fragment, Runnable runnable) {
        fragment.postDelayedIfReady(runnable);

    }

    // Re-posts the runnable every second until the countdown has run out.
    public final void postDelayedIfReady(Runnable runnable) {
        if (!isTimeUp()) {
            logRemaining();
            mainHandler.postDelayed(runnable, 1000L);

        }

    }

    public void updateTags(List<BannerInfoBean> tags) {
        if (tabController != null) {
            tabController.setBannerInfoList(tags);
        }
    }


    @Override
    public void showTags(ArrayList<TagInfo> videoAdBeans) {
        if (tabController != null) {
            tabController.setHomeTags(videoAdBeans);
        }

        PartnerApp promotionIMGBean = StatisticsHelper.Companion.get().getItem();
        if (promotionIMGBean != null && promotionIMGBean.isShown()) {
            bindImage(promotionIMGBean);
        } else {

            checkRemaining();

        }
    }

    public final void hideAd() {

        if (isHidden) {
            return;
        }

        isHidden = true;

        if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setAlpha(0.5f);
            closeButton.setVisibility(View.INVISIBLE);
            adContainer.clearAnimation();
            Rect rect = new Rect();
            adContainer.getGlobalVisibleRect(rect);

            if (hideAnim == null) {
                hideAnim = new android.view.animation.TranslateAnimation(0, DensityUtils.dp(adContainer.getContext(), 50.0f), 0, 0);
                hideAnim.setDuration(300);
                hideAnim.setFillEnabled(true);
                hideAnim.setFillAfter(true);
            }


            adContainer.startAnimation(hideAnim);
        }
    }

    public final void slideIn() {

        if (!isHidden) {
            return;
        }

        isHidden = false;

        if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setAlpha(1.0f);
            closeButton.setVisibility(View.VISIBLE);
            adContainer.clearAnimation();

            Rect rect = new Rect();
            adContainer.getGlobalVisibleRect(rect);
            if (showAnim == null) {
                showAnim = new android.view.animation.TranslateAnimation(rect.left - DensityUtils.dp(adContainer.getContext(), 50.0f), 0, 0, 0);
                showAnim.setDuration(300);
                showAnim.setFillEnabled(true);
                showAnim.setFillAfter(true);
            }

            adContainer.startAnimation(showAnim);
        }
    }

    @Override
    public void addBanners(List<PromotionBanner> overlay) {
        if (tabController != null) {
            tabController.setPromotionBanners(overlay);
        }
    }

    @Override
    public void updateBanners(@Nullable List<PromotionBanner> banners) {
        if (tabController != null) {
            tabController.setAdList(banners);
        }
    }

    public void setCloseListener(AdCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void onLoadEnd() {
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(this::slideIn, 1000L);

    }

    @Override
    public void onOffsetChanged() {
        uiHandler.removeCallbacksAndMessages(null);
        hideAd();

        uiHandler.postDelayed(this::slideIn, 1000L);

    }

    @Override
    public void onLoadStart() {
        uiHandler.removeCallbacksAndMessages(null);
        hideAd();

    }

    @Override
    public void removeBanners(List<BannerInfoBean> banners) {
        updateTags(banners);
    }
}
