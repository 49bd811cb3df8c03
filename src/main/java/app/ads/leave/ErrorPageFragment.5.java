package app.ads.leave;

import android.view.View;

import norvenix.LoadingView;
import com.filter.camera.lite.R;
import app.common.main.ads.AdSettings;
import vip.refund.contract.VipGoodsView;
import app.album.image.GuideStateTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorPageFragment extends AdSettings implements VipGoodsView {

    public Function0<Unit> pendingCallback;

    public Function0<Unit> dismissCallback;

    /** Throttles rapid clicks: a click within a second of the previous one counts as rapid. */
    public static final class ClickGuard {
        public ClickGuard() {}

        public static final boolean isRapid(ClickGuard guard) {
            return guard.checkRapid();
        }

        public final boolean checkRapid() {
            long now = System.currentTimeMillis();
            // The window includes exactly 1000 ms: clicks at t=0 and t=1000 count as rapid, and
            // t=1001 does not. The last click time is static, so all guards share it.
            boolean rapid = now - ErrorPageFragment.getLastClickTime() <= 1000L;
            // The timestamp is updated even when the click is rapid, so clicks spaced under a
            // second apart keep counting as rapid indefinitely.
            ErrorPageFragment.setLastClickTime(now);
            return rapid;
        }

        public ClickGuard(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void resetViews() {
        View view = getView();
        // getView() is null when the fragment has no view, so the spinner is simply skipped.
        LoadingView loadingView = (LoadingView) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
        if (loadingView != null) {
            loadingView.hide();
        }
        // The leave event is recorded only while tracking is active.
        if (GuideStateTracker.guard.isTracking()) {
            GuideStateTracker.guard.trackLeave();
        }
    }

    public final Function0<Unit> getDismissCallback() {
        return dismissCallback;
    }

    public final void setPendingCallback(Function0<Unit> callback) {
        pendingCallback = callback;
    }
}
