/*
 * A dialog that ignores the back button and shows a face-recognition Lottie animation with a
 * description line. When started and stopped it notifies an optional LoadingVisibilityListener and
 * starts or cancels the animation. dismiss(action) runs a callback before closing.
 */
package app.ads.callbacks;

import android.content.Context;
import android.widget.TextView;

import norvenix.RetryLottieView;

import com.airbnb.lottie.LottieAnimationView;

import app.common.ui.dialog.StyleDialog;
import app.imaging.bitmap.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GuideItem extends StyleDialog {
    public RetryLottieView loadingView;

    public TextView descView;

    public final LoadingVisibilityListener callback;

    /**
     * setContentView must run before the findViewById lookups, or both views come back null.
     */
    public GuideItem(Context context, LoadingVisibilityListener callback) {
        super(context);
        this.callback = callback;
        this.setContentView(R.layout.dialog_photo_transition);
        this.loadingView = (RetryLottieView) this.findViewById(ViewIds.full_screen_loading);
        this.descView = (TextView) this.findViewById(ViewIds.desc);
    }

    // O botão voltar não fecha o diálogo
    @Override
    public void onBackPressed() {}

    @Override
    public void onStart() {
        super.onStart();
        LoadingVisibilityListener loadingVisibilityListener = this.callback;
        if (loadingVisibilityListener != null) {
            loadingVisibilityListener.onShow(this.getContext());
        }
        RetryLottieView view = this.loadingView;
        if (view != null) {
            // The assets folder and the animation are set before playback, and play is skipped
            // when already animating, so a running animation is not restarted.
            view.setImageAssetsFolder("anim");
            view.setAnimation(ResIds.face_recognition);
            if (!view.isAnimating()) {
                view.playAnimation();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingVisibilityListener loadingVisibilityListener = this.callback;
        if (loadingVisibilityListener != null) {
            loadingVisibilityListener.onHide(this.getContext());
        }
        // The animation is cancelled on stop so it does not keep running while the dialog is
        // hidden.
        LottieAnimationView view = this.loadingView;
        if (view != null) {
            view.cancelAnimation();
        }
    }

    /**
     * A non-null action runs before dismissal, while the dialog is still showing; a null action
     * just dismisses.
     */
    public final void dismiss(Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
        DialogUtils.dismiss(this);
    }

    public final void setDesc(String desc) {
        // A null desc throws here; a missing description view makes the call a no-op.
        Intrinsics.checkNotNullParameter(desc, "desc");
        TextView view = this.descView;
        if (view != null) {
            view.setText(desc);
        }
    }
}
