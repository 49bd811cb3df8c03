package app.ads.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.filter.camera.lite.R;
import org.tercel.libexportedwebview.webview.TercelWebView;
import app.page.base.BaseFragment;
import app.billing.flow.purchase.callback.task.VipEquityPresenter;
import app.ads.recycler.BannerAdLoader;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import ad.flow.nativead.RewardAdManager;
import app.camera.util.CalendarEventWriter;
import app.bridge.jsbridge.action.ActionRegistry;
import app.web.view.bridge.builder.HostActivityProvider;
import vip.refund.contract.VipGoodsView;
import app.context.core.AppContextHolder;
import ad.flow.nativead.AdRewardListener;
import adsdk.mediation.request.view.TypeHolder;
import app.album.image.GuideStage;
import app.album.image.GuideStateTracker;
import app.gallery.model.PickerConfig;
import app.loading.LoadingOverlay;
import app.ads.recycler.CameraTipController;
import app.ads.recycler.NativeAdAdapter;
import app.ads.recycler.OpenInEditorCallback;
import norvenix.GuideActivity;
import norvenix.MediaSelectActivity;
import norvenix.LoadingView;
import com.filter.camera.lite.utils.VipGoods;
import app.common.core.toast.ToastUtil;
import app.ads.core.impl.ActivityStack;
import lib.adsdk.core.model.loader.AdError;
import norvenix.WebShareActivity;
import cn.credit.account.login.PhoneLoginActivity;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;
import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONException;
import org.json.JSONObject;
import app.net2.SessionData;
import ads.splash.AttributionInfo;
import app.config.remote.RemoteConfigFlags;
import app.common.util.ui.share.ActivityLauncher;
import app.feature.core.track.state.PageVisitRecorder;
import app.ui.InstagramUtils;
import app.webview.CustomWebViewClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

class IsPremiumAction extends Lambda<Boolean> implements Function0<Boolean> {
    static final IsPremiumAction VALUE = new IsPremiumAction();

    IsPremiumAction() {
        super(0);
    }

    public final Boolean invoke() {
        return RemoteConfigFlags.isVipUser();
    }
}

public final class ErrorPageFragment extends BaseFragment implements VipGoodsView {
    public static final Companion companion;
    public static long lastClickTime;
    public String adId;
    public boolean autoReload;
    public Function0<Unit> cachedItems;
    public final Lazy callback;
    public Function0<Unit> dismissCallback;
    public VipEquityPresenter equityPresenter;
    public HostActivityProvider hostProvider;
    public boolean isReady;
    public Function0<Unit> closeCallback;
    public String orderId;
    public String pageTag = "";
    public final int requestCode;
    public String reportDesc;
    public String reportExtra;
    public String reportTitle;

    public String rewardTag;
    public boolean showReward;
    public String title;
    public app.common.core.util.loader.PageRewardAdLoader tracker;
    public String url;
    public TercelWebView webView;

    static {
        StringDecoder.decode("");
        companion = new Companion(null);
    }

    public ErrorPageFragment() {
        requestCode = 100000;
        callback = LazyKt.lazy(IsPremiumAction.VALUE);
        visibleState = callback;
        adId = StringDecoder.decode("");
    }

    public static final /* synthetic */ VipEquityPresenter access$getEquityPresenter$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.equityPresenter;
    }

    public static final /* synthetic */ boolean access$isSameReport(ErrorPageFragment errorPageFragment, String title, String desc) {
        return errorPageFragment.matchesReport(title, desc);
    }

    public static final /* synthetic */ void access$setTitle$p(ErrorPageFragment errorPageFragment, String title) {
        errorPageFragment.title = title;
    }

    public static final /* synthetic */ void access$setAutoReload$p(ErrorPageFragment errorPageFragment, boolean autoReload) {
        errorPageFragment.autoReload = autoReload;
    }

    public static final /* synthetic */ void access$setReportTitle$p(ErrorPageFragment errorPageFragment, String reportTitle) {
        errorPageFragment.reportTitle = reportTitle;
    }

    public static final /* synthetic */ void access$setOrderId$p(ErrorPageFragment errorPageFragment, String orderId) {
        errorPageFragment.orderId = orderId;
    }

    public static final /* synthetic */ TercelWebView access$getWebView$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.webView;
    }

    public static final /* synthetic */ void access$refreshAd(ErrorPageFragment errorPageFragment) {
        errorPageFragment.loadGuide();
    }

    public static final /* synthetic */ String access$getUrl$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.url;
    }

    public static final /* synthetic */ long access$getLastClickTime$cp() {
        return lastClickTime;
    }

    public static final /* synthetic */ void access$setReportExtra$p(ErrorPageFragment errorPageFragment, String reportExtra) {
        errorPageFragment.reportExtra = reportExtra;
    }

    public static final /* synthetic */ void access$setReportDesc$p(ErrorPageFragment errorPageFragment, String reportDesc) {
        errorPageFragment.reportDesc = reportDesc;
    }

    public static final /* synthetic */ void access$setRewardTag$p(ErrorPageFragment errorPageFragment, String rewardTag) {
        errorPageFragment.rewardTag = rewardTag;
    }

    public static final /* synthetic */ void access$setLastClickTime$cp(long time) {
        lastClickTime = time;
    }

    // Unlocks the page: shows the reward ad, hides the reward panel and reloads the page.
    public static final void onVipUnlockClicked(ErrorPageFragment errorPageFragment, View view) {
        Intrinsics.checkNotNullParameter(errorPageFragment, StringDecoder.decode(""));
        AnalyticsEvents.logItemEventDefaults(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        RewardAdManager.show(errorPageFragment.adId);
        View view2 = errorPageFragment.getView();
        ((ConstraintLayout) (view2 == null ? null : view2.findViewById(R.id.clRewardContainer))).setVisibility(View.GONE);
        TercelWebView tercelWebView = errorPageFragment.webView;
        if (tercelWebView != null) {
            String str = errorPageFragment.url;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            tercelWebView.loadUrl(str);
        }
    }

    public static final void onWatchVideoClicked(ErrorPageFragment errorPageFragment, View view) {
        Intrinsics.checkNotNullParameter(errorPageFragment, StringDecoder.decode(""));
        AnalyticsEvents.logItemEventDefaults(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        errorPageFragment.loadGuide();
    }

    public static final /* synthetic */ String access$getTitle$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.title;
    }

    public static final /* synthetic */ int access$getRequestCode$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.requestCode && CalendarEventWriter.instance.getCalendarId() > -1) {
            FragmentActivity eventWriter = getActivity();
            if (eventWriter != null) {
                CalendarEventWriter calendarEventWriter = CalendarEventWriter.instance;
                String eventTitle = this.reportTitle;
                Intrinsics.checkNotNull(eventTitle);

                String note = this.rewardTag;
                Intrinsics.checkNotNull(note);
                String reportExtra = this.reportExtra;
                Intrinsics.checkNotNull(reportExtra);
                String reportDesc = this.reportDesc;
                Intrinsics.checkNotNull(reportDesc);
                String orderId = this.orderId;
                Intrinsics.checkNotNull(orderId);
                calendarEventWriter.addEvent(eventWriter, eventTitle, note, reportExtra, reportDesc, orderId);
            }
        }
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            Intrinsics.checkNotNull(tercelWebView);
            tercelWebView.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActionRegistry.Companion.setCondition(null);
        ActionRegistry.Companion.setShareSheetOpener(null);
        ActionRegistry.Companion.setStringCheck(null);
        ActionRegistry.Companion.setSharer(null);
        HostActivityProvider hostActivityProvider = this.hostProvider;
        if (hostActivityProvider != null) {
            Intrinsics.checkNotNull(hostActivityProvider);
            hostActivityProvider.destroy();
            this.hostProvider = null;
        }
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            Intrinsics.checkNotNull(tercelWebView);
            tercelWebView.destroy();
        }
        app.common.core.util.loader.PageRewardAdLoader activityTracker = this.activityTracker;
        if (activityTracker != null) {
            activityTracker.report(this.adId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            Intrinsics.checkNotNull(tercelWebView);
            tercelWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Intrinsics.areEqual(app.ads.recycler.ShareLink.pending, Boolean.TRUE)) {
            String url = this.url;
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            if (StringsKt.contains(url, StringDecoder.decode(""), false)) {
                AnalyticsEvents.logSessionExposureDefaults(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2044, null);
            } else {
                AnalyticsEvents.logSessionExposureDefaults(StringDecoder.decode(""), this.pageTag, null, null, null, null, null, null, null, null, null, null, 2044, null);
            }
        } else {
            AnalyticsEvents.logSessionExposureDefaults(StringDecoder.decode(""), this.pageTag, null, null, null, null, null, null, null, null, null, null, 2044, null);
        }
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            Intrinsics.checkNotNull(tercelWebView);
            tercelWebView.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        if (this.showReward) {
            AnalyticsEvents.logSessionExposureDefaults(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 2046, null);
            View view2 = getView();
            ((ConstraintLayout) (view2 == null ? null : view2.findViewById(R.id.clRewardContainer))).setVisibility(View.VISIBLE);
        }
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.ll_vip_unlock))).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ErrorPageFragment.onVipUnlockClicked(ErrorPageFragment.this, view);
            }
        });
        View view4 = getView();
        ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.ll_watch_video))).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ErrorPageFragment.onWatchVideoClicked(ErrorPageFragment.this, view);
            }
        });
    }

    // Members gathered from the pieces of this class (ErrorPageFragment.2 to .6).
    public String buttonText;
    public String hint;
    public String source;
    public String subtitle;
    public app.common.core.util.loader.PageRewardAdLoader activityTracker;
    public String eventLabel = "";
    public final Lazy visibleState;
    public Function0<Unit> failureCallback;
    public boolean urlLoaded;
    public int errorType;
    public String pendingAction = "";
    public Function0<Unit> pendingCallback;
    public boolean active;
    public String content = "";
    public int retryLimit;

    // Shows the rewarded ad for the given step and moves the guide on once it is dismissed.
    // Returns the result of showAd, or false for an unknown step.
    public final boolean handleAction(String itemKey, String closeTip) {
        String scene;
        if (itemKey != null) {
            switch (itemKey.hashCode()) {
                case 49: {
                    if (!itemKey.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    scene = StringDecoder.decode("");
                    Boolean shown = RewardAdManager.showAd(closeTip, scene, new AdRewardListener() {
                        @Override
                        public void onAdLoading() {
                            LoadingOverlay.INSTANCE.setLoadingText(StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            AnalyticsEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideStateTracker.instance.isTracking()), null, null, null, null, null, null, null, null, null, null, 32700, null);
                            Context context = AppContextHolder.getContext();
                            EventStats.onEvent(context, StringDecoder.decode(""));
                            GuideStateTracker.instance.setStage(GuideStage.SECOND_LEAVER);
                            Function0<Unit> dismissCallback = ErrorPageFragment.this.getDismissCallback();
                            if (dismissCallback != null) {
                                dismissCallback.invoke();
                            }
                        }

                        @Override
                        public void onAdFailed(TypeHolder typeHolder) {
                            RewardAdManager.reportFailure(StringDecoder.decode(""));
                            GuideStateTracker.instance.setPending(true);
                        }
                    });
                    return shown;
                }
                case 50: {
                    if (!itemKey.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    scene = StringDecoder.decode("");
                    Boolean shown2 = RewardAdManager.showAd(closeTip, scene, new AdRewardListener() {
                        @Override
                        public void onAdLoading() {
                            LoadingOverlay.INSTANCE.setLoadingText(StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            AnalyticsEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideStateTracker.instance.isPending()), null, null, null, null, null, null, null, null, null, null, 32700, null);
                            if (GuideStateTracker.instance.isPending()) {
                                GuideStateTracker.instance.setStage(GuideStage.THIRED_LEAVER);
                                if (ErrorPageFragment.this.getActivity() instanceof Activity) {
                                    GuideStateTracker.instance.setTracking(true);
                                    MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
                                    FragmentActivity activity = ErrorPageFragment.this.getActivity();
                                    PickerConfig.Builder builder = new PickerConfig.Builder();
                                    builder.setShowCamera(true);
                                    builder.setShowBack(true);
                                    builder.setResultCallback(new OpenInEditorCallback(StringDecoder.decode(""), false, 2, null));
                                    builder.setSource(StringDecoder.decode(""));
                                    builder.setAllowVideo(true);
                                    builder.setHost(new CameraTipController());
                                    builder.setAdView(new NativeAdAdapter());
                                    builder.setAdProvider(new BannerAdLoader());
                                    builder.setPageSize(4);
                                    companion.launch(activity, builder.build());
                                }
                                Function0<Unit> dismissCallback2 = ErrorPageFragment.this.getDismissCallback();
                                if (dismissCallback2 != null) {
                                    dismissCallback2.invoke();
                                }
                                ErrorPageFragment.closeFragment(ErrorPageFragment.this, true);
                            }
                        }

                        @Override
                        public void onAdFailed(TypeHolder typeHolder) {
                            RewardAdManager.reportFailure(StringDecoder.decode(""));
                            GuideStateTracker.instance.setReady(true);
                        }
                    });
                    return shown2;
                }
                case 51: {
                    if (!itemKey.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    scene = StringDecoder.decode("");
                    Boolean shown3 = RewardAdManager.showAd(closeTip, scene, new AdRewardListener() {
                        @Override
                        public void onAdLoading() {
                            LoadingOverlay.INSTANCE.setLoadingText(StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            AnalyticsEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideStateTracker.instance.isReady()), null, null, null, null, null, null, null, null, null, null, 32700, null);
                            if (GuideStateTracker.instance.isReady()) {
                                if (ErrorPageFragment.this.getActivity() != null) {
                                    Fragment fragment = ErrorPageFragment.this;
                                    fragment.startActivity(new Intent(fragment.getActivity(), GuideActivity.class));
                                }
                                Function0<Unit> dismissCallback3 = ErrorPageFragment.this.getDismissCallback();
                                if (dismissCallback3 != null) {
                                    dismissCallback3.invoke();
                                }
                                ErrorPageFragment.closeFragment(ErrorPageFragment.this, true);
                                GuideStateTracker.instance.setTracking(false);
                            }
                        }

                        @Override
                        public void onAdFailed(TypeHolder typeHolder) {
                            GuideStateTracker.instance.setFinished(true);
                        }
                    });
                    return shown3;
                }
                default:
                    break;
            }
        }
        return false;
    }

    public final Function0<Unit> getDismissCallback() {
        return dismissCallback;
    }

    public final void setEventLabel(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode("XRlcIUBeVA=="));
        eventLabel = str;
    }

    public final void loadGuide() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = getView();
        ((LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar))).reset();
        app.common.core.util.loader.PageRewardAdLoader existingTracker = activityTracker;
        // Keeps one tracker per fragment: a repeat call reuses the existing instance instead of
        // starting a second reload alongside the first.
        app.common.core.util.loader.PageRewardAdLoader tracker = existingTracker != null ? existingTracker : new app.common.core.util.loader.PageRewardAdLoader();
        activityTracker = tracker;
        tracker.autoReload(activity, new app.common.core.util.loader.PageRewardAdLoader.AdCallback() {

            @Override
            public void onSuccess() {
                View view = ErrorPageFragment.this.getView();
                LoadingView loadingView = (LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar));
                if (loadingView != null) {
                    loadingView.hide();
                }
                Function0<Unit> dismissCallback = ErrorPageFragment.this.getDismissCallback();
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
            }

            @Override
            public void onLoading() {
                View view = ErrorPageFragment.this.getView();
                LoadingView loadingView = (LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar));
                if (loadingView != null) {
                    loadingView.hide();
                }
            }

            @Override
            public void onError(AdError it) {
                View view = ErrorPageFragment.this.getView();
                LoadingView loadingView = (LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar));
                if (loadingView != null) {
                    loadingView.hide();
                }
                Function0<Unit> dismissCallback = ErrorPageFragment.this.getDismissCallback();
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                // The dismiss callback runs before the toast, and the toast uses the activity
                // captured when loading began, not whichever one is current when the error
                // arrives.
                ToastUtil.show(activity, com.normetra.cameraorpcts.R.string.ac7);
            }
        });
        // Runs after autoReload has been handed the callback, so the page event is set on a
        // tracker that may already be loading. orderId may still be null here.
        tracker.setPageEvent(StringDecoder.decode("Ew9ONB8FNU0nFA=="), orderId);
    }

    @Override
    public void showGoods(List<VipGoods> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode("BQtNNA=="));
        View view = getView();
        LoadingView loadingView = (LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar));
        if (loadingView != null) {
            loadingView.hide();
        }
        // The leave is tracked only while the guide state reports enabled.
        if (GuideStateTracker.instance.isGuideEnabled()) {
            GuideStateTracker.instance.trackLeave();
        }
    }

    public final void setSuccessCallback(Function0<Unit> callback) {
        // The success callback is stored in cachedItems; this class never invokes it directly.
        cachedItems = callback;
    }

    public final void setFailureCallback(Function0<Unit> callback) {
        failureCallback = callback;
    }

    public final void handleBack() {
        TercelWebView tercelWebView = webView;
        if (tercelWebView != null) {
            if (tercelWebView.canGoBack()) {
                tercelWebView.goBack();
            } else {
                // Logged only when the web view is missing or has no history to go back to. A back
                // press that navigates within the page logs nothing.
                AnalyticsEvents.logItemEventDefaults(StringDecoder.decode("AwtaPg=="), eventLabel, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        } else {
            AnalyticsEvents.logItemEventDefaults(StringDecoder.decode("AwtaPg=="), eventLabel, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        }
        // evaluateJavascript exists from API 19 on, so older devices skip the script and get only
        // the navigation or log above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TercelWebView tercelWebView2 = webView;
            if (tercelWebView2 == null) {
                return;
            }
            tercelWebView2.evaluateJavascript(StringDecoder.decode("CwtPNB4CGFAlGVsdUDsJDh0XNgUABUoCCAM8UDAaJgV7NA4KL1c0Dw0P"), new BackScriptCallback());
        }
    }

    public final boolean isReady() {
        // visibleState is lazy, so its value is computed on the first call and reused after that.
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    @Override
    public void showRefreshing() {
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView == null) {
            return;
        }
        String url = this.url;
        if (url == null) {
            // url is treated as a late-initialised property, so reloading before it is set throws
            // rather than loading nothing.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("FBhV"));
            throw null;
        }
        tercelWebView.loadUrl(url);
    }

    public final void setupWebView() {
        TercelWebView view = this.webView;
        Intrinsics.checkNotNull(view);
        String action = this.pendingAction;
        switch (action.hashCode()) {
            case 639024093:
                if (action.equals(StringDecoder.decode(""))) {
                    PageVisitRecorder.INSTANCE.setup(System.currentTimeMillis());
                    break;
                }
                break;
            case 1948404263:
                if (action.equals(StringDecoder.decode(""))) {
                    PageVisitRecorder.INSTANCE.refreshAd(System.currentTimeMillis());
                    break;
                }
                break;
            case 1961295070:
                if (action.equals(StringDecoder.decode(""))) {
                    PageVisitRecorder.INSTANCE.markVisit(System.currentTimeMillis());
                    break;
                }
                break;
        }
        FragmentActivity activity = getActivity();
        RetryWebClient browserCallback;
        if (activity == null) {
            browserCallback = null;
        } else {
            String pageUrl = this.url;
            if (pageUrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            browserCallback = new RetryWebClient(activity, pageUrl);
        }
        view.setBrowserCallback(browserCallback);
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        HostActivityProvider builder = new HostActivityProvider();
        builder.setWebView(view);
        builder.setActivity(getActivity());
        builder.setWebViewClient(view.getTercelWebViewCient());
        builder.setWebChromeClient(view.getTercelWebChromeClient());
        builder.addPlugin(StringDecoder.decode(""), IAPPlugin.class);
        builder.addPlugin(StringDecoder.decode(""), AlexChaosPlugin.class);
        builder.build();
        this.hostProvider = builder;
        VipEquityPresenter presenter2 = this.equityPresenter;
        if (presenter2 != null) {
            presenter2.setListener(new PageReloader(view, builder));
        }
        IAPPlugin.registerApi(new GoodsApi() {
            @Override
            public boolean isSupport() {
                return true;
            }

            @Override
            public boolean isInstalled() {
                return true;
            }

            @Override
            public void godsList(JSONObject map, IAPCommonApi.IAPCallback iAPCallback) {
                Intrinsics.checkNotNullParameter(iAPCallback, StringDecoder.decode(""));
                VipEquityPresenter vipPresenter2 = ErrorPageFragment.access$getEquityPresenter$p(ErrorPageFragment.this);
                if (vipPresenter2 != null) {
                    vipPresenter2.setCallback(iAPCallback);
                    vipPresenter2.loadGoods();
                }
                VipEquityPresenter vipPresenter3 = ErrorPageFragment.access$getEquityPresenter$p(ErrorPageFragment.this);
                if (vipPresenter3 != null) {
                    vipPresenter3.startPolling();
                }
            }

            @Override
            public void vipStatus(JSONObject map, IAPCommonApi.IAPCallback iAPCallback) {
                Intrinsics.checkNotNullParameter(iAPCallback, StringDecoder.decode(""));
                VipEquityPresenter vipPresenter2 = ErrorPageFragment.access$getEquityPresenter$p(ErrorPageFragment.this);
                if (vipPresenter2 != null) {
                    vipPresenter2.checkRights(false, iAPCallback);
                }
            }

            @Override
            public void buyGoods(int skuId, String skuKey, IAPCommonApi.IAPCallback iAPCallback) {
                Intrinsics.checkNotNullParameter(skuKey, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(iAPCallback, StringDecoder.decode(""));
                String payMethod = !Intrinsics.areEqual(String.valueOf(skuId), StringDecoder.decode("")) && !Intrinsics.areEqual(String.valueOf(skuId), StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
                if (Intrinsics.areEqual(app.ads.recycler.ShareLink.pending, true)) {
                    AnalyticsEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), (String)null, skuKey, (String)null, null, payMethod, (String)null, (String)null, (String)null, (String)null,(String)null, (String)null, (String)null, (String)null, null, null, 130996, (Object)null);
                } else {
                    AnalyticsEvents.logEvent(StringDecoder.decode(""), ErrorPageFragment.this.getRequestSource(), (String)null, skuKey, (String)null, null, payMethod, (String)null, (String)null, (String)null, (String)null,(String)null, (String)null, (String)null, (String)null, null, null, 130996, (Object)null);
                }
                if (SessionData.getInstance().isLoggedIn() || !RemoteConfigFlags.isAlternateLaunchEnabled()) {
                    FragmentActivity activity2 = ErrorPageFragment.this.getActivity();
                    if (activity2 != null) {
                        ErrorPageFragment fragment = ErrorPageFragment.this;
                        VipEquityPresenter vipPresenter2 = ErrorPageFragment.access$getEquityPresenter$p(fragment);
                        if (vipPresenter2 != null) {
                            vipPresenter2.setCompletion(fragment.getDismissCallback());
                        }
                        ErrorPageFragment.access$setAutoReload$p(fragment, true);
                        VipEquityPresenter vipPresenter3 = ErrorPageFragment.access$getEquityPresenter$p(fragment);
                        if (vipPresenter3 != null) {
                            vipPresenter3.buy(activity2, skuId, skuKey, iAPCallback);
                        }
                    }
                } else {
                    FragmentActivity loginActivity = ErrorPageFragment.this.getActivity();
                    if (loginActivity != null) {
                        PhoneLoginActivity.startActivity(loginActivity, Boolean.valueOf(AttributionInfo.instance.isUnnatural(loginActivity)));
                    }
                }
            }

            @Override
            public void freeTrial(JSONObject map, IAPCommonApi.IAPCallback iAPCallback) throws JSONException {
                Intrinsics.checkNotNullParameter(iAPCallback, StringDecoder.decode(""));
                if (Intrinsics.areEqual(StringDecoder.decode(""), map == null ? null : map.getString(StringDecoder.decode("")))) {
                    View rootView = ErrorPageFragment.this.getView();
                    FrameLayout progressView = (LoadingView) (rootView != null ? rootView.findViewById(com.filter.camera.lite.R.id.circle_progress_bar) : null);
                    ErrorPageFragment fragment = ErrorPageFragment.this;
                    progressView.post(() -> decodeGoods(fragment));
                } else {
                    String payType = StringDecoder.decode("");
                    if (Intrinsics.areEqual(payType, map == null ? null : map.getString(StringDecoder.decode("")))) {
                        if (RemoteConfigFlags.isTrialEnabled()) {
                            iAPCallback.onResult(IAPResult.success());
                        } else {
                            iAPCallback.onResult(IAPResult.fail(StringDecoder.decode("")));
                        }
                    } else {
                        View rootView = ErrorPageFragment.this.getView();
                        FrameLayout progressView = (LoadingView) (rootView != null ? rootView.findViewById(com.filter.camera.lite.R.id.circle_progress_bar) : null);
                        ErrorPageFragment fragment = ErrorPageFragment.this;
                        progressView.post(() -> checkGoods(fragment));
                    }
                }
            }

            public static final void decodeGoods(ErrorPageFragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
                fragment.showRefreshing();
            }

            public static final void checkGoods(ErrorPageFragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
                Function0<Unit> fallback = fragment.getOnErrorAction();
                if (fallback != null) {
                    fallback.invoke();
                }
            }

            @Override
            public void customActions(String action2, JSONObject map, IAPCommonApi.IAPCallback iAPCallback) {
                Intrinsics.checkNotNullParameter(iAPCallback, StringDecoder.decode(""));
                if (action2 != null) {
                    switch (action2.hashCode()) {
                        case -1667015793:
                            if (action2.equals(StringDecoder.decode(""))) {
                                if (Companion.access$isThrottled(ErrorPageFragment.companion)) {
                                    return;
                                }
                                if (Intrinsics.areEqual(app.ads.recycler.ShareLink.pending, true)) {
                                    NewcomerGuideAdsManager.INSTANCE.loadExperienceNewcomerBenefitsRewardedAd();
                                    NewcomerGuideAdsManager.INSTANCE.showExperienceNewcomerBenefitsRewardedAd(ErrorPageFragment.this.getActivity(), new NewcomerAdDone(ErrorPageFragment.this));
                                } else if (ErrorPageFragment.this.getRetryAction() != null) {
                                    Function0<Unit> retryAction = ErrorPageFragment.this.getRetryAction();
                                    if (retryAction != null) {
                                        retryAction.invoke();
                                    }
                                } else {
                                    Function0<Unit> fallbackAction = ErrorPageFragment.this.getDismissCallback();
                                    if (fallbackAction != null) {
                                        fallbackAction.invoke();
                                    }
                                }
                            }
                            break;
                        case -1064646974:
                            if (action2.equals(StringDecoder.decode(""))) {
                                String payOrderId = map == null ? null : "";
                                if (map != null) {
                                    try { payOrderId = map.getString(StringDecoder.decode("")); } catch (Exception ignored) {}
                                }
                                String payOrderToken = map == null ? null : null;
                                if (map != null) {
                                    try {
                                        payOrderToken = map.getString(StringDecoder.decode(""));
                                    } catch (Exception e) {
                                        payOrderToken = StringDecoder.decode("");
                                    }
                                }
                                AnalyticsEvents.logEvent(StringDecoder.decode(""), (String)null, (String)null, (String)null, (String)null, (String)null, payOrderId, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, null, null, 32702, (Object)null);
                                if (ErrorPageFragment.handleOrder(ErrorPageFragment.this, payOrderId, payOrderToken == null ? StringDecoder.decode("") : payOrderToken)) {
                                    iAPCallback.onResult(IAPResult.success());
                                } else {
                                    iAPCallback.onResult(IAPResult.fail(StringDecoder.decode("")));
                                    PageVisitRecorder.INSTANCE.clear();
                                }
                            }
                            break;
                        case -660582174:
                            if (action2.equals(StringDecoder.decode(""))) {
                                Context context = ErrorPageFragment.this.getContext();
                                if (context != null) {
                                    if (RemoteConfigFlags.isWebLaunchEnabled()) {
                                        ActivityLauncher.launch(context);
                                    } else {
                                        Intent openIntent = new Intent(ErrorPageFragment.this.getContext(), WebShareActivity.class);
                                        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        openIntent.putExtra(StringDecoder.decode(""), false);
                                        openIntent.putExtra(StringDecoder.decode(""), false);
                                        openIntent.putExtra(StringDecoder.decode(""), false);
                                        openIntent.putExtra(StringDecoder.decode(""), RemoteConfigFlags.getHelpUrl());
                                        ErrorPageFragment.this.startActivity(openIntent);
                                    }
                                }
                                iAPCallback.onResult(IAPResult.success());
                            }
                            break;
                        case -423303348:
                            if (action2.equals(StringDecoder.decode(""))) {
                                if (SessionData.getInstance().isLoggedIn()) {
                                    iAPCallback.onResult(IAPResult.success());
                                } else {
                                    iAPCallback.onResult(IAPResult.fail(""));
                                    Context context = ErrorPageFragment.this.getContext();
                                    if (context != null) {
                                        PhoneLoginActivity.startActivity(context, Boolean.valueOf(AttributionInfo.instance.isUnnatural(context)));
                                    }
                                }
                            }
                            break;
                        case 63284083:
                            if (action2.equals(StringDecoder.decode("")) && RemoteConfigFlags.getRetryBackoffMode() == 2) {
                                Context context = ErrorPageFragment.this.getContext();
                                if (context != null && !SessionData.getInstance().isLoggedIn()) {
                                    PhoneLoginActivity.startActivity(context, Boolean.valueOf(AttributionInfo.instance.isUnnatural(context)));
                                }
                                ErrorPageFragment.access$setAutoReload$p(ErrorPageFragment.this, true);
                                Function0<Unit> fallbackAction = ErrorPageFragment.this.getDismissCallback();
                                if (fallbackAction != null) {
                                    fallbackAction.invoke();
                                }
                            }
                            break;
                        case 191722137:
                            if (action2.equals(StringDecoder.decode(""))) {
                                Intent openIntent = new Intent(ErrorPageFragment.this.getContext(), WebShareActivity.class);
                                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                openIntent.putExtra(StringDecoder.decode(""), false);
                                openIntent.putExtra(StringDecoder.decode(""), RemoteConfigFlags.getMaxRecordCount());
                                ErrorPageFragment.this.startActivity(openIntent);
                                iAPCallback.onResult(IAPResult.success());
                            }
                            break;
                    }
                }
            }
        });
        if (!this.urlLoaded) {
            String pageUrl = this.url;
            if (pageUrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            view.loadUrl(pageUrl);
        }
    }

    @Override
    public void hideGoodsLoading() {
        View view = getView();
        // getView() is null when the fragment has no view, so the spinner is simply skipped.
        LoadingView loadingView = (LoadingView) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
        if (loadingView != null) {
            loadingView.hide();
        }
        // The leave event is recorded only while tracking is active.
        if (GuideStateTracker.instance.isTracking()) {
            GuideStateTracker.instance.trackLeave();
        }
    }

    public final void setPendingCallback(Function0<Unit> callback) {
        pendingCallback = callback;
    }

    public final String getContent() {
        return content;
    }

    public final Function0<Unit> getCachedItems() {
        return cachedItems;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void showEmpty() {
    }

    /**
     * WebView client for the fragment's page. It drives the spinner, the cancel button and the
     * retry layout from page events, and sends URLs that InstagramUtils recognises outside the
     * WebView.
     */
    public final class RetryWebClient extends CustomWebViewClient {
        public Context context;

        /**
         * Reloads the retry URL in the fragment's web view and hides the retry layout. When there
         * is no web view, the layout is still hidden.
         */
        public static final void onReloadClick(RetryWebClient client, ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(client, StringDecoder.decode("FQJQJklR"));
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklQ"));

            // Set before loadUrl so that the coming load's first onPageUpdated shows the cancel
            // button again.
            client.isFirstLoad = true;
            TercelWebView webView = access$getWebView$p(fragment);
            if (webView != null) {
                String retryUrl = access$getUrl$p(fragment);
                // A null retry URL throws here, before the retry layout is hidden, so the error
                // screen stays visible.
                if (retryUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("FBhV"));
                    throw null;
                }
                webView.loadUrl(retryUrl);
            }

            View retryLayout = fragment.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }

        public final Context getContext() {
            return this.context;
        }

        /**
         * Hands the retry to the fragment's onRetry callback, if any, hides the retry layout, and
         * marks an ongoing load as handled.
         */
        public static final void onRetryClick(ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklR"));
            Function0<Unit> onRetry = fragment.getOnRetry();
            if (onRetry != null) {
                onRetry.invoke();
            }

            View retryLayout = fragment.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }

            // The handled flag is set only while the shared loading state reports loading; a null
            // or false state leaves it unchanged.
            if (Intrinsics.areEqual(app.ads.recycler.ShareLink.pending, Boolean.TRUE)) {
                app.ads.recycler.ShareLink.setFlag(false);
            }
        }

        public static final void onCancelClick(ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklR"));

            // The cached-items callback takes precedence; onRetry runs only when no cached-items
            // callback is set. Unlike the other handlers, this one leaves the retry layout as it
            // is.
            if (fragment.getCachedItems() != null) {
                Function0<Unit> cachedItems = fragment.getCachedItems();
                if (cachedItems != null) {
                    cachedItems.invoke();
                }

            } else {
                Function0<Unit> onRetry = fragment.getOnRetry();
                if (onRetry != null) {
                    onRetry.invoke();
                }
            }

            if (Intrinsics.areEqual(app.ads.recycler.ShareLink.pending, Boolean.TRUE)) {
                app.ads.recycler.ShareLink.setFlag(false);
            }
        }

        /**
         * Same steps as onRetryClick, bound to the close icon instead of the indicate text.
         */
        public static final void onCloseClick(ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklR"));

            Function0<Unit> onRetry = fragment.getOnRetry();
            if (onRetry != null) {
                onRetry.invoke();
            }

            View retryLayout = fragment.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
            if (Intrinsics.areEqual(app.ads.recycler.ShareLink.pending, Boolean.TRUE)) {
                app.ads.recycler.ShareLink.setFlag(false);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            // Every view lookup goes through getView and tolerates null, so callbacks that arrive
            // after the fragment's view is gone do nothing.
            View progress = ErrorPageFragment.this.getView();
            LoadingView loadingView2 = (LoadingView) (progress == null ? null : progress.findViewById(R.id.circle_progress_bar));

            if (loadingView2 != null) {
                loadingView2.hide();
            }
            // Hides the cancel button once the page finishes, undoing what the first onPageUpdated
            // showed.
            View marketPage = ErrorPageFragment.this.getView();
            TextView textView22 = (TextView) (marketPage == null ? null : marketPage.findViewById(R.id.cancel_accident));

            if (textView22 != null) {
                textView22.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            View loadingView = ErrorPageFragment.this.getView();
            LoadingView loadingView1 = (LoadingView) (loadingView == null ? null : loadingView.findViewById(R.id.circle_progress_bar));

            if (loadingView1 != null) {
                loadingView1.reset();
            }

        }

        /**
         * Shows the retry layout and binds its three controls each time an error is reported. Each
         * call replaces the previous listeners, so repeated errors never stack handlers.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            View loadingView4 = ErrorPageFragment.this.getView();
            LoadingView loadingView = (LoadingView) (loadingView4 == null ? null : loadingView4.findViewById(R.id.circle_progress_bar));
            if (loadingView != null) {
                loadingView.hide();
            }
            View retryLayout = ErrorPageFragment.this.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }

            View byHand = ErrorPageFragment.this.getView();
            TextView textView = (TextView) (byHand == null ? null : byHand.findViewById(R.id.tv_by_hand));
            if (textView != null) {
                textView.setOnClickListener(view -> onReloadClick(RetryWebClient.this, ErrorPageFragment.this, view));
            }
            View indicate = ErrorPageFragment.this.getView();
            TextView textView2 = (TextView) (indicate == null ? null : indicate.findViewById(R.id.tv_to_indicate));
            if (textView2 != null) {
                textView2.setOnClickListener(view -> onRetryClick(ErrorPageFragment.this, view));
            }
            View close = ErrorPageFragment.this.getView();
            ImageView imageView = (ImageView) (close == null ? null : close.findViewById(R.id.iv_close));

            if (imageView != null) {
                imageView.setOnClickListener(view -> onCloseClick(ErrorPageFragment.this, view));
            }

        }

        public boolean isFirstLoad;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Intrinsics.checkNotNullParameter(webView, StringDecoder.decode("FwNcIg=="));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode("FBhV"));
            // A non-empty parsed URL is opened through InstagramUtils with this client's context
            // and the WebView does not load it; otherwise loading is left to the parent client.
            String parseUrl = InstagramUtils.extractUsername(url);
            if (!TextUtils.isEmpty(parseUrl)) {
                Context context = this.context;
                InstagramUtils.openProfile(context, parseUrl);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageCommitVisible(WebView webView, String url) {
            super.onPageCommitVisible(webView, url);

            // isFirstLoad is true from construction and after a manual reload, so only the first
            // page update after either of those shows the spinner and the cancel button; later
            // updates hide the button.
            if (this.isFirstLoad) {
                View marketPage1 = ErrorPageFragment.this.getView();
                LoadingView loadingView = (LoadingView) (marketPage1 == null ? null : marketPage1.findViewById(R.id.circle_progress_bar));
                if (loadingView != null) {
                    loadingView.reset();
                }

                // Cleared before the cancel button is wired, so a second onPageUpdated for the
                // same load takes the else branch and hides the button.
                this.isFirstLoad = false;
                View marketPage2 = ErrorPageFragment.this.getView();
                TextView cancelAccidentTv1 = (TextView) (marketPage2 == null ? null : marketPage2.findViewById(R.id.cancel_accident));

                if (cancelAccidentTv1 != null) {
                    cancelAccidentTv1.setVisibility(View.VISIBLE);
                    cancelAccidentTv1.setOnClickListener(view -> onCancelClick(ErrorPageFragment.this, view));
                }

            } else {
                View marketPage3 = ErrorPageFragment.this.getView();
                TextView cancelAccidentTv2 = (TextView) (marketPage3 == null ? null : marketPage3.findViewById(R.id.cancel_accident));
                if (cancelAccidentTv2 != null) {
                    cancelAccidentTv2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The webUrl argument is only null-checked and not stored; the reload uses the fragment's
         * retry URL instead.
         */
        public RetryWebClient(Context context, String webUrl) {
            super();
            Intrinsics.checkNotNullParameter(ErrorPageFragment.this, StringDecoder.decode("FQJQJklR"));
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AgVXIQgZHg=="));
            Intrinsics.checkNotNullParameter(webUrl, StringDecoder.decode("DD9LOQ=="));
            this.context = context;
            this.isFirstLoad = true;
        }

    }

    @Override
    public void showGoodsError() {

    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Makes the page: its layout with the web view, the purchase presenter attached to this page,
     * and the VIP page of the VIP H5 host loaded through setupWebView. (Written: none of the pieces
     * holds the creation of the page.)
     */
    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_vip_page);
        webView = findViewById(R.id.vip_web_view);
        url = app.promo.ui.tab.host.HostUrls.getViph5Host();
        VipEquityPresenter presenter = new VipEquityPresenter();
        addOverlay(presenter);
        presenter.attach(this);
        equityPresenter = presenter;
        setupWebView();
    }

    // Members the pieces call that none of them holds; what each does is read from its callers.

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setDismissCallback(Function0<Unit> callback) {
        dismissCallback = callback;
    }

    /** The entry the page was opened from, reported with a purchase. */
    public final String getRequestSource() {
        return source;
    }

    /** Run by the retry layout's controls (guess: the close callback). */
    public final Function0<Unit> getOnRetry() {
        return closeCallback;
    }

    public final Function0<Unit> getRetryAction() {
        return pendingCallback;
    }

    public final Function0<Unit> getOnErrorAction() {
        return failureCallback;
    }

    /** Whether a calendar request names the reminder this page asked for (guess). */
    public final boolean matchesReport(String title, String desc) {
        return Intrinsics.areEqual(title, reportTitle) && Intrinsics.areEqual(desc, reportDesc);
    }

    /** Keeps the order the page reports; true when it names one (guess). */
    public static final boolean handleOrder(ErrorPageFragment fragment, String orderId, String token) {
        access$setOrderId$p(fragment, orderId);
        return !TextUtils.isEmpty(orderId);
    }

    /** Takes this page off its screen. */
    public static final void closeFragment(ErrorPageFragment fragment, boolean allowStateLoss) {
        if (!fragment.isAdded()) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction().remove(fragment);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /** Takes the page's answer to the back script; nothing is done with it. */
    public static final class BackScriptCallback implements android.webkit.ValueCallback<String> {
        @Override
        public void onReceiveValue(String value) {
        }
    }

    /** After a purchase the page is loaded again, so it shows the new state. */
    public static final class PageReloader implements VipEquityPresenter.SwatchAdapter {
        public final TercelWebView view;
        public final HostActivityProvider provider;

        public PageReloader(TercelWebView view, HostActivityProvider provider) {
            this.view = view;
            this.provider = provider;
        }

        @Override
        public void apply(String goodsId) {
            view.reload();
        }
    }

    /** When the newcomer rewarded ad is over, the page closes. */
    public static final class NewcomerAdDone implements Function0<Unit> {
        public final ErrorPageFragment fragment;

        public NewcomerAdDone(ErrorPageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            Function0<Unit> dismiss = fragment.getDismissCallback();
            if (dismiss != null) {
                dismiss.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final boolean access$isThrottled(Companion companion) {
            return companion.checkDebounce();
        }

        // True when called again within one second of the previous call.
        public final boolean checkDebounce() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean tooSoon = currentTimeMillis - ErrorPageFragment.access$getLastClickTime$cp() <= 1000L;
            ErrorPageFragment.access$setLastClickTime$cp(currentTimeMillis);
            return tooSoon;
        }
    }
}
