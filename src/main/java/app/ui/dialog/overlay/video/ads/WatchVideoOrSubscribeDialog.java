/*
 * Offers a choice to watch a video, subscribe, or close, and loads a small reward ad into a frame
 * inside its layout. onCreateView sets up a centered, wrap-height window with 30dp side insets and
 * a Back-key listener, then inflates the layout. onViewCreated shows the ad frame, hides the
 * subscribe row, sets the watch row's top margin, loads the ad and logs it, then wires the three
 * click targets. Watch and subscribe dismiss first and then run their optional callbacks, while
 * close only dismisses.
 */
package app.ui.dialog.overlay.video.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.filter.camera.lite.R;

import app.analytics.event.AnalyticsEvents;
import ads.interstitial.AdKeys;
import ad.flow.nativead.RewardAd;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WatchVideoOrSubscribeDialog extends DialogFragment {
    /**
     * Optional preset ad. When it is null, onViewCreated builds a new RewardAd on each view
     * creation and keeps it only in a local, never in this field.
     */
    public RewardAd rewardAd;

    public Function0<Unit> subscribeCallback;

    public Function0<Unit> watchVideoCallback;

    /**
     * Dismissal is requested before the watch-video callback runs; a null callback makes this a
     * plain dismiss.
     */
    public static final void onWatchVideoClick(WatchVideoOrSubscribeDialog watchVideoOrSubscribeDialog, View view) {
        Intrinsics.checkNotNullParameter(watchVideoOrSubscribeDialog, "this$0");
        watchVideoOrSubscribeDialog.dismissAllowingStateLoss();
        Function0<Unit> callback2 = watchVideoOrSubscribeDialog.getWatchVideoCallback();
        if (callback2 != null) {
            callback2.invoke();
        }
    }

    public static final void onCloseClick(WatchVideoOrSubscribeDialog watchVideoOrSubscribeDialog, View view) {
        Intrinsics.checkNotNullParameter(watchVideoOrSubscribeDialog, "this$0");
        watchVideoOrSubscribeDialog.dismissAllowingStateLoss();
    }

    /**
     * Same order for subscribe: dismiss, then the callback if one is set.
     */
    public static final void onSubscribeClick(WatchVideoOrSubscribeDialog watchVideoOrSubscribeDialog, View view) {
        Intrinsics.checkNotNullParameter(watchVideoOrSubscribeDialog, "this$0");
        watchVideoOrSubscribeDialog.dismissAllowingStateLoss();
        Function0<Unit> callback2 = watchVideoOrSubscribeDialog.getSubscribeCallback();
        if (callback2 != null) {
            callback2.invoke();
        }
    }

    /**
     * Key code 4 (Back) dismisses, and true is returned for every key, so every key event is
     * consumed here.
     */
    public static final boolean onKey(WatchVideoOrSubscribeDialog watchVideoOrSubscribeDialog, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(watchVideoOrSubscribeDialog, "this$0");
        if (i == 4) {
            watchVideoOrSubscribeDialog.dismissAllowingStateLoss();
        }
        return true;
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View decorView;
        DialogInterface.OnKeyListener keyListener;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window1 = dialog2.getWindow();
            if (window1 != null) {
                Context context = window1.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                int padding = DensityUtils.dpToPx(context, 30.0f);
                decorView = window1.getDecorView();
                // The side padding keeps the MATCH_PARENT-wide window 30dp in from each screen
                // edge. The height follows the content, the window stays centered, and the
                // transparent background leaves only the layout visible.
                decorView.setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams attributes = window1.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window1.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            keyListener = (dialog1, i, keyEvent) -> {
                return onKey(this, dialog1, i, keyEvent);
            };
            dialog3.setOnKeyListener(keyListener);
        }
        return layoutInflater.inflate(com.normetra.cameraorpcts.R.layout.mt, viewGroup, false);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        ViewGroup.LayoutParams watchParams;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View view2 = getView();
        ((FrameLayout) (view2 == null ? null : view2.findViewById(R.id.shot_ad_view))).setVisibility(View.VISIBLE);
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.ll_subscribe))).setVisibility(View.GONE);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The 20dp top margin is applied only when the watch row's params are
        // ConstraintLayout.LayoutParams; any other parent type skips this step.
        int topMargin = DensityUtils.dpToPx(context, 20.0f);
        View view4 = getView();
        watchParams = ((RelativeLayout) (view4 == null ? null : view4.findViewById(R.id.ll_watch_video))).getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (watchParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams = (ConstraintLayout.LayoutParams) watchParams;
        }
        if (layoutParams != null) {
            layoutParams.topMargin = topMargin;
        }

        RewardAd ad = this.rewardAd;
        if (ad == null) {
            View adParent = getView();
            // The same value 63 goes to the constructor and to AdKeys.getPlacementName, and the ad
            // renders in SHOT_SMALL style into the shot_ad_view frame made visible above.
            ad = new RewardAd(view.getContext(), 63, AdKeys.getPlacementName(63), RewardAd.AdStyle.SHOT_SMALL, (FrameLayout) (adParent == null ? null : adParent.findViewById(R.id.shot_ad_view)));
        }
        // load() runs on every view creation, whether the ad was preset or built here. The
        // native-ad event is logged right after, whatever the load's outcome.
        ad.load();
        AnalyticsEvents.logEvent("operation_native_ad", null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 32766, null);
        View view5 = getView();
        ((LinearLayout) (view5 == null ? null : view5.findViewById(R.id.ll_subscribe))).setOnClickListener(view6 -> {
            onSubscribeClick(this, view6);
        });
        View view6 = getView();
        ((RelativeLayout) (view6 == null ? null : view6.findViewById(R.id.ll_watch_video))).setOnClickListener(view7 -> {
            onWatchVideoClick(this, view7);
        });
        View view7 = getView();
        ((ImageView) (view7 != null ? view7.findViewById(R.id.iv_close) : null)).setOnClickListener(view8 -> {
            onCloseClick(this, view8);
        });
    }

    public final Function0<Unit> getSubscribeCallback() {
        return this.subscribeCallback;
    }

    public final void setSubscribeCallback(Function0<Unit> callback2) {
        this.subscribeCallback = callback2;
    }

    public final void setWatchVideoCallback(Function0<Unit> callback2) {
        this.watchVideoCallback = callback2;
    }

    public final Function0<Unit> getWatchVideoCallback() {
        return this.watchVideoCallback;
    }
}
