/*
 * Listens to a rewarded ad: dismissal and closing both call the supplied onFinish, and an
 * impression places a temporary hint banner over the content view of the activity on top. The
 * banner's life is split across classes that share one Ref.ObjectRef holding the view. addHookView
 * builds the banner and slides it in over four seconds, and its end listener posts a
 * SlideInRunnable after six seconds. That runnable slides the banner out over three seconds, and
 * RemoveViewAnimatorListener then detaches it. About thirteen seconds pass from impression to
 * removal.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.context.core.AppContextHolder;
import app.ads.mediation.loader.AdListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HookAdListener implements AdListener {
    public final Function0<Unit> onFinish;

    public HookAdListener(Function0<Unit> onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onAdDismissed() {
        onFinish.invoke();
    }

    @Override
    public void onAdImpression() {
        // The top activity at impression time is taken as the host; when it or its content view is
        // missing, the hint is skipped and only a log line is written.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            Log.i("AdsManager", Intrinsics.stringPlus("topActivity is ", topActivity));
            ViewGroup content = (ViewGroup) topActivity.findViewById(android.R.id.content);
            if (content != null) {
                // Posting defers the view work to the content view's UI thread queue rather than
                // doing it inside the ad callback.
                content.post( () -> addHookView(content));
            } else {
                Log.i("AdsManager", "content is null");
            }
        } else {
            Log.i("AdsManager", "topActivity is null");
        }
    }

    @Override
    public void onAdClicked() {

    }


    @Override
    public void onAdClosed() {
        onFinish.invoke();
    }

    public static final void addHookView(ViewGroup container) {
        // This holder is the shared handle through which the end listener, SlideInRunnable and
        // RemoveViewAnimatorListener later reach the same banner view.
        Ref.ObjectRef hookViewRef = new Ref.ObjectRef<>();
        // Only one hint view may be attached at a time
        if ((hookViewRef.element = container.findViewWithTag("<tag_hookview>")) != null) {
            // A banner still attached with this tag, for example from a second impression within
            // thirteen seconds, makes the call return without adding another.
            Log.w("AdsManager", "hookView is present!");
            return;
        }
        // Banner width is a fixed fraction of the screen width, e.g. 1080 px × 0.6690141 ≈ 722.5,
        // truncated to 722 px by the int cast in the layout params.
        float hookWidth = ScreenUtils.getScreenWidth() * 0.6690141F;
        TextView hookView = new TextView(AppContextHolder.getContext());
        hookView.setBackgroundColor(-65536);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(SizeUtils.dp2px(1.0F), -3355444);
        drawable.setColor(Color.argb(190, 255, 255, 255));
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the right-hand corners are rounded by 20 dp.
        drawable.setCornerRadii(new float[]{0.0F, 0.0F, SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F), 0.0F, 0.0F});
        hookView.setBackground(drawable);

        // Starts off-screen to the left, then slides in
        hookView.setX(-hookWidth);
        hookView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        hookView.setGravity(Gravity.CENTER);
        SpanUtils spanUtils = SpanUtils.with(hookView);
        spanUtils.append("观看完整视频解锁");
        spanUtils.setForegroundColor(-12303292);
        spanUtils.setFontSize(14, true);
        spanUtils.append(" VIP ");
        spanUtils.appendLine();
        spanUtils.setForegroundColor(-12303292);
        spanUtils.setFontSize(16, true);
        spanUtils.append("功能");
        spanUtils.setForegroundColor(-12303292);
        spanUtils.setFontSize(14, true);
        // create() builds the styled text from the appended segments and sets it on hookView, to
        // which SpanUtils.with bound it.
        spanUtils.create();
        hookView.setPadding(hookView.getPaddingLeft(), SizeUtils.dp2px(10.0F), hookView.getPaddingRight(), SizeUtils.dp2px(10.0F));
        hookViewRef.element = hookView;
        hookView.setTag("<tag_hookview>");
        View view = (View) hookViewRef.element;
        // Width is the computed banner width and height is wrap-content (-2), with a 40 dp top
        // margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) hookWidth, -2);
        params.topMargin = SizeUtils.dp2px(40.0F);
        // The banner is added and then brought to front so it draws above the other children of
        // the same container.
        container.addView(view, params);
        ((View) hookViewRef.element).bringToFront();
        // translationX runs from minus the full screen width to zero, so the banner enters from
        // fully off-screen left and ends at its laid-out position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hookViewRef.element, "translationX", new float[]{-(float) ScreenUtils.getScreenWidth(), 0.0F});
        animator.setDuration(4000L);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // onAnimationEnd also fires after a cancel, so the slide-out is scheduled in
                // either case.
                Object shownView = hookViewRef.element;
                // Keep the hint visible for a while before it slides away
                ((View) shownView).postDelayed(new SlideInRunnable(hookViewRef, container), 6000L);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {

            }
        });
        // Eases in and out across the four-second slide-in.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

}
