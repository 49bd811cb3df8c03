/*
 * Shows the face-value intro page inside its host, pulses the transformation button, and reports
 * user actions to page tracking. onViewCreated reads extra_type, builds the PageTracker that every
 * later handler uses, wires the two click listeners and starts the animation, which releaseView
 * cancels. Tapping the button tracks use, logs an event keyed by the type and calls the listener's
 * onConfirm. The back icon and back presses track a back and leave navigation to the activity.
 */
package app.comic.playtype.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.ads.callbacks.BackPressHandler;
import app.ads.callbacks.DoneCallback;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ViewIds;
import app.analytics.event.AnalyticsEvents;
import app.comic.feature.base.StringDecoder;
import app.comic.feature.core.tricks.GuideManagerHolder;
import app.ui.page.view.model.list.paging.tracking.PageTracker;
import app.statusbar.core.StatusBarStyler;
import ad.flow.nativead.RewardAdManager;

public final class TricksFaceFragment extends StringDecoder implements BackPressHandler, DoneCallback {
    public String extraType = "";

    /**
     * Set by the back icon, which tracks the back itself, so onBackPressed skips tracking it a
     * second time.
     */
    public boolean clicked;

    public ScaleAnimation scaleAnimation;

    /**
     * Null until onViewCreated, which is why every handler null-checks it.
     */
    public PageTracker currentTap;

    /**
     * Receives onConfirm on submit; when null, a tap only tracks and logs.
     */
    public TricksCallback listener;

    
    public final void setListener(TricksCallback callback) {
        this.listener = callback;
    }

    
    public final TricksCallback getListener() {
        return this.listener;
    }

    @Override
    public boolean onBackPressed() {
        if (!this.clicked) {
            PageTracker pageTracker = this.currentTap;
            if (pageTracker != null) {
                pageTracker.trackBack(null);
            }
        }
        // Returning false leaves the back press to the activity.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String type;
        super.onViewCreated(view, bundle);
        StatusBarStyler.setupStatusBar(getActivity(), getView() == null ? null : getView().findViewById(ViewIds.statusBar));
        Bundle arguments = getArguments();
        if (arguments == null || (type = arguments.getString("extra_type")) == null) {
            type = "";
        }
        this.extraType = type;
        PageTracker pageTracker = new PageTracker();
        pageTracker.setSource(this.extraType);
        this.currentTap = pageTracker;
        setupClickListeners();
        AnalyticsEvents.logNamedOnly("fun_list_page");
        // startScaleAnimation returns early on a missing button, so the page still works without
        // the pulse.
        startScaleAnimation(getView() == null ? null : getView().findViewById(ViewIds.tvTransformation));
    }

    @Override
    public void releaseView() {
        ScaleAnimation scaleAnimation = this.scaleAnimation;
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        // Cancelling stops the endless repeat set up in startScaleAnimation once the view is
        // released.
        this.scaleAnimation = null;
    }

    public final void startScaleAnimation(View view) {
        if (view == null) {
            return;
        }
        // Scales from full size to 90% on both axes around the view's centre: type 1 is relative
        // to the view itself and 0.5 is its middle.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
        this.scaleAnimation = scaleAnimation;
        if (scaleAnimation != null) {
            scaleAnimation.setDuration(600L);
        }
        ScaleAnimation scaleAnimation2 = this.scaleAnimation;
        if (scaleAnimation2 != null) {
            // pulse back and forth without end
            scaleAnimation2.setRepeatMode(2);
        }
        ScaleAnimation scaleAnimation3 = this.scaleAnimation;
        if (scaleAnimation3 != null) {
            scaleAnimation3.setRepeatCount(-1);
        }
        // Each 600 ms half-cycle either shrinks to 90% or grows back, so one full pulse takes 1.2
        // s.
        view.startAnimation(this.scaleAnimation);
    }

    /**
     * Called by the host when the system closes dialogs, such as on a home press, so the tracker
     * records a home exit.
     */
    @Override
    public void onDone() {
        PageTracker pageTracker = this.currentTap;
        if (pageTracker != null) {
            pageTracker.trackHome(null);
        }
    }

    public final void setupClickListeners() {
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.tvTransformation)))
                .setOnClickListener(clicked -> onSubmitClick(this, clicked));
        View view1 = getView();
        ((ImageView) (view1 != null ? view1.findViewById(ViewIds.iv_preview_back) : null))
                .setOnClickListener(clicked -> onBackClick(this, clicked));
    }

    public static final void onSubmitClick(TricksFaceFragment this$0, View view) {
        PageTracker pageTracker2 = this$0.currentTap;
        if (pageTracker2 != null) {
            pageTracker2.trackUse(null);
        }
        // The event logged is whatever GuideManagerHolder maps this page's extra type to; tracking
        // runs before onConfirm, so it is recorded before the host launches the picker.
        RewardAdManager.trackEvent(GuideManagerHolder.Companion.lookup(this$0.extraType));
        TricksCallback listener = this$0.getListener();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static final void onBackClick(TricksFaceFragment this$0, View view) {
        // Set first, so any onBackPressed that follows does not track the same back again.
        this$0.clicked = true;
        PageTracker pageTracker = this$0.currentTap;
        if (pageTracker != null) {
            pageTracker.trackBack(null);
        }
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onInitView(Bundle bundle) {
        super.onInitView(bundle);
        setContentView(R.layout.fragment_tricks_face_value);
    }
}
