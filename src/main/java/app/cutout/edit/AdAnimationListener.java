package app.cutout.edit;

import android.view.View;
import android.view.animation.Animation;

import norvenix.StickerEditor;

public class AdAnimationListener implements Animation.AnimationListener {
    public final StickerEditor editView;

    public AdAnimationListener(StickerEditor editView) {
        this.editView = editView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding happens only once the animation ends, so the tip image stays visible
        // throughout; start and repeat deliberately do nothing.
        StickerEditor.getTipImage(editView).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
