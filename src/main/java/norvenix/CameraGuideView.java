/*
 * Shows a one-time camera guide overlay and records that it was dismissed, so it is never shown
 * again. showIfNeeded checks a stored flag, logs an event and, 300 ms later, makes the view
 * visible, loads the Lottie animation and reports true to onVisibilityChange. Dismissal through
 * the "got it" button or handleBack sets the same flag, logs an event, hides the view and reports
 * false. pauseAnim and resumeAnim act only while both this view and the inner guide layout are
 * visible.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import app.analytics.event.AnalyticsEvents;
import app.prefs2.DefaultPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraGuideView extends ConstraintLayout {

    /**
     * Called with TRUE once the delayed show has made the guide visible, and with FALSE when the
     * button or back hides it; null means no one is told.
     */
    public Function1<? super Boolean, Unit> onVisibilityChange;

    public CameraGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The two-argument inflate attaches the layout's views directly under this
        // ConstraintLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.u3, this);
        TextView tvGotIt = findViewById(com.filter.camera.lite.R.id.tv_got_it);
        if (tvGotIt != null) {
            tvGotIt.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(CameraGuideView.this, "this$0");
                // The flag is stored before hiding, so any later showIfNeeded returns at once.
                DefaultPrefs.putBoolean("already_show_camera_guide", true);
                AnalyticsEvents.logItemEventDefaults("camera_guide", null, "button", "more", null, null, "drag", null, null, null, null, null, null, null, null, null, null, 130994, null);
                setVisibility(View.GONE);
                Function1<Boolean, Unit> onVisibilityChange = getOnVisibilityChange();
                if (onVisibilityChange != null) {
                    onVisibilityChange.invoke(Boolean.FALSE);
                }
            });
        }

        // Swallow touches so they don't reach the views underneath the guide
        setOnClickListener(view -> {
        });
        // Returning true consumes long presses as well, not just taps.
        setOnLongClickListener(view -> true);
    }

    public final Function1<Boolean, Unit> getOnVisibilityChange() {
        return (Function1<Boolean, Unit>) onVisibilityChange;
    }

    public final void setOnVisibilityChange(Function1<? super Boolean, Unit> function1) {
        this.onVisibilityChange = function1;
    }

    public final void showIfNeeded() {
        // Once dismissed, no analytics event is logged and nothing is scheduled.
        if (DefaultPrefs.getBoolean("already_show_camera_guide", false)) {
            return;
        }

        AnalyticsEvents.logNamedTimedDefaults("camera_guide", null, "more", null, null, null, null, null, null, null, null, 2042, null);
        // Visibility and the callback change only when the posted task runs 300 ms later; each
        // call made before dismissal schedules its own show.
        postDelayed(() -> {
            Intrinsics.checkNotNullParameter(CameraGuideView.this, "this$0");
            setVisibility(View.VISIBLE);
            ((RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottie_view)).setImageAssetsFolder("anim");
            ((RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottie_view)).setAnimation(R.raw.b);
            // Notified only after the view is visible and the animation is set.
            Function1<Boolean, Unit> onVisibilityChange = getOnVisibilityChange();

            if (onVisibilityChange != null) {
                onVisibilityChange.invoke(Boolean.TRUE);
            }
        }, 300L);
    }

    public final void pauseAnim() {
        // A failed lookup or a hidden guide layout compares unequal to true, so nothing is paused.
        if (getVisibility() == View.VISIBLE) {
            View view = (ConstraintLayout) findViewById(com.filter.camera.lite.R.id.layout_guide_2);
            if (Intrinsics.areEqual(view == null ? null : Boolean.valueOf(view.getVisibility() == View.VISIBLE), true)) {
                LottieAnimationView lottieAnimationView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottie_view);
                if (Intrinsics.areEqual(lottieAnimationView != null ? Boolean.valueOf(lottieAnimationView.isAnimating()) : null, true)) {
                    RetryLottieView retryLottieView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottie_view);
                    if (retryLottieView != null) {
                        retryLottieView.pauseAnimation();
                    }
                }
            }
        }
    }

    public final void resumeAnim() {
        // Uses the same visibility gates as pauseAnim.
        if (getVisibility() == View.VISIBLE) {
            View view = (ConstraintLayout) findViewById(com.filter.camera.lite.R.id.layout_guide_2);
            if (Intrinsics.areEqual(view == null ? null : Boolean.valueOf(view.getVisibility() == View.VISIBLE), true)) {
                LottieAnimationView lottieAnimationView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottie_view);
                // Resumes only when the animation is idle; pauseAnim acts only while it runs, so
                // each call applies to the opposite state.
                if (Intrinsics.areEqual(lottieAnimationView != null ? Boolean.valueOf(lottieAnimationView.isAnimating()) : null, false)) {
                    RetryLottieView retryLottieView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottie_view);
                    if (retryLottieView != null) {
                        retryLottieView.resumeAnimation();
                    }
                }
            }
        }
    }

    /**
     * Returns false when the guide was visible and has now been hidden, and true when it was not
     * visible and nothing changed.
     */
    public final boolean handleBack() {
        if (getVisibility() == View.VISIBLE) {
            DefaultPrefs.putBoolean("already_show_camera_guide", true);
            AnalyticsEvents.logItemEventDefaults("camera_guide", null, "back", "more", null, null, null, null, null, null, null, null, null, null, null, null, null, 131058, null);
            setVisibility(View.GONE);
            Function1<? super Boolean, Unit> function1 = this.onVisibilityChange;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            return false;
        }
        return true;
    }
}
