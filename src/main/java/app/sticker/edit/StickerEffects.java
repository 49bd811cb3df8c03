/*
 * Static helpers for shape and blur effects in a sticker editor. applyEffect writes a shape to one
 * of two places. For effect id 21101 it goes to the background element, after scaling the blur
 * mask view's geometry into background-bitmap pixels. For other ids it goes to the layer being
 * handled. updateLayerFlag compares that shape with a snapshot through isSameShape and pushes an
 * undo entry only when they differ. createCircleMask and createRingMask composite fg over bg
 * through a mask decoded from a drawable, and blurBitmap returns a RenderScript-blurred copy.
 */
package app.sticker.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import norvenix.BlurFrameLayout;
import norvenix.StickerEditor;

import com.normetra.cameraorpcts.R;

import app.ui.widget.registry.PanelItem;
import app.promo.ui.tab.model.PromoItem;
import app.common.util.editor.layer.item.Layer;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.camera.filter.panel.ShapeParams;

public class StickerEffects {

    /**
     * Fields set below are written to the object returned by shape.copy(), not to the caller's
     * argument.
     */
    public static void applyEffect(StickerEditor stickerView, PanelItem effect, ShapeParams shape) {
        //do nothing if effect not exists
        if (effect == null) return;

        shape = shape.copy();
        if (effect.id == 21101) {
            BlurFrameLayout blurMaskView = stickerView.getBlurMaskView();
            Rect workRect = blurMaskView.getWorkRect();
            // Widths alone give the view-to-bitmap scale, which is then used on both axes. A 2000
            // px bitmap in a 500 px work rect gives ratio 4, so a mask center at x 300 with left
            // 50 maps to (300 - 50) * 4 = 1000.
            float ratio = stickerView.getBackgroundBitmap().getWidth() * 1f / workRect.width();
            int originCenterX = (int) ((blurMaskView.getCenterX() - workRect.left) * ratio);
            int originCenterY = (int) ((blurMaskView.getCenterY() - workRect.top) * ratio);
            // Only types 101 and 102 take geometry from the mask view; other types keep their
            // copied values.
            switch (shape.type) {
                case 101:
                    shape.radius = (int) (blurMaskView.getRadius() * ratio);
                    shape.centerX = originCenterX;
                    shape.centerY = originCenterY;
                    break;
                case 102:
                    // Truncation happens before the integer halving: line height 101 at ratio 1
                    // gives 50.
                    shape.radius = (int) (blurMaskView.getLineHeight() * ratio) / 2;
                    shape.centerX = originCenterX;
                    shape.centerY = originCenterY;
                    shape.angle = blurMaskView.getAngle();
                    break;
            }
            // The background case passes a null layer to the layout.
            stickerView.getStickerLayout().setLayerShape(null, shape);
            stickerView.getBackgroundLayerElement().shape = shape.copy();
        } else {
            Layer layer = stickerView.getStickerLayout().getHandingLayer();
            if (layer != null) {
                layer.getItem().shape = shape.copy();
                stickerView.getStickerLayout().setLayerShape(layer, shape);
            }
        }
    }


    /**
     * A null shape2 matches a null shape1 or one of type 0, so type 0 counts as no shape: (type 0,
     * null) is true and (type 101, null) is false. Otherwise shape2.equals decides.
     */
    public static boolean isSameShape(ShapeParams shape1, ShapeParams shape2) {
        if (shape2 == null) {
            return shape1 == null || shape1.type == 0;
        } else {
            return shape2.equals(shape1);
        }
    }

    /**
     * For id 21101 the snapshot is the manager's background data and the current state is a
     * background element built from path. For other ids, the handling layer's temp item is
     * compared with its live item. Only a differing shape sets changed to dirty and pushes
     * history.
     */
    public static void updateLayerFlag(LayerHistory layerHistory, StickerEditor stickerView, LayerManager layerManager, PanelItem effectParam, final String path, boolean dirty) {
        if (effectParam.id == 21101) {
            PromoItem lastItem = layerManager.getBackgroundLayerData();
            PromoItem curItem = stickerView.createBackgroundElement(path);
            if (isSameShape(lastItem.shape, curItem.shape)) return;
            curItem.changed = dirty;
            layerHistory.push(EditRequestBuilder.forPromo(layerHistory, curItem));
        } else {
            Layer layer = stickerView.getStickerLayout().getHandingLayer();
            if (layer == null) return;
            PromoItem lastItem  = layerManager.getTempItem(layer);
            PromoItem curItem  = layer.getItem();

            if (lastItem == null || curItem == null) return;
            if (isSameShape(lastItem.shape, curItem.shape)) return;

            curItem.changed = dirty;
            layerHistory.push(EditRequestBuilder.create(layerHistory, layer, effectParam, 0));
        }
    }

    /**
     * Returns a new bitmap; bg and fg are only read, and fg is drawn at the origin in bg's
     * coordinates. The ring drawable is decoded on each call and scaled into a square of side 2 *
     * radius around the center.
     */
    public static Bitmap createCircleMask(Context context, Bitmap bg, Bitmap fg, float radius, float centerX, float centerY) {
        boolean byRing = bg.hasAlpha();

        Bitmap ring = BitmapFactory.decodeResource(context.getResources(), R.drawable.a5d);
        Rect src = new Rect(0, 0, ring.getWidth(), ring.getHeight());
        // Edges are truncated: center (100, 80) with radius 30.5 gives left 69, top 49, right 130
        // and bottom 110.
        RectF dst = new RectF((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));

        Bitmap result = bg.copy(bg.getConfig(), true);
        Canvas resultCanvas = new Canvas(result);

        int w = bg.getWidth();
        int h = bg.getHeight();
        final Paint paint = new Paint();
        final PorterDuff.Mode mixModel = PorterDuff.Mode.DST_OUT;
        final PorterDuffXfermode xfermode = new PorterDuffXfermode(mixModel);
        int saveCount;

        // With an alpha bg the result is cleared and rebuilt from two masked parts; an opaque bg
        // stays in the copied result beneath the masked fg.
        if (byRing) {
            //用环的alpha做遮罩
            resultCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            // Inside the layer, DST_OUT removes fg wherever the ring is opaque.
            saveCount = resultCanvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
            resultCanvas.drawBitmap(fg, 0, 0, paint);
            paint.setXfermode(xfermode);
            resultCanvas.drawBitmap(ring, src, dst, paint);
            resultCanvas.restoreToCount(saveCount);

            //内容两次遮罩：去掉外边 叠加环
            Bitmap temp = bg.copy(bg.getConfig(), true);
            Canvas tempCanvas = new Canvas(temp);
            tempCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            // Bounding the layer by dst keeps only bg pixels inside the ring square, and DST_IN
            // then keeps those where the ring has alpha.
            saveCount = tempCanvas.saveLayer(dst.left, dst.top, dst.right, dst.bottom, null, Canvas.ALL_SAVE_FLAG);
            // The shared paint still holds DST_OUT from the first pass.
            paint.setXfermode(null);
            tempCanvas.drawBitmap(bg, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            tempCanvas.drawBitmap(ring, src, dst, paint);
            tempCanvas.restoreToCount(saveCount);
            // ADD sums the masked bg onto the masked fg.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            resultCanvas.drawBitmap(temp, 0, 0, paint);
        } else {
            //图层一次遮罩：叠加ring-中间
            saveCount = resultCanvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
            resultCanvas.drawBitmap(fg, 0, 0, paint);
            paint.setXfermode(xfermode);
            resultCanvas.drawBitmap(ring, src, dst, paint);
            resultCanvas.restoreToCount(saveCount);
        }
        return result;
    }

    /**
     * Same scheme as createCircleMask, except the mask is a band of the given height through the
     * center, rotated by angle degrees about it.
     */
    public static Bitmap createRingMask(Context context, Bitmap bg, Bitmap fg, float height, float angle, float centerX, float centerY) {
        boolean byRing = bg.hasAlpha();
        Bitmap ring = BitmapFactory.decodeResource(context.getResources(), R.drawable.a5e);
        Rect src = new Rect(0, 0, ring.getWidth(), ring.getHeight());
        // The band's half length is twice the larger side so it spans the bitmap at any angle. For
        // 1000x800, 2000 exceeds the 1281 px diagonal, which bounds any corner's distance from a
        // center inside the bitmap.
        float radius = Math.max(bg.getWidth(), bg.getHeight()) * 2;
        RectF dst = new RectF(centerX - radius, centerY - height / 2, centerX + radius, centerY + height / 2);

        Bitmap result = bg.copy(bg.getConfig(), true);
        Canvas resultCanvas = new Canvas(result);

        int w = bg.getWidth();
        int h = bg.getHeight();
        final Paint paint = new Paint();
        int saveCount;

        if (byRing) {
            //用环的alpha做遮罩
            Bitmap temp = bg.copy(bg.getConfig(), true);
            Canvas tempCanvas = new Canvas(temp);
            tempCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            saveCount = tempCanvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
            paint.setXfermode(null);
            // Only the band is rotated; bg is drawn upright, and SRC_IN keeps it where the band
            // has alpha.
            tempCanvas.rotate(angle, centerX, centerY);
            tempCanvas.drawBitmap(ring, src, dst, paint);
            tempCanvas.rotate(-angle, centerX, centerY);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            tempCanvas.drawBitmap(bg, 0, 0, paint);
            tempCanvas.restoreToCount(saveCount);

            //内容两次遮罩：去掉外边 叠加环
            resultCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            saveCount = resultCanvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
            paint.setXfermode(null);
            resultCanvas.drawBitmap(fg, 0, 0, paint);
            // restoreToCount resets the matrix saved by saveLayer, so the later ADD draw is
            // unrotated.
            resultCanvas.rotate(angle, centerX, centerY);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(ring, src, dst, paint);
            resultCanvas.restoreToCount(saveCount);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            resultCanvas.drawBitmap(temp, 0, 0, paint);
        } else {
            //图层一次遮罩：叠加ring-中间
            saveCount = resultCanvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
            resultCanvas.drawBitmap(fg, 0, 0, paint);
            resultCanvas.rotate(angle, centerX, centerY);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(ring, src, dst, paint);
            resultCanvas.restoreToCount(saveCount);
        }
        return result;
    }

    /**
     * Returns a blurred copy and leaves input unchanged. The U8_4 element expects 4-byte pixels.
     * All RenderScript objects are destroyed before returning, so each call builds its own
     * context.
     */
    public static Bitmap blurBitmap(Context context, Bitmap input, int radius) {
        Bitmap rtBitmap = input.copy(input.getConfig(), true);
        RenderScript rs = RenderScript.create(context);
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // This allocation receives the blur output and is typed like the input, so copyTo can fill
        // rtBitmap.
        Allocation blurInput = Allocation.createTyped(rs, overlayAlloc.getType());
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts radii above 0 up to 25; other values throw.
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(overlayAlloc);
        theIntrinsic.forEach(blurInput);
        blurInput.copyTo(rtBitmap);
        overlayAlloc.destroy();
        blurInput.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return rtBitmap;
    }

    /**
     * Forwards to the layout with operation code 4.
     */
    public static void notifyLayerUpdate(StickerEditor stickerView, LayerManager layerManager, PanelItem effect) {
        stickerView.getStickerLayout().applyLayerOperation(layerManager, effect, 4);
    }
}
