/*
 * Glide bitmap target that, once a bitmap loads, shows it in the host fragment's previewImage
 * rather than in the view handed to the constructor, and when animate is set pops it in with a
 * short scale-up from the centre.
 */
package app.camera.list;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class AnimatedImageTarget extends BitmapImageViewTarget {
    public final PreviewFragment host;
    public final boolean animate;

    public AnimatedImageTarget(PreviewFragment hostRef, ImageView imageView, boolean animate) {
        super(imageView);
        this.host = hostRef;
        this.animate = animate;
    }

    @Override
    public void setResource(Bitmap resource) {
        this.host.previewImage.setVisibility(View.VISIBLE);
        this.host.previewImage.setImageBitmap(resource);
        if (this.animate) {
            this.host.previewImage.setVisibility(View.INVISIBLE);
            // Scales both axes from 0 to 1 around the image's own centre (pivot type 1 is
            // relative-to-self, at 0.5), over 200 ms with no repeat.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(200);
            scaleAnimation.setRepeatCount(0);
            this.host.previewImage.startAnimation(scaleAnimation);
            this.host.previewImage.setVisibility(View.VISIBLE);
        }
    }
}
