package app.main.core.feature.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * brush size; the photo editor's hand-write mode (norvenix.StickerEditView4) draws strokes over the
 * photo with a colour or a bitmap brush, undoes them and takes the painted photo. Strokes are kept
 * in picture pixels on a layer the size of the picture; the brush size is in view pixels. The
 * smart-crop editor's own calls (offset, cut callbacks) are not in the build yet.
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
        if (layer != null) {
            canvas.drawBitmap(layer, imageToView, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || pen == Pen.NONO || image == null || layer == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!drawableOutside && (point[0] < 0 || point[1] < 0
                        || point[0] > image.getWidth() || point[1] > image.getHeight())) {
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
}
