package app.ads.leave;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;

import norvenix.LoadingView;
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
import org.tercel.libexportedwebview.webview.TercelWebView;

import app.ads.recycler.BannerAdLoader;
import app.base.core.core.LanguageHelper;
import app.base.core.util.LoadingState;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.base.core.util.bridge.ActivityTracker;
import app.config.remote.RemoteConfigFlags;
import app.base.core.util.launch.ActivityLauncher;
import app.base.core.web.AdSettings;
import app.web.view.bridge.builder.HostActivityProvider;
import app.feature.core.track.state.PageVisitRecorder;
import vip.refund.contract.VipGoodsView;
import app.billing.flow.purchase.callback.task.VipEquityPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorPageFragment extends AdSettings implements VipGoodsView {
    public static final ClickGuard clickGuard;

    public TercelWebView webView;
    public String url;
    public boolean urlLoaded;
    public Function0<Unit> cachedItems;
    public boolean autoReload;
    public HostActivityProvider webClient;
    public String orderId;
    public final int errorType;
    public ActivityTracker activityTracker;
    public String pendingAction = "";
    public VipEquityPresenter vipPresenter;

    public static final class ClickGuard {
        public ClickGuard() {
        }

        public static final boolean isBlocked(ClickGuard guard) {
            return guard.checkAndMarkClick();
        }

        /** Returns true when called again within one second of the previous call; always stores the current time. */
        public final boolean checkAndMarkClick() {
            long currentTime = System.currentTimeMillis();
            boolean blocked = currentTime - ErrorPageFragment.getLastClickTime() <= 1000L;
            ErrorPageFragment.setLastClickTime(currentTime);
            return blocked;
        }

        public ClickGuard(DefaultConstructorMarker marker) {
            this();
        }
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
        BrowserCallback browserCallback;
        if (activity == null) {
            browserCallback = null;
        } else {
            String pageUrl = this.url;
            if (pageUrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            browserCallback = new BrowserCallback(activity, pageUrl);
        }
        view.setBrowserCallback(browserCallback);
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        HostActivityProvider builder = new HostActivityProvider();
        builder.setView(view);
        builder.setActivity(getActivity());
        builder.setWebViewClient(view.getTercelWebViewCient());
        builder.setWebChromeClient(view.getTercelWebChromeClient());
        builder.addPlugin(StringDecoder.decode(""), IAPPlugin.class);
        builder.addPlugin(StringDecoder.decode(""), AlexChaosPlugin.class);
        builder.build();
        VipEquityPresenter presenter2 = this.vipPresenter;
        if (presenter2 != null) {
            presenter2.setWebView(new ErrorPageFragment$12(view, builder));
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
                VipEquityPresenter vipPresenter2 = ErrorPageFragment.getVipPresenter(ErrorPageFragment.this);
                if (vipPresenter2 != null) {
                    vipPresenter2.loadGoods(iAPCallback);
                }
                VipEquityPresenter vipPresenter3 = ErrorPageFragment.getVipPresenter(ErrorPageFragment.this);
                if (vipPresenter3 != null) {
                    vipPresenter3.refreshVip();
                }
            }

            @Override
            public void vipStatus(JSONObject map, IAPCommonApi.IAPCallback iAPCallback) {
                Intrinsics.checkNotNullParameter(iAPCallback, StringDecoder.decode(""));
                VipEquityPresenter vipPresenter2 = ErrorPageFragment.getVipPresenter(ErrorPageFragment.this);
                if (vipPresenter2 != null) {
                    vipPresenter2.loadStatus(false, iAPCallback);
                }
            }

            @Override
            public void buyGoods(int skuId, String skuKey, IAPCommonApi.IAPCallback iAPCallback) {
                Intrinsics.checkNotNullParameter(skuKey, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(iAPCallback, StringDecoder.decode(""));
                String payMethod = !Intrinsics.areEqual(String.valueOf(skuId), StringDecoder.decode("")) && !Intrinsics.areEqual(String.valueOf(skuId), StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
                if (Intrinsics.areEqual(LoadingState.INSTANCE.decodeFlag(), true)) {
                    AnalyticsEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), (String)null, skuKey, (String)null, null, payMethod, (String)null, (String)null, (String)null, (String)null,(String)null, (String)null, (String)null, (String)null, null, null, 130996, (Object)null);
                } else {
                    AnalyticsEvents.logEvent(StringDecoder.decode(""), ErrorPageFragment.this.getRequestSource(), (String)null, skuKey, (String)null, null, payMethod, (String)null, (String)null, (String)null, (String)null,(String)null, (String)null, (String)null, (String)null, null, null, 130996, (Object)null);
                }
                if (LanguageHelper.INSTANCE.isLoggedIn() || !RemoteConfigFlags.isAlternateLaunchEnabled()) {
                    FragmentActivity activity2 = ErrorPageFragment.this.getActivity();
                    if (activity2 != null) {
                        ErrorPageFragment fragment = ErrorPageFragment.this;
                        VipEquityPresenter vipPresenter2 = ErrorPageFragment.getVipPresenter(fragment);
                        if (vipPresenter2 != null) {
                            vipPresenter2.setCompletion(fragment.getFallbackAction());
                        }
                        ErrorPageFragment.setRetrying(fragment, true);
                        VipEquityPresenter vipPresenter3 = ErrorPageFragment.getVipPresenter(fragment);
                        if (vipPresenter3 != null) {
                            vipPresenter3.purchase(activity2, skuId, skuKey, iAPCallback);
                        }
                    }
                } else {
                    FragmentActivity loginActivity = ErrorPageFragment.this.getActivity();
                    if (loginActivity != null) {
                        PhoneLoginActivity.startActivity(loginActivity, Boolean.valueOf(BannerAdLoader.INSTANCE.isLoggedIn(loginActivity)));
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
                ErrorPageFragment.retryClick(fragment);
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
                                if (ErrorPageFragment.ClickGuard.isBlocked(ErrorPageFragment.clickGuard)) {
                                    return;
                                }
                                if (Intrinsics.areEqual(LoadingState.INSTANCE.decodeFlag(), true)) {
                                    NewcomerGuideAdsManager.INSTANCE.launch();
                                    NewcomerGuideAdsManager.INSTANCE.show(ErrorPageFragment.this.getActivity(), new ErrorPageFragment$5$1(ErrorPageFragment.this));
                                } else if (ErrorPageFragment.this.getRetryAction() != null) {
                                    Function0<Unit> retryAction = ErrorPageFragment.this.getRetryAction();
                                    if (retryAction != null) {
                                        retryAction.invoke();
                                    }
                                } else {
                                    Function0<Unit> fallbackAction = ErrorPageFragment.this.getFallbackAction();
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
                                AnalyticsEvents.logGroupEvent(StringDecoder.decode(""), (String)null, (String)null, (String)null, (String)null, (String)null, payOrderId, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 32702, (Object)null);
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
                                        openIntent.addFlags(268435456);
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
                                if (LanguageHelper.INSTANCE.isLoggedIn()) {
                                    iAPCallback.onResult(IAPResult.success());
                                } else {
                                    iAPCallback.onResult(IAPResult.fail(""));
                                    Context context = ErrorPageFragment.this.getContext();
                                    if (context != null) {
                                        PhoneLoginActivity.startActivity(context, Boolean.valueOf(BannerAdLoader.INSTANCE.isLoggedIn(context)));
                                    }
                                }
                            }
                            break;
                        case 63284083:
                            if (action2.equals(StringDecoder.decode("")) && RemoteConfigFlags.getRetryBackoffMode() == 2) {
                                Context context = ErrorPageFragment.this.getContext();
                                if (context != null && !LanguageHelper.INSTANCE.isLoggedIn()) {
                                    PhoneLoginActivity.startActivity(context, Boolean.valueOf(BannerAdLoader.INSTANCE.isLoggedIn(context)));
                                }
                                ErrorPageFragment.setRetrying(ErrorPageFragment.this, true);
                                Function0<Unit> fallbackAction = ErrorPageFragment.this.getFallbackAction();
                                if (fallbackAction != null) {
                                    fallbackAction.invoke();
                                }
                            }
                            break;
                        case 191722137:
                            if (action2.equals(StringDecoder.decode(""))) {
                                Intent openIntent = new Intent(ErrorPageFragment.this.getContext(), WebShareActivity.class);
                                openIntent.addFlags(268435456);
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
}
