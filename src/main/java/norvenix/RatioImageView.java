/*
 * Holds an image, a placeholder view and a crop frame inflated from a layout, and gives the image
 * and crop frame a height that matches the bitmap's aspect ratio at the view's current width.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normetra.cameraorpcts.R;

import common.widget.crop.CropFrameView;

/**
 * 一个以宽为准，自适应高度的ImageView
 */
public class RatioImageView extends FrameLayout {
    public ImageView imageView;
    public View placeholderView;
    public CropFrameView cropFrame;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap leaves the current image and layout unchanged.
        if (bitmap == null) {
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int imageViewWidth = this.getWidth();
        // The height keeps the bitmap's aspect ratio at this view's width; for example, a 1080 px
        // width and a 2000x1500 bitmap give 1080*1500/2000 = 810. Before layout the width is 0,
        // which gives a height of 0.
        int targetHeight = imageViewWidth * bitmapHeight / bitmapWidth;

        // This cast requires the image view's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        relativeLayoutParams.height = targetHeight;
        imageView.setLayoutParams(relativeLayoutParams);

        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) cropFrame.getLayoutParams();
        frameLayoutParams.height = targetHeight;
        cropFrame.setLayoutParams(frameLayoutParams);

        // The bitmap is set and the placeholder shown 100 ms later, after the new heights have
        // been applied.
        imageView.postDelayed(() -> {
            imageView.setImageBitmap(bitmap);
            placeholderView.setVisibility(VISIBLE);
        }, 100L);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.yf, this);
        imageView = findViewById(R.id.afb);
        placeholderView = findViewById(R.id.ay7);
        cropFrame = findViewById(R.id.am9);
    }
}
