package app.cutout.edit;

import android.view.View;
import android.view.animation.Animation;

import norvenix.StickerEditView3;

public class AdAnimationListener implements Animation.AnimationListener {
    public final StickerEditView3 editView;

    public AdAnimationListener(StickerEditView3 editView) {
        this.editView = editView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding happens only once the animation ends, so the ad container stays visible
        // throughout; start and repeat deliberately do nothing.
        StickerEditView3.getAdContainer(editView).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
