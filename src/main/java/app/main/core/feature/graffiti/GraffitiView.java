package app.main.core.feature.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The doodle canvas. The smart-crop panel and the magnifier pick its pen (none, hand, eraser) and
 * brush size; the photo editor's hand-write mode (norvenix.PhotoEditWorkspaceView) draws strokes over the
 * photo with a colour or a bitmap brush, undoes them and takes the painted photo. Strokes are kept
 * in picture pixels on a layer the size of the picture; the brush size is in view pixels. The
 * In the cut-out page (app.main.core.feature.crop.ui.CutoutMaskPage) the layer is the cut mask: it starts
 * as the alpha of the segmented foreground, the hand brush paints back and the eraser clears, both
 * drawn the offset above the finger; the mask shows translucent over the picture and cuts it.
 */
public class GraffitiView extends View {

    /** The tools the canvas draws with: none (automatic cut), the hand brush, the eraser. */
    public enum Pen {
        NONO, HAND, ERASER
    }

    /** What a stroke draws: the free hand line. */
    public enum Shape {
        HAND_WRITE
    }

    public Pen pen = Pen.NONO;
    public Shape shape = Shape.HAND_WRITE;
    public float paintSize;
    public int color = Color.RED;
    /** The bitmap brush; when set it paints instead of the colour. */
    public Bitmap colorBitmap;
    public HistoryStateListener historyListener;
    /** Whether a stroke may start outside the picture. */
    public boolean drawableOutside;
    public boolean enabled;
    public Bitmap image;
    public Bitmap layer;
    public final List<Stroke> strokes = new ArrayList<>();
    public final List<Stroke> undone = new ArrayList<>();
    public Stroke current;
    public final Matrix imageToView = new Matrix();
    public final Matrix viewToImage = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** Told of touches on the canvas and of brush size changes (the cut-out page). */
    public interface ToolListener {
        void onTouchDown(float x, float y, boolean right);

        void onTouchUp();

        void refreshRadius();

        void startLoading();

        void onLoaded();
    }

    /** Told once a new mask is on the canvas. */
    public interface CutCallback {
        void onChanged();
    }

    public ToolListener toolListener;
    public ToolListener loadingListener;
    /** The picture the mask cuts; the mask has its size. */
    public Bitmap baseBitmap;
    /** The mask as segmentation (or a stored cut) gave it; strokes are drawn over it. */
    public Bitmap baseMask;
    /** True while the mask shows over the picture for editing; false while a cut is previewed. */
    public boolean showMask;
    /** How far above the finger the brush draws, in view pixels. */
    public int offset;
    public boolean dashLineShown;
    public boolean fullLineShown;
    public int pictureWidth;
    public int pictureHeight;
    public app.crop.ui.ImageItem cachedResult;
    public final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** One stroke: its path in picture pixels and the paint it was drawn with. */
    public static final class Stroke {
        public final Path path = new Path();
        public final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    public GraffitiView(Context context) {
        super(context);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraffitiView(Context context, HistoryStateListener listener) {
        super(context);
        this.historyListener = listener;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public Pen getPen() {
        return pen;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
        if (toolListener != null) {
            toolListener.refreshRadius();
        }
    }

    public float getPaintSize() {
        return paintSize;
    }

    public void setColor(int color) {
        this.color = color;
        this.colorBitmap = null;
    }

    public void setColor(Bitmap bitmap) {
        this.colorBitmap = bitmap;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    /** Lets the canvas take strokes. */
    public void enable() {
        enabled = true;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        updateMatrix();
        invalidate();
    }

    /** A fresh transparent layer the size of the picture, with no strokes. */
    public void prepare() {
        strokes.clear();
        undone.clear();
        current = null;
        layer = image == null ? null : Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        updateMatrix();
    }

    /** Tells the listener the (empty) history and draws. */
    public void start() {
        notifyHistory();
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public boolean hasDrawing() {
        return !strokes.isEmpty();
    }

    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        redraw();
    }

    public void redo() {
        if (undone.isEmpty()) {
            return;
        }
        strokes.add(undone.remove(undone.size() - 1));
        redraw();
    }

    /** Drops every stroke. */
    public void clear() {
        strokes.clear();
        undone.clear();
        current = null;
        redraw();
    }

    /** The picture with the strokes painted on it, at the picture's size; null without a picture. */
    public Bitmap getBitmap() {
        if (image == null) {
            return null;
        }
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        if (layer != null) {
            new Canvas(result).drawBitmap(layer, 0, 0, bitmapPaint);
        }
        return result;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** Fits the picture in the view, centred. */
    public final void updateMatrix() {
        imageToView.reset();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
            imageToView.setScale(scale, scale);
            imageToView.postTranslate((getWidth() - image.getWidth() * scale) / 2f,
                    (getHeight() - image.getHeight() * scale) / 2f);
        }
        imageToView.invert(viewToImage);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null || image.isRecycled()) {
            return;
        }
        canvas.drawBitmap(image, imageToView, bitmapPaint);
        if (layer != null && (baseMask == null || showMask)) {
            canvas.drawBitmap(layer, imageToView, baseMask == null ? bitmapPaint : maskPaint);
        }
        if (dashLineShown) {
            // The brush as it will draw: its size, the offset above the middle of the canvas.
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            linePaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));
            canvas.drawCircle(cx, cy - offset, paintSize / 2f, linePaint);
            if (fullLineShown && offset > 0) {
                linePaint.setPathEffect(null);
                canvas.drawLine(cx, cy, cx, cy - offset, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || pen == Pen.NONO || image == null || layer == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY() - offset};
        viewToImage.mapPoints(point);
        if (toolListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            toolListener.onTouchDown(event.getX(), event.getY() - offset, event.getX() < getWidth() / 2f);
        } else if (toolListener != null && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            toolListener.onTouchUp();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!drawableOutside && (point[0] < 0 || point[1] < 0
                        || point[0] > image.getWidth() || point[1] > image.getHeight())) {
                    if (toolListener != null) {
                        toolListener.onTouchUp();
                    }
                    return false;
                }
                current = new Stroke(createPaint());
                current.path.moveTo(point[0], point[1]);
                current.path.lineTo(point[0], point[1]);
                drawStroke(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                    redrawLayer();
                    drawStroke(current);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    notifyHistory();
                }
                break;
        }
        invalidate();
        return true;
    }

    /** The paint of a new stroke: the brush size turned into picture pixels, the colour or bitmap brush, or clearing for the eraser. */
    public final Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(viewToImage.mapRadius(paintSize));
        if (pen == Pen.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (colorBitmap != null && !colorBitmap.isRecycled()) {
            BitmapShader shader = new BitmapShader(colorBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale((float) image.getWidth() / colorBitmap.getWidth(), (float) image.getHeight() / colorBitmap.getHeight());
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        } else {
            paint.setColor(color);
        }
        return paint;
    }

    public final void drawStroke(Stroke stroke) {
        new Canvas(layer).drawPath(stroke.path, stroke.paint);
    }

    public final void redrawLayer() {
        if (layer == null) {
            return;
        }
        layer.eraseColor(Color.TRANSPARENT);
        if (baseMask != null) {
            new Canvas(layer).drawBitmap(baseMask, 0, 0, null);
        }
        for (Stroke stroke : strokes) {
            drawStroke(stroke);
        }
    }

    public final void redraw() {
        redrawLayer();
        notifyHistory();
        invalidate();
    }

    public final void notifyHistory() {
        if (historyListener != null) {
            historyListener.onRedoStateChanged(!undone.isEmpty());
            historyListener.onUndoStateChanged(!strokes.isEmpty());
        }
    }

    public void setListener(ToolListener listener) {
        this.toolListener = listener;
    }

    public void setLoadingListener(ToolListener listener) {
        this.loadingListener = listener;
    }

    /** The size of the picture being cut; the mask is made at this size. */
    public void setSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public void setViewSize(int width, int height) {
        setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
    }

    /** The mask shows at half strength in the pen colour; the guide lines are white. */
    public void init() {
        maskPaint.setAlpha(128);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3f);
    }

    public void setBaseBitmap(Bitmap bitmap) {
        baseBitmap = bitmap;
    }

    /** A fresh mask of the picture's size (kept if one is already there) and the history shown. */
    public void attach() {
        if (layer == null && pictureWidth > 0 && pictureHeight > 0) {
            layer = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
            redrawLayer();
        }
        start();
    }

    /**
     * Takes a new mask from the bitmap's alpha (the segmented foreground, or a prepared mask),
     * scaled to the picture, drops the strokes and tells the callback on the UI thread. With
     * segmented set the loading listener hears the start and end of the work.
     */
    public void applyBitmap(Bitmap bitmap, CutCallback callback, boolean segmented) {
        if (segmented && loadingListener != null) {
            loadingListener.startLoading();
        }
        setMask(bitmap);
        post(() -> {
            if (callback != null) {
                callback.onChanged();
            }
            if (segmented && loadingListener != null) {
                loadingListener.onLoaded();
            }
        });
    }

    /** Shows a stored cut as the mask again, then runs done; the flags are as applyBitmap's. */
    public void showResult(Bitmap cut, Runnable done, boolean segmented, boolean notify) {
        setMask(cut);
        showMask = false;
        invalidate();
        if (done != null) {
            done.run();
        }
    }

    public final void setMask(Bitmap bitmap) {
        int width = pictureWidth > 0 ? pictureWidth : bitmap.getWidth();
        int height = pictureHeight > 0 ? pictureHeight : bitmap.getHeight();
        Bitmap alpha = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alpha);
        canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, width, height), bitmapPaint);
        // Every kept pixel becomes opaque pen colour, so the mask draws the same as brush strokes.
        Paint tint = new Paint();
        tint.setColor(color);
        tint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, width, height, tint);
        baseMask = alpha;
        if (layer == null || layer.getWidth() != width || layer.getHeight() != height) {
            layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        strokes.clear();
        undone.clear();
        redrawLayer();
        notifyHistory();
        invalidate();
    }

    /** Shows the picture; with cut set it is a cut preview and the mask stays hidden. */
    public void setImage(Bitmap bitmap, boolean cut) {
        showMask = !cut;
        setImageBitmap(bitmap);
    }

    /** Whether the mask keeps any pixel. */
    public boolean hasCutResult() {
        return maskBounds() != null;
    }

    /** The bounds of the kept pixels of the mask; null when it keeps none. */
    public final android.graphics.Rect maskBounds() {
        if (layer == null) {
            return null;
        }
        int w = layer.getWidth();
        int h = layer.getHeight();
        int[] pixels = new int[w * h];
        layer.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((pixels[y * w + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? null : new android.graphics.Rect(left, top, right + 1, bottom + 1);
    }

    /**
     * The picture with everything outside the mask transparent; with crop set it is cut down to the
     * kept pixels, whose bounds go into rect. Null when the mask keeps nothing.
     */
    public Bitmap cutBitmap(Bitmap source, boolean crop, android.graphics.Rect rect) {
        android.graphics.Rect bounds = maskBounds();
        if (bounds == null || source == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, null, new android.graphics.Rect(0, 0, result.getWidth(), result.getHeight()), bitmapPaint);
        Paint in = new Paint();
        in.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(layer, 0, 0, in);
        if (!crop) {
            return result;
        }
        if (rect != null) {
            rect.set(bounds);
        }
        return Bitmap.createBitmap(result, bounds.left, bounds.top, bounds.width(), bounds.height());
    }

    /** The picture cut by the mask at full size, or a plain copy when the mask keeps nothing. */
    public Bitmap getBitmapCopy(Bitmap source, boolean crop) {
        Bitmap cut = cutBitmap(source, crop, null);
        return cut != null ? cut : source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The mask as drawn (segmentation plus strokes). */
    public Bitmap getGraffitiBitmap() {
        return layer;
    }

    /** A result kept from an earlier cut; nothing keeps one yet. */
    public app.crop.ui.ImageItem getCachedResult() {
        return cachedResult;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public int getOffset() {
        return offset;
    }

    public void setDashLineShowState(boolean shown) {
        dashLineShown = shown;
        invalidate();
    }

    public void setFullLineShowState(boolean shown) {
        fullLineShown = shown;
        invalidate();
    }

    /** What the canvas shows, at view size, for the magnifier around the touch. */
    public Bitmap getMagnifierBitmap(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
