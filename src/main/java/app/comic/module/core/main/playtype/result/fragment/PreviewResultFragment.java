/*
 * A result page that reads its menu id, type, gender and tree-node list from the arguments, and
 * places a layout built by MagicItemFactory into the top container. It also loads a native ad into
 * the ad container and can show a reward ad behind a full-screen loading overlay. A
 * CartoonActivity instance, created in onCreate and kept in pageView, acts as the presenter. The
 * layout's listener forwards age, selection and free-click events to it, and it drives this
 * fragment back through the PageController methods (showAd, onRetry, closeAd, the progress
 * methods). Every use of pageView, magicLayout and nativeAdLoader checks for null first, so calls
 * made before setup or after onDestroy do nothing.
 */
package app.comic.module.core.main.playtype.result.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import norvenix.RetryLottieView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.context.core.AppContextHolder;
import lib.adsdk.core.model.loader.AdError;
import app.comic.feature.base.StringDecoder;
import ad.flow.nativead.RewardAdManager;
import ad.flow.nativead.RewardAd;
import ads.interstitial.AdKeys;
import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.BackPressHandler;
import app.ads.callbacks.DoneCallback;
import app.ads.callbacks.FusionConfig;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.PrivacyDialogFragment;
import app.ads.callbacks.ResultEffectProvider;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.ViewIds;
import app.model.tree.TreeNode;
import app.ui.page.view.model.list.paging.api.PageController;
import app.ui.page.view.model.list.paging.api.PageView;
import app.magic.ui.MagicBaseLayout;
import app.magic.ui.MagicItemFactory;
import app.magic.ui.ResultListener;
import app.cartoon.ui.CartoonActivity;
import app.statusbar.core.StatusBarStyler;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PreviewResultFragment extends StringDecoder implements PageController, BackPressHandler, DoneCallback {

    /**
     * Becomes "magic_cartoon" when the arguments carry no "extra_menu_id".
     */
    public String menuId = "";
    /**
     * Set by the back button; while true, onBackPressed no longer asks the page view to show its
     * error.
     */
    public boolean closing = false;
    /**
     * After readArguments this is never null; it is an empty list when "extra_data" is missing.
     */
    public List<TreeNode> extraData;
    public MagicBaseLayout magicLayout;
    public RewardAd nativeAdLoader;
    public RewardAdManager adLoader;
    /**
     * True once a Lottie resource has been assigned, so later showProgress calls only replay it.
     */
    public boolean animShown;
    public String type = "";
    public String gender = "";
    /**
     * Set to true by the native ad's load listener through onAdReady.
     */
    public boolean adReady;

    public PageView pageView;

    @Override
    public boolean onBackPressed() {
        if (!closing) {
            PageView pv = this.pageView;
            if (pv != null) {
                pv.showError();
            }
        }
        return false;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setContentView(R.layout.fragment_preview_result);
        // Fills type, menuId and gender, which setupMagicLayout and setupNativeAd read later in
        // onViewCreated.
        readArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CartoonActivity impl = new CartoonActivity();
        // The CartoonActivity object is used as the PageView presenter; it is passed to addOverlay
        // before being stored.
        addOverlay(impl);
        pageView = impl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RewardAd a = nativeAdLoader;
        if (a != null) a.destroy();
        // Nulled after destroy so setupNativeAd would build a new loader instead of reusing a
        // destroyed one.
        nativeAdLoader = null;
        MagicBaseLayout m = magicLayout;
        if (m != null) m.stopScaleAnimation();
        MagicBaseLayout m2 = magicLayout;
        // Clearing the listener stops the layout from calling back into this fragment once it is
        // destroyed.
        if (m2 != null) m2.clearListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = getView();
        StatusBarStyler.setupStatusBar(getActivity(), root == null ? null : root.findViewById(ViewIds.statusBar));
        setupMagicLayout();
        setupNativeAd();
        AnalyticsEvents.logNamedOnly("fun_result_page");
        PageView page = this.pageView;
        // The presenter is refreshed only after the layout and ad views exist.
        if (page != null) page.refresh();
    }

    @Override
    public void onClose() {
        PageView page = this.pageView;
        if (page != null) page.hideLoading();
    }

    // The consent step (the presenter's showExitDialog); not Fragment.onStart, whose name the
    // controller's first member shares.
    @Override
    public void onRetry() {
        // The dialog is shown only while the fragment is attached. Its close action backs out of
        // the activity, and its continue action asks the page view to show its empty state.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PrivacyDialogFragment dialog = new PrivacyDialogFragment();
            dialog.setCloseAction(() -> {
                ComponentActivity current = getActivity();
                // The activity is looked up again at click time, because the fragment may have
                // been detached since the dialog opened.
                if (current != null) current.onBackPressed();
                return Unit.INSTANCE;
            });
            dialog.setContinueAction(() -> {
                PageView pv = PreviewResultFragment.this.pageView;
                if (pv != null) pv.showEmpty();
                return Unit.INSTANCE;
            });
            dialog.setDescriptionCallback((c, t) -> Unit.INSTANCE);
            dialog.showInActivity(activity);
        }
    }

    public final void setupMagicLayout() {
        FragmentActivity a = getActivity();
        // With no activity, nothing is set up and magicLayout stays null, so later calls that
        // touch it are skipped.
        if (a == null) return;
        View root = getView();
        View fl = root == null ? null : root.findViewById(ViewIds.fl_loading_container);
        // The instanceof check also covers a missing root view or container.
        if (fl instanceof android.widget.FrameLayout) {
            ((android.widget.FrameLayout) fl).setOnClickListener(PreviewResultFragment::onLoadingClick);
        }
        MagicBaseLayout ml = MagicItemFactory.create(a, type, menuId, gender);
        ml.setListener(new ResultListener() {
            @Override
            public void onAgeChanged(String progress) {
                PageView pv = PreviewResultFragment.this.pageView;
                if (pv != null) pv.setTitle(progress);
            }
            @Override
            public void onItemSelected(TreeNode bean) {
                PageView pv = PreviewResultFragment.this.pageView;
                if (pv != null) pv.showDetail(bean);
            }
            @Override
            public void onFreeClick() {
                PageView pv = PreviewResultFragment.this.pageView;
                if (pv != null) pv.hideError();
            }
        });
        // The list may be empty when the arguments carried no "extra_data".
        ml.setData(extraData);
        View topContainerVal = getView();
        android.widget.FrameLayout topContainer = (android.widget.FrameLayout) (topContainerVal == null ? null : topContainerVal.findViewById(ViewIds.fl_top_container));
        // The layout is still stored in magicLayout even if the top container is missing, so
        // onDestroy can stop it.
        if (topContainer != null) topContainer.addView(ml);
        magicLayout = ml;
        View backBtnVal = getView();
        ImageView backBtn = backBtnVal == null ? null : backBtnVal.findViewById(ViewIds.ivResultBack);
        // Back goes through onBackClicked, which marks the page as closing before leaving.
        backBtn.setOnClickListener(v -> onBackClicked(this, v));
    }

    @Override
    public void onLinkClick(String data) {
        MagicBaseLayout m = magicLayout;
        if (m != null) m.setDescription(data);
    }

    @Override
    public void onPageSelected(String msg) {
        // Both this and setMessage only hide the loading overlay.
        hideProgress();
    }

    @Override
    public void setMessage(String msg) {
        hideProgress();
    }

    // 加载广告
    @Override
    public void showAd() {
        FragmentActivity a = getActivity();
        if (a == null) return;
        // loading
        showProgress();
        // The reward loader is created on the first showAd and reused afterwards.
        RewardAdManager loader = this.adLoader;
        if (loader == null) {
            loader = new RewardAdManager();
            this.adLoader = loader;
        }
        // show ad
        loader.showRewardAd(a, new RewardAdManager.Callback() {
            public void onAdLoaded() {
                hideProgress();
            }
            @Override
            public void onRewardEarned() {
                closeAd();
            }
            @Override
            public void onImpression() {
                hideProgress();
            }
            @Override
            public void onFailed(AdError error) {
                closeAd();
            }
        });
        // The callback is registered before load is called, so no result is lost; the unit id
        // comes from FusionConfig for the current type, with false as the second argument.
        loader.load(type, FusionConfig.INSTANCE.getResultRewardId(type, false));
    }

    public static final void onBackClicked(PreviewResultFragment f, View v) {
        // Set first so that, if this back press reaches onBackPressed, the error is not shown.
        f.closing = true;
        PageView p0 = f.pageView;
        if (p0 != null) p0.clear();
        FragmentActivity a = f.getActivity();
        if (a != null) a.onBackPressed();
    }

    // Swallows clicks so they don't reach the views under the loading overlay.
    public static final void onLoadingClick(View v) {
    }

    public static final void onAdReady(PreviewResultFragment f) {
        f.adReady = true;
    }

    /**
     * The given listener is ignored.
     */
    public final void setResultListener(ResultListener noop) {
    }

    /** The host page that opened this result page (TricksPreviewFragment sets itself). */
    public StringDecoder parent;

    public final void setParent(StringDecoder parent) {
        this.parent = parent;
    }

    // Not called by the presenter CartoonActivity.
    @Override
    public void onQueryChanged(String query) {
    }


    // ---- ads
    public final void setupNativeAd() {
        // The same threshold is both passed to the ad and used to pick its placement name.
        int threshold = FusionConfig.INSTANCE.getFusionThreshold(type);
        if (nativeAdLoader == null) {
            // The container is null when the fragment has no view at this point.
            nativeAdLoader = new RewardAd(
                    AppContextHolder.getContext(), threshold, AdKeys.getPlacementName(threshold), RewardAd.AdStyle.LARGE,
                    (android.widget.FrameLayout) (getView() == null ? null : getView().findViewById(ViewIds.fl_ad_container))
            );
            nativeAdLoader.setAdLoadListener(() -> onAdReady(this));
        }
        RewardAd al = nativeAdLoader;
        // load runs on every call, while the loader itself is created only once.
        if (al != null) al.load();
    }

    // ---- utils
    @Override
    public void showProgress() {
        // The overlay is made visible before any animation work, so it appears even when no
        // animation is available.
        View fl = getView() == null ? null : getView().findViewById(ViewIds.fl_loading_container);
        if (fl instanceof android.widget.FrameLayout) ((android.widget.FrameLayout) fl).setVisibility(View.VISIBLE);
        if (animShown) {
            RetryLottieView anim = getView() == null ? null : getView().findViewById(ViewIds.full_screen_loading);
            if (anim != null) anim.playAnimation();
            return;
        }
        // If there is no provider or its resource id is 0, animShown stays false and the next call
        // tries again. The first call that succeeds sets the "anim" asset folder and the resource,
        // but it does not call playAnimation.
        ResultEffectProvider rep = ServiceLocator.INSTANCE.getEffectProvider();
        int resId = rep == null ? 0 : rep.getTitleResId();
        if (resId == 0) return;
        animShown = true;
        LottieAnimationView anim = getView() == null ? null : getView().findViewById(ViewIds.full_screen_loading);
        if (anim != null) {
            anim.setImageAssetsFolder("anim");
            anim.setAnimation(resId);
        }
    }

    @Override
    public void hideProgress() {
        View fl = getView() == null ? null : getView().findViewById(ViewIds.fl_loading_container);
        if (fl instanceof android.widget.FrameLayout) ((android.widget.FrameLayout) fl).setVisibility(View.GONE);
        // Resetting the animation means the next showProgress starts it from the beginning.
        RetryLottieView anim = getView() == null ? null : getView().findViewById(ViewIds.full_screen_loading);
        if (anim != null) anim.reset();
    }

    @Override
    public void closeAd() {
        PageView p0 = this.pageView;
        // Called from the reward callback after a reward or a failure.
        if (p0 != null) p0.showLoading();
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        String mid = bundle == null ? null : bundle.getString("extra_menu_id");
        // For example, a bundle without "extra_type" leaves type as "", and that empty value is
        // what the factory and FusionConfig receive.
        menuId = mid == null ? "magic_cartoon" : mid;
        String path = bundle == null ? null : bundle.getString("image_path");
        String t = bundle == null ? null : bundle.getString("extra_type");
        type = t == null ? "" : t;
        String g = bundle == null ? null : bundle.getString("extra_gender");
        gender = g == null ? "" : g;
        List<TreeNode> array = bundle == null ? null : bundle.getParcelableArrayList("extra_data");
        extraData = array == null ? CollectionsKt.emptyList() : array;
        PageView p = this.pageView;
        // The arguments may be null here, and they are passed to init unchanged.
        if (p != null) p.init(getArguments());
    }
}
