/*
 * Renders this layout into a new Bitmap at its laid-out size, or at an estimated 3:4 size when it
 * has not been measured. getBitmap first calls getWidthAndHeight to fill the width and height
 * fields. It then picks RGB_565 when a drawing-cache background colour is set or the view is
 * opaque, and ARGB_8888 otherwise. It fills that background colour if one is set and draws the
 * view shifted by its scroll offset. An exception recycles the partial bitmap and returns null.
 */
package com.abc.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.imaging.bitmap.DensityUtils;

public class ExtConstraintLayout extends ConstraintLayout {

    /**
     * Overwritten by getWidthAndHeight on each getBitmap call, so these hold the size of the last
     * capture.
     */
    public int width = 0;
    public int height = 0;

    public ExtConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            getWidthAndHeight();
            int paramWidth = width;
            int paramHeight = height;
            // The size stays zero only when nothing is laid out and there is no context; then no
            // bitmap is allocated and null is returned.
            if (paramWidth > 0 && paramHeight > 0) {
                boolean bool;
                if (getDrawingCacheBackgroundColor() != 0) {
                    bool = true;
                } else if (isOpaque()) {
                    bool = true;
                } else {
                    bool = false;
                }
                Bitmap.Config config;
                if (bool) {
                    config = Bitmap.Config.RGB_565;
                } else {
                    getDrawingCacheQuality();
                    config = Bitmap.Config.ARGB_8888;
                }
                bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), paramWidth, paramHeight, config);
                // The bitmap's density is set to the screen's densityDpi so that drawing into it
                // scales the same as on screen.
                bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
                if (getDrawingCacheBackgroundColor() != 0) {
                    bool = true;
                } else {
                    bool = false;
                }
                Canvas canvas = new Canvas(bitmap);
                if (bool) {
                    bitmap.eraseColor(getDrawingCacheBackgroundColor());
                }
                computeScroll();
                int i = canvas.save();
                // Shifting by the negative scroll puts the currently visible region at the bitmap
                // origin; restoreToCount removes the shift afterwards.
                canvas.translate((-getScrollX()), (-getScrollY()));
                draw(canvas);
                canvas.restoreToCount(i);
                canvas.setBitmap(null);
                return bitmap;
            }
            return null;
        } catch (Exception e) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        return bitmap;
    }

    // Falls back to a 3:4 size when the view has not been laid out yet
    private void getWidthAndHeight() {
        width = getRight() - getLeft();
        height = getBottom() - getTop();
        // Example: width 1080 and height 0 gives height 1440; if both are zero, the screen width
        // is used instead, e.g. 720 gives 720x960.
        if (height == 0 || width == 0) {
            if (width > 0) {
                height = width * 4 / 3;
                return;
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            width = DensityUtils.getScreenWidth(context);
            height = width * 4 / 3;
        }
    }
}
