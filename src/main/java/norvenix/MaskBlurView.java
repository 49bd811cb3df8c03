/*
 * Shows an origin bitmap under a colored mask and lays a blurred overlay over it, with the blur
 * shape placed by the user in a child layout. setOriginBitmap must come first: it stores the
 * bitmap and its size, which setCallback, show and updateBlur read, and each of those returns
 * early or does nothing without it. setCallback runs segmentation, builds the mask on a background
 * thread in buildMask, stores it on the UI thread in onMaskLoaded and reports whether a strongly
 * opaque subject was found. show and later moves of the blur shape call updateBlur, which builds a
 * blurred bitmap for the current blurType and applies it 500 ms later through onBlurReady.
 */
package norvenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Task;

import app.rotate.model.RotateParams;
import app.sticker.edit.StickerEffects;
import app.crop.ui.SegmentationHelper;

import com.normetra.cameraorpcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MaskBlurView extends FrameLayout {
    /**
     * Copied from the origin bitmap in setOriginBitmap; they size the aspect ratio in show and
     * both the pixel buffer and the output of buildMask.
     */
    public int originWidth;
    public int originHeight;
    public Bitmap originBitmap;
    public Bitmap maskBitmap;
    /**
     * Set by buildMask when any mask pixel has alpha above 200, forced true by applyOriginAsMask,
     * and passed to the callback as its result.
     */
    public boolean hasPickPixel;

    public ColorMaskView colorMaskView;
    public View touchView;
    public BlurFrameLayout blurLayout;

    public RotateParams adjustBean;
    /**
     * Invoked when segmentation fails, when mask building fails (with false) and when the mask is
     * stored (with hasPickPixel).
     */
    public Function1<? super Boolean, Unit> callback;
    /**
     * 0 clears the overlay, 1 blurs the whole bitmap, 101 and 102 combine the sharp and blurred
     * bitmaps around the layout's center; any other value makes updateBlur return without changing
     * anything.
     */
    public int blurType;
    /**
     * Cleared when setOriginBitmap receives the same bitmap again; setOriginBitmap never sets it
     * back to true.
     */
    public boolean needRecut = true;
    /**
     * Starting radius only; recut replaces it with 13.
     */
    public int blurRadius = 10;

    public MaskBlurView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        inflate(getContext(), R.layout.nm, this);
        this.colorMaskView = (ColorMaskView) findViewById(R.id.vr);
        View view = findViewById(R.id.b6t);
        // Returning true for every event is what lets this view keep receiving the up or cancel
        // event after the down, so mask-only display is always switched back off.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (colorMaskView != null) {
                        colorMaskView.enableMaskOnly();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (colorMaskView != null) {
                        colorMaskView.disableMaskOnly();
                    }
                    break;
            }
            return true;
        });
        this.touchView = view;
        BlurFrameLayout blurFrameLayout = (BlurFrameLayout) findViewById(R.id.em);
        // Each move of the blur shape recomputes the blur from the full origin bitmap.
        blurFrameLayout.setOnMoveListener(() -> updateBlur());
        this.blurLayout = blurFrameLayout;
    }

    public final void updateBlur() {
        final BlurFrameLayout layout = this.blurLayout;
        if (layout == null) {
            return;
        }
        // The type is pushed to the layout before its work rect is read, so the rect and shape
        // values below match the current type.
        layout.setBlurType(this.blurType);
        Rect rect = layout.getWorkRect();
        if (rect == null) {
            return;
        }
        final Bitmap bitmap = this.originBitmap;
        if (bitmap == null) {
            return;
        }

        // Scale from the on-screen work area to the bitmap's pixels
        float maxWidth = (float) bitmap.getWidth() * 1.0f / rect.width();

        // A holder is used so the delayed lambda can read the result; it stays null for type 0, so
        // onBlurReady then does nothing and the overlay stays cleared.
        Ref.ObjectRef<Bitmap> bitmapHolder = new Ref.ObjectRef<>();
        switch (blurType) {
            case 0:
                ColorMaskView colorMaskView = this.colorMaskView;
                if (colorMaskView != null) {
                    // Clears the overlay; brightness and type keep their default values
                    ColorMaskView.setOverlay$default(colorMaskView, null, 0, 0, 6, null);
                }
                break;
            case 1:
                bitmapHolder.element = StickerEffects.blurBitmap(layout.getContext(), bitmap, blurRadius);

                break;
            case 101:
                float iconX1 = (layout.getCenterX() - rect.left) * maxWidth;
                float iconY1 = (layout.getCenterY() - rect.top) * maxWidth;
                float radius = layout.getRadius() * maxWidth;
                Bitmap blurBitmap = StickerEffects.blurBitmap(layout.getContext(), bitmap, this.blurRadius);
                bitmapHolder.element = StickerEffects.createCircleMask(layout.getContext(), bitmap, blurBitmap, radius, iconX1, iconY1);
                // The intermediate blur is recycled once the combined bitmap is built; only the
                // combined bitmap reaches the overlay.
                blurBitmap.recycle();
                break;
            case 102:
                float iconX2 = (layout.getCenterX() - rect.left) * maxWidth;
                float iconY2 = (layout.getCenterY() - rect.top) * maxWidth;
                float w = layout.getLineHeight() * maxWidth;
                Bitmap blurBitmap1 = StickerEffects.blurBitmap(layout.getContext(), bitmap, this.blurRadius);
                bitmapHolder.element = StickerEffects.createRingMask(layout.getContext(), bitmap, blurBitmap1, w, layout.getAngle(), iconX2, iconY2);
                blurBitmap1.recycle();
                break;
            default:
                return;
        }

        // Each call posts its own runnable with no cancellation, so several quick moves each apply
        // their own result in posting order.
        layout.postDelayed(() -> onBlurReady(bitmapHolder, this), 500);
    }

    /**
     * Hides the blur layout, hands the bitmap to the mask view with the brightness cut to an int
     * (72.9 becomes 72, the default is 50), then shows the layout again after another 500 ms.
     */
    public static final void onBlurReady(Ref.ObjectRef<Bitmap> finalBitmap, MaskBlurView view) {
        Bitmap bitmap = finalBitmap.element;
        if (bitmap != null) {
            view.hideBlurLayout();
            ColorMaskView maskView = view.colorMaskView;
            if (maskView != null) {
                RotateParams adjustBean = view.getAdjustBean();
                Float brightness = adjustBean == null ? null : adjustBean.brightness;
                maskView.setOverlay(bitmap, brightness == null ? 0 : (int) brightness.floatValue(), view.getBlurType());
            }
            view.showBlurLater();
        }
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        // Posted so the aspect ratio and the recut run on a later UI pass, after the visibility
        // change; the ratio is height over width, so 1080x1920 gives about 1.78.
        post(() -> {
            if (blurLayout != null) {
                blurLayout.setAspectRatio(originHeight * 1.0F / originWidth);
            }
            recut();
        });
    }

    public final void showBlurLater() {
        postDelayed(() -> showBlurLayout(this), 500);
    }

    public static final void showBlurLayout(MaskBlurView view) {
        FrameLayout layout = view.blurLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideBlurLayout() {
        if (this.blurLayout != null) this.blurLayout.setVisibility(View.GONE);
    }

    public final void setCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;

        final Bitmap bitmap = this.originBitmap;
        if (bitmap == null) {
            return;
        }

        // On success the mask is built from the segmentation bitmap; on failure the callback gets
        // the current hasPickPixel and no mask is stored. The byte array is not used.
        SegmentationHelper.INSTANCE.segment(bitmap, new Function3<Boolean, byte[], Bitmap, Unit>() {
            @Override
            public Unit invoke(Boolean result, byte[] bytes, Bitmap regMask) {
                if (result) {
                    setRegMask(regMask);
                } else {
                    Function1<? super Boolean, Unit> back = MaskBlurView.this.callback;
                    if (back != null) back.invoke(hasPickPixel);
                }
                return Unit.INSTANCE;
            }
        });
    }

    private final void setRegMask(Bitmap regMask) {
        // buildMask runs off the UI thread and onMaskLoaded runs on it, so the mask view is only
        // touched from the UI thread.
        Task.callInBackground(() -> buildMask(this, regMask))
                .continueWith(task -> onMaskLoaded(this, (Task) task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Turns the segmentation result into a red mask sized like the origin bitmap,
     * clipped to the origin's alpha when it has one.
     */
    public static final Bitmap buildMask(MaskBlurView view, Bitmap bitmap) {
        // Both the pixel buffer and the output size come from originWidth x originHeight; the
        // segmentation bitmap is scaled to that size first. With no segmentation bitmap all pixels
        // stay 0 and end up fully transparent.
        int count = view.originWidth * view.originHeight;
        int[] pixels = new int[count];
        if (bitmap != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, view.originWidth, view.originHeight, true);
            scaled.getPixels(pixels, 0, view.originWidth, 0, 0, view.originWidth, view.originHeight);
            // The scaled bitmap can be the input itself when the sizes already match, so it is
            // recycled only when it is a separate copy.
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
        view.setHasPickPixel(false);
        for (int i = 0; i < count; i++) {
            int alpha = Color.alpha(pixels[i]);
            // Only strongly opaque pixels count as a picked subject; the flag is cleared before
            // each build, so a value left from an earlier run does not carry over.
            if (alpha > 200) {
                view.setHasPickPixel(true);
            }
            // Example: alpha 15 becomes fully transparent, alpha 120 stays as red at alpha 120
            // without counting as picked, and alpha 230 stays red and sets hasPickPixel.
            if (alpha > 20) {
                pixels[i] = Color.argb(alpha, 255, 0, 0);
            } else {
                pixels[i] = Color.argb(0, 255, 0, 0);
            }
        }
        Bitmap mask = Bitmap.createBitmap(pixels, view.originWidth, view.originHeight, Bitmap.Config.ARGB_8888);
        Bitmap origin = view.originBitmap;
        if (origin != null && origin.hasAlpha()) {
            Bitmap clipped = Bitmap.createBitmap(view.originWidth, view.originHeight, Bitmap.Config.ARGB_8888);
            if (clipped != null) {
                Paint paint = new Paint();
                Canvas canvas = new Canvas(clipped);
                Bitmap source = view.originBitmap;
                Intrinsics.checkNotNull(source);
                canvas.drawBitmap(source, 0.0F, 0.0F, paint);
                // With DST_IN the origin pixels already on the canvas keep their colors, with
                // alpha multiplied by the mask's alpha, so areas transparent in either bitmap end
                // up transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
                // The red mask is no longer needed once it has been applied, and the clipped
                // bitmap is returned instead.
                mask.recycle();
                mask = clipped;
            }
        }
        return mask;
    }

    public static final Unit onMaskLoaded(MaskBlurView view, Task task) {
        // If buildMask threw, no mask is stored and the callback reports that no subject was
        // picked.
        if (task.isFaulted()) {
            Function1<? super Boolean, Unit> failed = view.callback;
            if (failed != null) {
                failed.invoke(false);
            }
            return Unit.INSTANCE;
        }
        // The same bitmap is kept in maskBitmap, which recycleBitmaps frees on detach, and is
        // given to the mask view.
        view.maskBitmap = (Bitmap) task.getResult();
        ColorMaskView maskView = view.colorMaskView;
        if (maskView != null) {
            maskView.setMaskBitmap((Bitmap) task.getResult());
        }
        Function1<? super Boolean, Unit> back = view.callback;
        if (back != null) {
            back.invoke(view.getHasPickPixel());
        }
        return Unit.INSTANCE;
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.recycleBitmaps();
    }

    public final Bitmap getResultBitmap() {
        // Returns null when the mask view is not present; otherwise the mask view builds the
        // result.
        return this.colorMaskView != null ? this.colorMaskView.composeBitmap() : null;
    }

    public final boolean getHasPickPixel() {
        return hasPickPixel;
    }

    public final void setHasPickPixel(boolean hasPickPixel) {
        this.hasPickPixel = hasPickPixel;
    }

    /**
     * The bitmap always goes to the mask view, but the stored size changes only for a different
     * bitmap; the same bitmap again only clears needRecut.
     */
    public final void setOriginBitmap(Bitmap bitmap) {
        if (this.colorMaskView != null) {
            this.colorMaskView.setBitmap(bitmap);
        }

        if (Intrinsics.areEqual(this.originBitmap, bitmap)) {
            this.needRecut = false;
        } else {
            this.originBitmap = bitmap;
            this.originWidth = bitmap.getWidth();
            this.originHeight = bitmap.getHeight();
        }
    }

    public final int getBlurType() {
        return blurType;
    }

    public final void setBlurType(int blurType) {
        this.blurType = blurType;
    }

    public final boolean getNeedRecut() {
        return needRecut;
    }

    public final void setNeedRecut(boolean needRecut) {
        this.needRecut = needRecut;
    }

    public final int getBlurRadius() {
        return blurRadius;
    }

    public final void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public final void setAdjustBean(RotateParams it) {
        this.adjustBean = it;
        // The layout is hidden while the brightness changes and shown again 500 ms later;
        // brightness is cut to an int as in onBlurReady.
        hideBlurLayout();
        if (colorMaskView != null) {
            colorMaskView.setBrightness((int) it.brightness);
        }
        showBlurLater();
    }

    public final void recycleBitmaps() {
        // Recycles only a bitmap that is present and not yet recycled; for a null field the
        // comparison with false fails and nothing happens.
        if (Intrinsics.areEqual(this.originBitmap == null ? null : this.originBitmap.isRecycled(), false)) {
            if (this.originBitmap != null) {
                this.originBitmap.recycle();
            }

            this.originBitmap = null;
        }

        // Same rule as for the origin bitmap, so calling this twice does not recycle anything
        // twice.
        if (Intrinsics.areEqual(this.maskBitmap == null ? null : this.maskBitmap.isRecycled(), false)) {
            if (this.maskBitmap != null) {
                this.maskBitmap.recycle();
            }

            this.maskBitmap = null;
        }
    }

    public final void reset() {
        // Clearing the adjust values makes the next getAdjustBean create fresh defaults; bitmaps
        // are kept, and only recycleBitmaps frees them.
        this.adjustBean = null;
        if (colorMaskView != null) colorMaskView.reset();
        if (blurLayout != null) blurLayout.reset();
        setVisibility(View.GONE);
    }

    public final RotateParams getAdjustBean() {
        // Created lazily with brightness 50, so callers never receive null, including after reset.
        if (this.adjustBean == null) {
            this.adjustBean = new RotateParams();
            this.adjustBean.brightness = 50.0F;
        }
        return this.adjustBean;
    }

    public final void recut() {
        // Skips the work when brightness 50, offset 1, type 1 and radius 13 are already set; on
        // the first show blurType is still 0, so the defaults are applied and the blur is built.
        if (Intrinsics.areEqual(Float.valueOf(getAdjustBean().brightness), 50.0F) && Intrinsics.areEqual(Float.valueOf(getAdjustBean().offset), 1.0f) && this.blurType == 1 && this.blurRadius == 13) {
            return;
        }
        getAdjustBean().offset = 1.0f;
        getAdjustBean().brightness = 50.0f;
        this.blurType = 1;
        this.blurRadius = 13;
        // Runs only after the defaults are written, so the blur uses type 1 and radius 13.
        this.updateBlur();
    }

    public final void applyOriginAsMask() {
        final Bitmap bm = this.originBitmap;
        if (bm == null) {
            return;
        }
        // Marks a subject as picked without segmentation and without invoking the callback;
        // maskBitmap stays unchanged.
        hasPickPixel = true;
        if (this.colorMaskView != null) {
            this.colorMaskView.setMaskBitmap(bm);
        }
    }
}
