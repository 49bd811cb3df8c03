package app.ads.leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import com.filter.camera.lite.R;
import org.tercel.libexportedwebview.webview.TercelWebView;
import app.core.main.ui.AdSettings;
import app.billing.flow.purchase.callback.task.VipEquityPresenter;
import app.ads.recycler.BannerAdLoader;
import app.core.main.util.LoadingState;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.core.main.util.ads.ActivityTracker;
import ad.flow.nativead.RewardAdManager;
import app.camera.util.CalendarEventWriter;
import app.bridge.jsbridge.action.ActionRegistry;
import app.web.view.bridge.builder.HostActivityProvider;
import vip.refund.contract.VipGoodsView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

class IsPremiumAction extends Lambda<BannerAdLoader.AdState> implements Function0<BannerAdLoader.AdState> {
    static final IsPremiumAction VALUE = new IsPremiumAction();

    IsPremiumAction() {
        super(0);
    }

    public final BannerAdLoader.AdState invoke() {
        return new BannerAdLoader.AdState();
    }
}

public final class ErrorPageFragment extends AdSettings implements VipGoodsView {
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
    public ActivityTracker tracker;
    public String url;
    public TercelWebView webView;

    static {
        StringDecoder.decode("");
        companion = new Companion(null);
    }

    public ErrorPageFragment() {
        requestCode = 100000;
        callback = LazyKt.lazy(IsPremiumAction.VALUE);
        adId = StringDecoder.decode("");
    }

    public static final /* synthetic */ VipEquityPresenter access$getEquityPresenter$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.equityPresenter;
    }

    public static final /* synthetic */ boolean access$isSameReport(ErrorPageFragment errorPageFragment, String str, String str2) {
        return errorPageFragment.matchesReport(str, str2);
    }

    public static final /* synthetic */ void access$setTitle$p(ErrorPageFragment errorPageFragment, String str) {
        errorPageFragment.title = str;
    }

    public static final /* synthetic */ void access$setAutoReload$p(ErrorPageFragment errorPageFragment, boolean z) {
        errorPageFragment.autoReload = z;
    }

    public static final /* synthetic */ void access$setReportTitle$p(ErrorPageFragment errorPageFragment, String str) {
        errorPageFragment.reportTitle = str;
    }

    public static final /* synthetic */ void access$setOrderId$p(ErrorPageFragment errorPageFragment, String str) {
        errorPageFragment.orderId = str;
    }

    public static final /* synthetic */ TercelWebView access$getWebView$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.webView;
    }

    public static final /* synthetic */ void access$refreshAd(ErrorPageFragment errorPageFragment) {
        errorPageFragment.loadAd();
    }

    public static final /* synthetic */ String access$getUrl$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.url;
    }

    public static final /* synthetic */ long access$getLastClickTime$cp() {
        return lastClickTime;
    }

    public static final /* synthetic */ void access$setReportExtra$p(ErrorPageFragment errorPageFragment, String str) {
        errorPageFragment.reportExtra = str;
    }

    public static final /* synthetic */ void access$setReportDesc$p(ErrorPageFragment errorPageFragment, String str) {
        errorPageFragment.reportDesc = str;
    }

    public static final /* synthetic */ void access$setRewardTag$p(ErrorPageFragment errorPageFragment, String str) {
        errorPageFragment.rewardTag = str;
    }

    public static final /* synthetic */ void access$setLastClickTime$cp(long j) {
        lastClickTime = j;
    }

    // Unlocks the page: shows the reward ad, hides the reward panel and reloads the page.
    public static final void onVipUnlockClicked(ErrorPageFragment errorPageFragment, View view) {
        Intrinsics.checkNotNullParameter(errorPageFragment, StringDecoder.decode(""));
        AnalyticsEvents.logItemEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        RewardAdManager.show(errorPageFragment.adId);
        View view2 = errorPageFragment.getView();
        ((ConstraintLayout) (view2 == null ? null : view2.findViewById(R.id.clRewardContainer))).setVisibility(8);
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
        AnalyticsEvents.logItemEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        errorPageFragment.loadAd();
    }

    public static final /* synthetic */ String access$getTitle$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.title;
    }

    public static final /* synthetic */ int access$getRequestCode$p(ErrorPageFragment errorPageFragment) {
        return errorPageFragment.requestCode;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == this.requestCode && CalendarEventWriter.shared.elapsed() > -1) {
            FragmentActivity eventWriter = getActivity();
            if (eventWriter != null) {
                CalendarEventWriter calendarEventWriter = CalendarEventWriter.shared;
                String eventTitle = this.reportTitle;
                Intrinsics.checkNotNull(eventTitle);

                String note = this.rewardTag;
                Intrinsics.checkNotNull(note);
                String str = this.reportExtra;
                Intrinsics.checkNotNull(str);
                String str2 = this.reportDesc;
                Intrinsics.checkNotNull(str2);
                String str3 = this.orderId;
                Intrinsics.checkNotNull(str3);
                calendarEventWriter.write(eventWriter, eventTitle, note, str, str2, str3);
            }
        }
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            Intrinsics.checkNotNull(tercelWebView);
            tercelWebView.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActionRegistry.shared.setCondition(null);
        ActionRegistry.shared.setTitleCheck(null);
        ActionRegistry.shared.setStringCheck(null);
        ActionRegistry.shared.setLoadCheck(null);
        HostActivityProvider hostActivityProvider = this.hostProvider;
        if (hostActivityProvider != null) {
            Intrinsics.checkNotNull(hostActivityProvider);
            hostActivityProvider.release();
            this.hostProvider = null;
        }
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            Intrinsics.checkNotNull(tercelWebView);
            tercelWebView.destroy();
        }
        ActivityTracker activityTracker = this.tracker;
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
        if (Intrinsics.areEqual(LoadingState.shared.get(), Boolean.TRUE)) {
            String str = this.url;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            if (StringsKt.contains(str, StringDecoder.decode(""), false)) {
                AnalyticsEvents.logSessionExposure$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, 2044, null);
            } else {
                AnalyticsEvents.logSessionExposure$default(StringDecoder.decode(""), this.pageTag, null, null, null, null, null, null, null, null, null, 2044, null);
            }
        } else {
            AnalyticsEvents.logSessionExposure$default(StringDecoder.decode(""), this.pageTag, null, null, null, null, null, null, null, null, null, 2044, null);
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
            AnalyticsEvents.logSessionExposure$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
            View view2 = getView();
            ((ConstraintLayout) (view2 == null ? null : view2.findViewById(R.id.clRewardContainer))).setVisibility(0);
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
            boolean z = currentTimeMillis - ErrorPageFragment.access$getLastClickTime$cp() <= 1000L;
            ErrorPageFragment.access$setLastClickTime$cp(currentTimeMillis);
            return z;
        }
    }
}
