/*
 * Listener for a shown rewarded ad that forwards dismissal, impression and completion to
 * caller-supplied callbacks. Impression and completion each call RequestSender.preloadRewardedAd
 * with the captured ad data before running their callback. On impression it also finds the top
 * activity's content view and posts addHookView, which overlays a prompt banner that slides in
 * from the left over four seconds and removes itself six seconds later. Clicks are ignored.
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
import ad.nativeloader.RequestSender;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import app.imaging.bitmap.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class YoungerRewardedAdListener implements AdListener {
    public final Function0<Unit> $onDismissed;
    public final String $adUnitId;
    public final String $placement;
    public final long $startAtMs;
    public final Function0<Unit> $onCompleted;
    public final Function0<Unit> $onImpression;

    public YoungerRewardedAdListener(Function0<Unit> callback2, String str, String str2, long j2,
            Function0<Unit> callback22, Function0<Unit> callback23) {
        this.$onDismissed = callback2;
        this.$adUnitId = str;
        this.$placement = str2;
        this.$startAtMs = j2;
        this.$onCompleted = callback22;
        this.$onImpression = callback23;
    }

    /**
     * Builds and animates the banner. The tag lookup at the start makes repeat calls harmless:
     * while a banner is still attached, a second call only logs a warning.
     */
    public static final void addHookView(final ViewGroup content) {
        // Ref.ObjectRef holds the view so that the animator listener and the delayed removal
        // lambda share the same reference.
        final Ref.ObjectRef<View> hookView = new Ref.ObjectRef<>();
        hookView.element = content.findViewWithTag("<tag_hookview>");
        if (hookView.element != null) {
            Log.w("AdsManager", "hookView is present!");
            return;
        }

        // Banner width is a fixed fraction of the screen width; for a 1080 px screen it is 1080 ×
        // 0.6690141 ≈ 722.5, truncated to 722 px for the layout params.
        final float width = ScreenUtils.getScreenWidth() * 0.6690141f;
        TextView textView = new TextView(AppContextHolder.getContext());
        // This red background is replaced a few lines later by setBackground, so the drawable
        // decides the final look.
        textView.setBackgroundColor(0xFFFF0000);
        // drawable
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DensityUtils.dp(1.0f), 0xFFCCCCCC);
        drawable.setColor(Color.argb(190, 255, 255, 255));
        float cornerRadius = DensityUtils.dp(20.0f);
        // Radii come in x,y pairs ordered top-left, top-right, bottom-right, bottom-left, so only
        // the right-hand corners are rounded, giving a tab that sticks out from the left edge.
        drawable.setCornerRadii(new float[] {
                0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0
        });
        textView.setBackground(drawable);
        // init
        textView.setX(-width);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // SpanUtils applies the styled prompt to the TextView only when create() runs.
        SpanUtils c = SpanUtils.with(textView);
        c.append("观看完整视频可查看生成的图片");
        c.setForegroundColor(0xFF444444);
        c.setFontSize(14, true);
        c.create();
        textView.setPadding(textView.getPaddingLeft(), DensityUtils.dp(10.0f), textView.getPaddingRight(),
                DensityUtils.dp(10.0f));
        hookView.element = textView;
        // The tag is set before adding so the check at the top of this method finds this banner on
        // the next call.
        textView.setTag("<tag_hookview>");
        // An anonymous subclass with an instance initializer sets the 40 dp top margin; the width
        // is the computed banner width and the height wraps the text.
        content.addView(
                hookView.element,
                new ViewGroup.MarginLayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT) {{
                    this.topMargin = DensityUtils.dp(40.0f);
                }});

        // Keeps the banner above the content's existing children.
        hookView.element.bringToFront();

        ObjectAnimator showTopAnim = ObjectAnimator.ofFloat(hookView.element, "translationX",
                -(float) ScreenUtils.getScreenWidth(), 0f);
        // 4000 ms slide-in, after which onAnimationEnd schedules removal 6000 ms later, so the
        // banner is gone about ten seconds after it is added.
        showTopAnim.setDuration(4000);
        showTopAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hookView.element.postDelayed(() -> {
                    content.removeView(hookView.element);
                }, 6000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        showTopAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        showTopAnim.start();
    }

    @Override
    public void onAdDismissed() {
        $onDismissed.invoke();
    }

    @Override
    public void onAdImpression() {
        // The same preload call is made again in onAdCompleted, so both events send an identical
        // request ahead of their callback.
        RequestSender.INSTANCE.preloadRewardedAd($adUnitId, $placement, $adUnitId, $startAtMs);
        $onImpression.invoke();
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            Log.i("AdsManager", Intrinsics.stringPlus("topActivity is ", topActivity));
            final ViewGroup content = (ViewGroup) topActivity.findViewById(android.R.id.content);
            if (content != null) {
                // Posting defers adding the banner to the content view's message queue; a missing
                // top activity or content view only logs and skips the banner.
                content.post(() -> addHookView(content));
            } else {
                Log.i("AdsManager", "content is null");
            }
        } else {
            Log.i("AdsManager", "topActivity is null");
        }
    }

    @Override
    public void onAdCompleted() {
        RequestSender.INSTANCE.preloadRewardedAd($adUnitId, $placement, $adUnitId, $startAtMs);
        $onCompleted.invoke();
    }

    @Override
    public void onAdClicked() {
    }
}
