/*
 * Hosts an image with a crop selection overlay on top and reports the cropped result through a
 * callback. setImage stores the source bitmap, shows a reduced-depth read-only copy in the
 * ImageView and, once the posted task runs, switches the selection to free cropping; setCrop can
 * change the ratio rule after that. The CropSelectionView reads the image through getCurrentImage
 * and hands its result back to onLoadComplete, which replaces currentImage and forwards the bitmap
 * to the callback. clear drops both bitmaps and recycles the working copy.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.promo.ui.tab.model.CropType;
import app.editor.base.crop.model.info.CropInfo;
import app.editor.base.crop.widget.view.CropSelectionView;
import app.editor.base.crop.callback.CropViewHost;

public class BitmapCropView extends FrameLayout implements CropViewHost {

    /**
     * Receives each cropped bitmap; set by setImage and only called when it is non-null.
     */
    public CropCallback cropCallback;
    /**
     * currentImage is the source handed to the selection view and is replaced by each crop result;
     * workingBitmap is the displayed ARGB_4444 copy, which clear recycles.
     */
    public Bitmap currentImage, workingBitmap;
    public CropSelectionView cropView;
    public ImageView imageView;


    public BitmapCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapCropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        cropView = new CropSelectionView(context);

        // Both children share this one params object, so the CENTER gravity set after the first
        // addView applies to the image view too.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        addView(imageView, params);

        params.gravity = Gravity.CENTER;
        addView(cropView, params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Registering this host routes crop results to onLoadComplete and errors to onError.
        cropView.setListener(this);
        cropView.setCroppingImageView(imageView);
    }

    @Override
    public Bitmap getCurrentImage() {
        return this.currentImage;
    }

    /**
     * Free mode unlocks the ratio and leaves 1:1 as its starting value; each other type locks
     * width:height, e.g. CROP_TYPE_16_9 locks 16:9. A type with no case leaves the ratio as it
     * was, yet the overlay is still made visible.
     */
    public void setCrop(CropType type) {
        switch(type) {
            case CROP_TYPE_FREE:
                cropView.setFixedAspectRatio(false);
                cropView.setAspectRatio(1, 1);
                break;

            case CROP_TYPE_16_9:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(16, 9);
                break;

            case CROP_TYPE_4_3:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4, 3);
                break;

            case CROP_TYPE_3_4:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(3, 4);
                break;

            case CROP_TYPE_9_16:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(9, 16);
                break;

            case CROP_TYPE_1_1:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(1, 1);
                break;

        }
        cropView.setVisibility(View.VISIBLE);

    }

    public void setImage(CropCallback callback, Bitmap currentImage) {
        this.cropCallback = callback;
        this.currentImage = currentImage;
        // The copy is immutable and ARGB_4444, two bytes per pixel, so a 1000x1000 image takes
        // about 2 MB instead of the 4 MB of ARGB_8888; the source bitmap is left as it is.
        workingBitmap = currentImage.copy(Bitmap.Config.ARGB_4444, false);
        workingBitmap.setHasAlpha(true);
        // Alpha 0 makes the image view itself draw nothing visible while it still holds the
        // bitmap.
        imageView.setAlpha(0);
        imageView.setImageBitmap(workingBitmap);
        // Posting runs setCrop on the UI thread after the work already queued, so it comes after
        // the new bitmap has been set.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                setCrop(CropType.CROP_TYPE_FREE);
            }
        });
    }

    public void resetCrop() {
        cropView.resetCropArea();
    }

    /**
     * The image view is emptied before recycling so it never draws a recycled bitmap, and the
     * isRecycled check makes a second clear harmless.
     */
    public void clear() {
        currentImage = null;
        imageView.setImageBitmap((Bitmap)null);
        if (workingBitmap != null && !workingBitmap.isRecycled()) {
            workingBitmap.recycle();
        }

        workingBitmap = null;
    }

    @Override
    public void onLoadComplete(Bitmap bitmap, CropInfo stickerInfo) {
        // The crop result becomes the new currentImage, so a following crop starts from it rather
        // than from the first image.
        currentImage = bitmap;
        if (cropCallback != null) {
            cropCallback.onBitmapCropped(bitmap);
        }
    }

    @Override
    public void onError(String s) {
    }

    public interface CropCallback {
        void onBitmapCropped(Bitmap croppedBitmap);
    }
}
