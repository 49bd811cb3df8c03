package app.ads.leave;

import android.os.Build;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

import norvenix.LoadingView;
import com.normetra.cameraorpcts.R;
import com.filter.camera.lite.utils.VipGoods;

import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.tercel.libexportedwebview.webview.TercelWebView;
import app.album.image.GuideStateTracker;
import vip.refund.contract.VipGoodsView;
import app.common.core.page.AdSettings;
import app.common.core.toast.ToastUtil;
import app.common.util.StringDecoder;
import app.common.core.util.loader.ActivityTracker;
import app.ads.core.impl.ActivityStack;
import lib.adsdk.core.model.loader.AdError;

public final class ErrorPageFragment extends AdSettings implements VipGoodsView {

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
        ((LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar))).show();
        ActivityTracker existingTracker = activityTracker;
        // Keeps one tracker per fragment: a repeat call reuses the existing instance instead of
        // starting a second reload alongside the first.
        ActivityTracker tracker = existingTracker != null ? existingTracker : new ActivityTracker();
        activityTracker = tracker;
        tracker.autoReload(activity, new ActivityTracker.AdCallback() {

            @Override
            public void onSuccess() {
                View view = ErrorPageFragment.this.getView();
                ((LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar))).hide();
                Function0<Unit> dismissCallback = ErrorPageFragment.this.getDismissCallback();
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
            }

            @Override
            public void onLoading() {
                View view = ErrorPageFragment.this.getView();
                ((LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar))).hide();
            }

            @Override
            public void onError(AdError it) {
                View view = ErrorPageFragment.this.getView();
                ((LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar))).hide();
                Function0<Unit> dismissCallback = ErrorPageFragment.this.getDismissCallback();
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                // The dismiss callback runs before the toast, and the toast uses the activity
                // captured when loading began, not whichever one is current when the error
                // arrives.
                ToastUtil.show(activity, R.string.ac7);
            }
        });
        // Runs after autoReload has been handed the callback, so the page event is set on a
        // tracker that may already be loading. orderId may still be null here.
        tracker.setPageEvent(StringDecoder.decode("Ew9ONB8FNU0nFA=="), orderId);
    }

    @Override
    public void onGoodsLoaded(List<VipGoods> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode("BQtNNA=="));
        View view = getView();
        LoadingView loadingView = (LoadingView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.circle_progress_bar));
        if (loadingView != null) {
            loadingView.hide();
        }
        // The leave is tracked only while the guide state reports enabled.
        if (GuideStateTracker.isEnabled.check()) {
            GuideStateTracker.isEnabled.trackLeave();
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
                ActivityStack.logSimpleEvent$default(StringDecoder.decode("AwtaPg=="), eventLabel, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        } else {
            ActivityStack.logSimpleEvent$default(StringDecoder.decode("AwtaPg=="), eventLabel, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        }
        // evaluateJavascript exists from API 19 on, so older devices skip the script and get only
        // the navigation or log above.
        if (Build.VERSION.SDK_INT >= 19) {
            TercelWebView tercelWebView2 = webView;
            if (tercelWebView2 == null) {
                return;
            }
            tercelWebView2.evaluateJavascript(StringDecoder.decode("CwtPNB4CGFAlGVsdUDsJDh0XNgUABUoCCAM8UDAaJgV7NA4KL1c0Dw0P"), new ErrorPageFragment$1());
        }
    }

    public ActivityTracker activityTracker;

    public Function0<Unit> dismissCallback;

    public boolean autoReload;
    public final Lazy visibleState;

    public String eventLabel = "";
    public final boolean isReady() {
        // visibleState is lazy, so its value is computed on the first call and reused after that.
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    @Override
    public void reloadPage() {
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView == null) {
            return;
        }
        String str = this.url;
        if (str == null) {
            // url is treated as a late-initialised property, so reloading before it is set throws
            // rather than loading nothing.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("FBhV"));
            throw null;
        }
        tercelWebView.loadUrl(str);
    }
    public TercelWebView webView;
    public String orderId;

    public String url;
    public Function0<Unit> cachedItems;

    public Function0<Unit> failureCallback;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final boolean isThrottled(Companion companion) {
            return companion.checkThrottle();
        }

        // True when called again within one second of the previous call.
        public final boolean checkThrottle() {
            long currentTimeMillis = System.currentTimeMillis();
            // Compares against the stored time before overwriting it, so every call, throttled or
            // not, restarts the one-second window. With presses at 0 ms, 900 ms and 1800 ms, the
            // second and third calls both return true.
            boolean throttled = currentTimeMillis - ErrorPageFragment.getLastPressTime() <= 1000L;
            ErrorPageFragment.setLastPressTime(currentTimeMillis);
            return throttled;
        }
    }
}
