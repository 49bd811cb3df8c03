package app.common.util.editor.layer.item;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.promo.ui.tab.model.PromoItem;
import app.ui.widget.registry.PanelItem;
import editor.sticker.layer.LayerIdCounter;

/**
 * One item on the editor canvas: its content size, its transform matrix, opacity, visibility and
 * the ids the editor keeps it by. Subclasses draw the content under the matrix.
 */
public abstract class Layer {
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public int id;
    public int tag;
    public int index;
    public int type;
    public int alpha = 0xFF;
    public boolean hidden;
    public boolean locked;
    /** Edit state the canvas keeps and picks handles by (3: deleted, dropped by removeDeleted; a watermark holder is 4 or 5 by its flip flag). */
    public int state;
    /** The element this layer shows and saves: its kind, blend, adjust and cached bitmap keys. */
    public PromoItem item;
    /** Blend mode the layer last drew with, from its element's blend settings; null draws normally. */
    public PorterDuff.Mode blendMode;
    /** Rotation in degrees the editor last applied to the layer. */
    public float rotation;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(@NonNull Canvas canvas, int previewHeight);

    public int getType() {
        return type;
    }
    /** The kind the editor files this layer under; read back as the type field. */
    public void setLayerType(int type) {
        this.type = type;
    }
    /**
     * Gives a new layer its process-wide id (from 100000) and index (from 0), which the canvas and
     * the layer manager look layers up by; LayerManager calls it right after creating a layer.
     */
    public void initLayer() {
        id = LayerIdCounter.nextId();
        index = LayerIdCounter.nextIndex();
    }
    public PromoItem getItem() {
        return item;
    }
    public void setItem(PromoItem item) {
        this.item = item;
    }

    public int getId() {
        return id;
    }

    public int getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isVisible() {
        return !hidden;
    }

    public void setVisible(boolean visible) {
        hidden = !visible;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEmpty() {
        return getWidth() <= 0 || getHeight() <= 0;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Replaces the transform; a null matrix resets it to identity.
     */
    public Layer setTransform(@Nullable Matrix matrix) {
        if (matrix == null) {
            this.matrix.reset();
        } else {
            this.matrix.set(matrix);
        }
        return this;
    }

    /**
     * Hook for layers whose matrix follows other state; the plain layer keeps its matrix as set.
     */
    public void updateMatrix() {
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getOpacity() {
        return getAlpha();
    }

    /**
     * Scale of a matrix along its x axis, rotation and skew included.
     */
    public float getMatrixScale(Matrix matrix) {
        matrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public float getScaleFor(Matrix matrix) {
        return getMatrixScale(matrix);
    }

    public float getScale() {
        return getMatrixScale(getMatrix());
    }

    public float getMaskScale() {
        return getScale();
    }

    /**
     * Rotation of the layer in degrees, from the matrix.
     */
    public float getAngle() {
        return getRotation(getMatrix());
    }

    /**
     * Rotation in degrees of the given matrix.
     */
    public float getRotation(Matrix matrix) {
        matrix.getValues(matrixValues);
        return (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
    }

    /**
     * Centre of the content mapped through the layer matrix.
     */
    public PointF getCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        getMatrix().mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * Whether the point (in the coordinates the matrix maps into) falls on the content.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!getMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public float getRotation() {
        return getAngle();
    }

    /**
     * -1 when the matrix mirrors the content, 1 otherwise.
     */
    public int getFlip() {
        getMatrix().getValues(matrixValues);
        float determinant = matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_Y]
                - matrixValues[Matrix.MSKEW_X] * matrixValues[Matrix.MSKEW_Y];
        return determinant < 0 ? -1 : 1;
    }

    public boolean isFlipped() {
        return getFlip() < 0;
    }

    /** Mirrors the layer about its centre when its matrix's flip differs from the one wanted. */
    public void setFlipped(boolean flipped) {
        if (isFlipped() != flipped) {
            PointF center = getCenter();
            getMatrix().postScale(-1f, 1f, center.x, center.y);
        }
    }

    public void mapPoints(@NonNull float[] point, @NonNull float[] res) {
        getMatrix().mapPoints(res, point);
    }

    /**
     * Sets rect to the content bounds mapped through the given matrix.
     */
    public void mapRect(Matrix matrix, @NonNull RectF rect) {
        rect.set(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
    }

    public void offset(@NonNull PointF point) {
        getMatrix().postTranslate(point.x, point.y);
    }

    /**
     * Maps pos through the layer matrix into res and sets point to the result.
     */
    public void transformPoint(@NonNull PointF point, @NonNull float[] pos, @NonNull float[] res) {
        getMatrix().mapPoints(res, pos);
        point.set(res[0], res[1]);
    }

    /** The panel item a history step last restored this layer under. */
    public final Info info = new Info();

    public Info getInfo() {
        return info;
    }

    public static final class Info {
        public PanelItem item;

        public void setItem(PanelItem item) {
            this.item = item;
        }
    }

    /** The image file the layer shows, when it was loaded from one. */
    public final FileInfo fileInfo = new FileInfo();

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public Bitmap getBitmap() {
        return null;
    }

    public void setBitmap(Bitmap bitmap) {
    }
    /** The bitmap the layer paints with; a brush-masked sticker answers its brush mask. */
    public Bitmap paint() {
        return getBitmap();
    }
    /** Hands a sticker a new brush mask; layers without one ignore it. */
    public void setBrushBitmap(Bitmap bitmap) {
    }

    public ColorFilter getColorFilter() {
        return null;
    }

    public void recycle() {
    }

    public void release() {
        recycle();
    }

    /** Decodes a layer image from its file; null for an empty path or a file that does not decode. */
    public static Bitmap decodeBitmap(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** Where a layer's image lives on disk; path is null until the layer is given a file. */
    public static final class FileInfo {
        public String path;
    }
}
