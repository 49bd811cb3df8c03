/*
 * A dialog shows a loading wheel, then a success tick with mask animations, under a title, and
 * reports cancellation through Callback2. onCreate inflates the layout and binds the views, so
 * showLoading and playSuccessAnimation must come after the dialog is created. release stops the
 * animations and drops the callback before the dialog is discarded. Cancel comes from a click on
 * the cancel view or, when cancelable, from the back key.
 */
package app.ad.card;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import norvenix.ProgressBarView;
import norvenix.CheckmarkView;

import android.view.animation.AnimationUtils;
import com.normetra.cameraorpcts.R;
import ad.flow.nativead.ResourceIds;
import app.camera.util.ClickThrottle;

public class SuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * Nullable; every call site checks it, and release and setListener can clear or replace it.
     */
    public Callback2 callback = null;

    public String title;

    public TextView titleView;

    /**
     * Stored for onCreate, which passes it to setCancelable, and read by onBackPressed.
     */
    public boolean cancelable;

    public SuccessDialog(Context context, Callback2 callback, String title, boolean cancelable) {
        super(context);
        this.callback = callback;
        this.title = title;
        this.cancelable = cancelable;
    }

    public AnimationSet maskAnimation;

    public FrameLayout successFrame;

    public CheckmarkView successTick;

    public View maskRight;
    public View maskLeft;

    public ProgressBarView progressWheel;

    @Override
    public void onBackPressed() {
        // When cancelable, back is handed only to the callback and the dialog is not dismissed
        // here; otherwise Dialog's default handling runs.
        if (cancelable) {
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by ClickThrottle are dropped before the id is checked.
        if (!ClickThrottle.canClick()) {
            return;
        }
        if (v.getId() == ResourceIds.action_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_dialog);

        setCancelable(cancelable);

        // Cast because playSuccessAnimation pulls the two mask animations from this set by index.
        maskAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.success_mask_layout);

        successFrame = (FrameLayout) findViewById(ResourceIds.success_frame);

        successTick = (CheckmarkView) findViewById(ResourceIds.success_tick);
        int successStrokeColor = getContext().getResources().getColor(R.color.success_stroke_color);

        progressWheel = (ProgressBarView) findViewById(ResourceIds.progressWheel);
        progressWheel.setBarColor(successStrokeColor);


        maskLeft = successFrame.findViewById(ResourceIds.mask_left);
        maskRight = successFrame.findViewById(ResourceIds.mask_right);

        titleView = (TextView) findViewById(ResourceIds.tv_title);
        titleView.setText(title);

        View cancelView = findViewById(ResourceIds.action_cancel);
        // The cancel view is optional in the layout; without it the dialog has no cancel button.
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the full display height in pixels from system metrics, so the transparent
        // window covers the screen.
        params.height =
                Resources.getSystem().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(params);
    }

    @Override
    public void setTitle(CharSequence text) {
        // The title is kept as a String so onCreate can apply it when the view does not exist yet.
        this.title = text == null ? null : text.toString();
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * 播放成功动画
     */
    public void playSuccessAnimation(Animation.AnimationListener listener) {
        Animation successBow = AnimationUtils.loadAnimation(
                getContext(), R.anim.success_bow_roate);

        progressWheel.setVisibility(View.GONE);
        successFrame.setVisibility(View.VISIBLE);
        // Child 0 of the set animates the left mask and child 1 the right, so the set must hold at
        // least two animations.
        maskLeft.startAnimation(maskAnimation.getAnimations().get(0));
        maskRight.startAnimation(maskAnimation.getAnimations().get(1));

        successTick.animateCheckmark(listener);

        // A view runs one animation at a time, so this bow animation replaces the mask animation
        // just started on maskRight.
        maskRight.startAnimation(successBow);
    }

    public void showLoading() {
        progressWheel.setVisibility(View.VISIBLE);
        successFrame.setVisibility(View.GONE);
    }

    public void setListener(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Stops the tick and mask animations and drops the callback; the dialog itself stays as it is.
     */
    public void release() {
        // The null checks let release run before onCreate has bound the views.
        if (maskLeft != null) {
            maskLeft.clearAnimation();
        }
        if (maskRight != null) {
            maskRight.clearAnimation();
        }
        if (successTick != null) {
            successTick.clearAnimation();
        }
        callback = null;
    }

    public interface Callback2 {


        void onCancel();

    }
}
