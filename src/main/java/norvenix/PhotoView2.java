package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Zoomable picture of an image pager page, over the ImageViewTouch library: pinch and double tap
 * zoom while it is zoomable, and a single tap on the picture goes to its tap listener.
 */
public class PhotoView2 extends ImageViewTouch {

    /** Told of a single tap on the picture. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view);
    }

    public OnPhotoTapListener listener;

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleTapListener(() -> {
            if (listener != null) {
                listener.onPhotoTap(this);
            }
        });
    }

    public void setListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    /** Turns pinch and double-tap zoom on or off. */
    public void setZoomable(boolean zoomable) {
        setScaleEnabled(zoomable);
        setDoubleTapEnabled(zoomable);
    }

    /** Shows the loaded picture. */
    public void displayBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** Lets go of the picture when its page is taken down. */
    public void recycle() {
        clear();
    }
}
