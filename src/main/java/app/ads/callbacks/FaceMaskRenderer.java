/*
 * Highlights one detected face by returning a mutable ARGB_8888 copy of the bitmap. On the copy,
 * the whole image is dimmed except where the shader drawable's shape is cut out, and a sign
 * drawable is drawn on top. The face rectangle is first rescaled to the bitmap width and then
 * turned into a square centred on the face, which both drawables use as bounds. The input bitmap
 * is left unchanged. A null bitmap gives null, and a null face returns the same bitmap object.
 */
package app.ads.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.common.util.PartnerAppHelper;

public class FaceMaskRenderer {
    public static Bitmap applyMask(Bitmap bitmap, FaceRecord face) {
        if (bitmap == null) {
            return null;
        } else if (face == null) {
            return bitmap;
        } else {
            FaceBounds faceRect = face.getLocation();
            int left = faceRect.getX1();
            int right = faceRect.getX2();
            int top = faceRect.getY1();
            int bottom = faceRect.getY2();
            int bitmapWidth = bitmap.getWidth();
            int imageWidth = face.getLeft();
            // Scale the face rect from the source image width to the bitmap width
            if (bitmapWidth != imageWidth && face.getLeft() != 0) {
                left = left * bitmap.getWidth() / face.getLeft();
                right = right * bitmap.getWidth() / face.getLeft();
                top = top * bitmap.getWidth() / face.getLeft();
                bottom = bottom * bitmap.getWidth() / face.getLeft();
            }

            Rect faceBounds = new Rect(0, 0, right - left, bottom - top);
            faceBounds.offset(left, top);
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // copy gives null when the copy can't be made, and then no image is returned.
            if (result == null) {
                return null;
            } else {
                Canvas canvas = new Canvas(result);
                Paint layerPaint = new Paint();
                layerPaint.setAntiAlias(true);
                // This builds a square of side max(width, height) centred on the face. A 100x60
                // face at (40,20) has its centre at (90,50), so the mask spans (40,0) to
                // (140,100).
                int size = Math.max(faceBounds.width(), faceBounds.height());
                Rect maskBounds = new Rect(0, 0, size, size);
                int offsetX = faceBounds.centerX() - size / 2;
                int offsetY = faceBounds.centerY() - size / 2;
                maskBounds.offset(offsetX, offsetY);
                Drawable shader = ContextCompat.getDrawable(PartnerAppHelper.getContext(),
                                                            R.drawable.select_face_shader);
                if (shader != null) {
                    shader.setBounds(maskBounds);
                }

                Drawable sign = ContextCompat.getDrawable(PartnerAppHelper.getContext(),
                                                          R.drawable.unselect_face_sign);
                if (sign != null) {
                    sign.setBounds(maskBounds);
                }

                // Dim the whole image, then cut the face shape out of the dimmed layer
                int dimLayer = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(),
                                                (float) canvas.getHeight(), layerPaint);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.drawColor(Color.parseColor("#4d000000"));
                Paint cutPaint = new Paint();
                cutPaint.setAntiAlias(true);
                cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                // Its paint uses DST_OUT, so whatever the shader draws into this layer erases the
                // dim layer wherever the shader is opaque once the layer is restored.
                int cutLayer = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(),
                                                (float) canvas.getHeight(), cutPaint);
                if (shader != null) {
                    shader.draw(canvas);
                }

                // The cut layer must be restored before the dim layer, so that the cut-out removes
                // the dim colour and not the image pixels underneath.
                canvas.restoreToCount(cutLayer);
                canvas.restoreToCount(dimLayer);
                // The sign is drawn after both layers have been merged, so it is neither dimmed
                // nor cut.
                if (sign != null) {
                    sign.draw(canvas);
                }

                return result;
            }
        }
    }
}
