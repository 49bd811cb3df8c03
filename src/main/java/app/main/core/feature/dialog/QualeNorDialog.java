/*
 * Shows a dialog that plays a Lottie guide animation while it is visible and cancels it when
 * dismissed. It reports show, back and close actions to EventSender, tagged "cutout_guide" and
 * "cutout_cut_page" and carrying cutoutId. The constructor loads the layout and configures the
 * animation view, and show() and dismiss() start and stop playback. The close button goes through
 * onCloseClicked, which dismisses the dialog and then reports. cutoutId should be set with
 * setCutoutId before show() so that each report carries it.
 */
package app.main.core.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import norvenix.RetryLottieView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import app.common.ui.dialog.StyleDialog;
import app.analytics.event.EventSender;

import kotlin.jvm.internal.Intrinsics;

public final class QualeNorDialog extends StyleDialog {
    /**
     * Sent with every event this dialog reports; it stays null until setCutoutId is called, and in
     * that case null is reported.
     */
    public String cutoutId;
    public QualeNorDialog(Context context) {
        super(context);
        // The layout must contain lottie_cut_guide and iv_close as a RetryLottieView and a
        // TextView. A missing view throws NullPointerException in these lines, whereas show() and
        // dismiss() check for null.
        setContentView(R.layout.u_);
        ((RetryLottieView)findViewById(com.filter.camera.lite.R.id.lottie_cut_guide)).setImageAssetsFolder("anim");
        ((RetryLottieView)findViewById(com.filter.camera.lite.R.id.lottie_cut_guide)).setAnimation(R.raw.c);
        ((RetryLottieView)findViewById(com.filter.camera.lite.R.id.lottie_cut_guide)).setInterruptWaitTime(1500);
        ((TextView)findViewById(com.filter.camera.lite.R.id.iv_close)).setOnClickListener(v -> onCloseClicked(QualeNorDialog.this, v));

    }

    @Override
    public void dismiss() {
        super.dismiss();
        LottieAnimationView guideView = (RetryLottieView)findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
        // Comparing against TRUE folds two checks into one. A missing view yields null, which is
        // not equal to TRUE, so cancelAnimation runs only when the view exists and is animating.
        if(Intrinsics.areEqual(guideView == null ? null
                : Boolean.valueOf(guideView.isAnimating()), Boolean.TRUE)){
            LottieAnimationView animView = (RetryLottieView)findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
            if(animView != null) {
                animView.cancelAnimation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same tags as the close button, with the action "back".
        EventSender.sendEight("cutout_guide",cutoutId,null,"back",
                "cutout_cut_page",null, (String)null,null);
    }

    @Override
    public void show() {
        super.show();
        LottieAnimationView guideView = (RetryLottieView)findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
        // Comparing against FALSE means playback starts only when the view exists and is idle, so
        // calling show() again on a playing dialog does not restart the animation.
        if(Intrinsics.areEqual(guideView == null ? null
                : Boolean.valueOf(guideView.isAnimating()), Boolean.FALSE)){
            RetryLottieView animView = (RetryLottieView)findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
            if(animView != null) {
                animView.playAnimation();
            }
        }
        // Sent on every show() call, including repeated shows of the same instance.
        EventSender.sendLong("cutout_guide",cutoutId,null,"cutout_cut_page",
                null, (String)null, (String)null, (String)null,0L,0L);
    }


    /**
     * Static target of the constructor's click lambda. It dismisses first, so the animation is
     * cancelled before the close action is reported.
     */
    public static final void onCloseClicked(QualeNorDialog this$0, View it) {
        this$0.dismiss();
        EventSender.sendEight("cutout_guide", this$0.getCutoutId(), (String)null, "close", "cutout_cut_page", (String)null, (String)null, (String)null);
    }

    public final String getCutoutId() {
        return this.cutoutId;
    }

    public final void setCutoutId(String cutoutId) {
        this.cutoutId = cutoutId;
    }
}
