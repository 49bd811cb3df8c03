/*
 * Wraps an inflated layout holding a gesture-driven crop image view under an overlay that draws
 * the crop frame, and keeps the two in step. setupListeners wires them both ways: ratio changes
 * from the image view reach the overlay, and frame changes from the overlay reach the image view
 * as its crop rectangle. setBitmap stores the original and resets the flip state, and flipImage
 * toggles between the original and a cached mirrored copy. recreateCropImageView swaps in a fresh
 * image view, which is rewired and given the current frame before being added.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.cropper.core.callback.CropRatioListener;
import app.cropper.core.callback.OverlayRectListener;
import app.cropper.core.view.TransformableImageView;
import com.normetra.cameraorpcts.R;

public class CropView extends FrameLayout {

    /**
     * Final because the overlay stays for the view's lifetime, while the image view below it can
     * be replaced.
     */
    public final CropOverlayView overlayView;
    public CropGestureImageView cropImageView;

    public boolean isFlipped = false;
    public Bitmap originalImage;
    public Bitmap flippedImage;

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ucrop_view, this, true);

        cropImageView = findViewById(R.id.image_view_crop);
        overlayView = findViewById(R.id.view_overlay);
        overlayView.setGestureCropImageView(cropImageView);

        // The same styled attributes configure both children, and the array is recycled only after
        // both have read it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        overlayView.applyAttributes(a);
        cropImageView.loadAttributes(a);
        a.recycle();
        // Listeners are set last, once both children exist and carry their attributes.
        setupListeners();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @NonNull
    public CropGestureImageView getCropImageView() {
        return cropImageView;
    }

    @NonNull
    public CropOverlayView getOverlayView() {
        return overlayView;
    }

    public void setFreestyleCropMode(int mFreestyleCropMode) {
        overlayView.setFreestyleCropMode(mFreestyleCropMode);
    }



    public void setTransformImageListener(TransformableImageView.TransformListener transformImageListener) {
        cropImageView.setTransformImageListener(transformImageListener);
    }

    public void flipImage() {
        // Toggled before the bitmap is chosen, so the first call after setBitmap shows the
        // mirrored copy.
        isFlipped = !isFlipped;

        // The flipped copy is made once and cached. setBitmap resets it, so a new bitmap
        // set afterwards is flipped afresh.
        if (flippedImage == null){
            flippedImage = flipBitmap(originalImage);
        }

        if (isFlipped){
            cropImageView.setImageBitmap(flippedImage);
        }else{
            cropImageView.setImageBitmap(originalImage);
        }

    }

    public void cancelAnimations(){
        cropImageView.cancelAllAnimations();
    }

    public void recreateCropImageView(){
        removeView(cropImageView);
        cropImageView = new CropGestureImageView(getContext());
        overlayView.setGestureCropImageView(cropImageView);
        setupListeners();
        // The new view gets the overlay's current frame at once instead of waiting for the next
        // overlay change.
        cropImageView.setCropRect(getOverlayView().getCropViewRect());
        // Index 0 makes the image view the first child, so it is drawn beneath the overlay.
        addView(cropImageView, 0);
    }


    /**
     * Returns a new mutable ARGB_8888 bitmap mirrored left to right. The copy is cleared first so
     * src pixels already in it do not show through translucent areas, then src is drawn through a
     * scale of -1 on x around the center; for a 100px-wide image x maps to 100 - x, so the column
     * at x=0 lands at x=99. src itself is not changed.
     */
    public final Bitmap flipBitmap(Bitmap src) {
        Bitmap resImage  = src.copy(Bitmap.Config.ARGB_8888,true);

        Canvas canvas = new Canvas(resImage);
        canvas.drawColor(0,PorterDuff.Mode.CLEAR);
        canvas.save();//保存画布状态
        canvas.scale(-1,1,src.getWidth()/2,src.getHeight()/2);//画布反转
        canvas.drawBitmap(src,0,0,new Paint());
        canvas.restore();//画布复原
        return resImage ;
    }

    public void rotateImage(float degree){
        cropImageView.postRotate(degree);

        // Only a rotation of exactly 90 degrees triggers the re-fit into the crop bounds; other
        // angles are applied as given.
        if (degree == 90.0f){
            cropImageView.setImageToWrapCropBounds(true);
        }
    }

    public Bitmap getCroppedBitmap() {
        return cropImageView.cropBitmap();
    }

    public void setBitmap(Bitmap bitmap) {
        originalImage = bitmap;
        flippedImage = null;
        // Starting unflipped keeps isFlipped in line with the original now shown.
        isFlipped = false;
        cropImageView.setImageBitmap(originalImage);
        cropImageView.setTargetAspectRatio(0.0f);
    }

    public final void setupListeners(){
        // Both listeners read the cropImageView field when they fire, not when they are created,
        // so they reach whichever image view is current.
        cropImageView.setCropBoundsChangeListener(new CropRatioListener() {
            @Override
            public void onAspectRatioChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
            }
        });

        overlayView.setOverlayViewChangeListener(new OverlayRectListener() {
            @Override
            public void onCropRectChanged(RectF cropRect) {
                cropImageView.setCropRect(cropRect);
            }
        });
    }

    public void clear() {
        // Only the image view's bitmap is released here; originalImage and flippedImage stay
        // referenced.
        cropImageView.releaseImage();
    }

    /** Locks the frame to the mode's ratio. */
    public void setCropMode(CropMode mode) {
        cropImageView.setTargetAspectRatio(mode.ratio);
    }

    /** The frame ratios (width : height) the crop buttons offer. */
    public enum CropMode {
        /**
         * Each constant stores width divided by height, e.g. 16f/9f is about 1.778 and 9f/16f is
         * 0.5625; values below 1 are portrait frames.
         */
        RATIO_9_16(9f / 16f),
        RATIO_4_3(4f / 3f),
        RATIO_1_1(1f),
        RATIO_3_4(3f / 4f),
        RATIO_16_9(16f / 9f);

        public final float ratio;

        CropMode(float ratio) {
            this.ratio = ratio;
        }
    }


}
