package norvenix;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import androidx.annotation.NonNull;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import app.common.editor.sticker.layer.StickerOperations;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.HistoryItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.common.util.editor.layer.item.StickerLayer;
import app.graphics.editor.layer.controller.LayerController;
import app.graphics.editor.layer.controller.SelectionHelper;

public class StickerView extends View implements StickerOperations {
    public static final int SELECT_MODE_NONE = 0;
    public static final int SELECT_MODE_LAYER = 1;
    public static final int SELECT_MODE_RECT = 2;
    public boolean mirrored;
    public boolean guidesHidden;
    public Paint guidePaint;
    public BitmapSticker backgroundSticker;
    public float lastX;
    public float lastY;
    public String label;
    public ChangeListener changeListener;
    public Paint clearPaint;
    public int touchSize;
    public float touchX;
    public SelectionHelper mSelectionHelper;
    public Layer currentMask;
    public int originX;
    public float cropHeight;
    public StickerLayer stickerLayer;
    public EditListener editListener;
    public int borderWidth;
    public LayerController glDataHelper;
    public StickerHolder stickerHolder;
    public int maskRight;
    public float touchY;
    public int offsetY;
    public float maskWidth;
    public BitmapShader shader;
    public boolean dragging = false;
    public int selectMode = SELECT_MODE_NONE;
    public final LinkedList<HistoryItem> historyItems = new LinkedList<>();
    public boolean interactive = true;
    public boolean backgroundDeleteEnable = true;
    public final List<Layer> layers = new ArrayList<>();
    public final Paint framePaint = new Paint();
    public final Paint contentPaint = new Paint();
    public Layer selectedLayer = getInitialLayer();
    public final Rect clipRect = new Rect();
    public final Rect viewRect = new Rect();
    public int graffitiCount = 0;
    public final Matrix shaderMatrix = new Matrix();
    public boolean editable;
    public final int frameColor;

    public void addSticker(@NonNull final Layer layer, int flag, float scale) {
        // Bit 0x20 chooses random placement inside the sticker clip rect. When that rect has zero
        // width, the layer keeps its current matrix and no scale or translation is applied.
        if ((flag & 0x20) > 0) {
            Rect backRect = getStickerClipRect();
            if (backRect.width() != 0) {
                // Size between 40% and 60% of the longer side, placed at one of three horizontal positions
                Random random = new Random();
                int random_temp = random.nextInt(100);
                float finalSize = 0;
                if (backRect.height() > backRect.width()) {
                    // Example: with a 1000-pixel height and random_temp 50, finalSize is 400 + 200
                    // * 0.5 = 500. The range runs from 40% up to just under 60%, because
                    // random_temp never reaches 100.
                    finalSize = backRect.height() * 0.4F + backRect.height() * 0.20000002F * random_temp / 100.0F;
                } else {
                    finalSize = backRect.width() * 0.4F + backRect.width() * 0.20000002F * random_temp / 100.0F;

                }
                // Uses the smaller of the two ratios, so the scaled layer fits inside a finalSize
                // square and keeps its aspect ratio.
                float s = Math.min(finalSize / layer.getWidth(), finalSize / layer.getHeight());
                // The horizontal slot reuses the same random draw as the size, so size and
                // position are not independent.
                int temp2 = random_temp % 3;
                float x = 0;
                switch (temp2) {
                    case 0:
                        x = (backRect.left + backRect.width() / 3.0F) - (layer.getWidth() * s / 2);
                        break;
                    case 1:
                        x = (backRect.left + backRect.width() / 2.0F) - (layer.getWidth() * s / 2);
                        break;
                    case 2:
                        x = (backRect.left + backRect.width() * 2.0F / 3.0F) - (layer.getWidth() * s / 2);
                        break;
                }
                //垂直方向上100%底部开始
                float y = backRect.top + backRect.height() - layer.getHeight() * s;
                // The scale is applied about the origin before the translate, so x and y stay in
                // view coordinates. Reversing the order would scale the offset too.
                layer.getMatrix().postScale(s, s, 0, 0);
                layer.getMatrix().postTranslate(x, y);
            }
        } else {
            // Without bit 0x20, the layer is scaled about the view centre to a dimension resource;
            // type 1 layers use a different resource. A nonzero scale argument overrides that
            // value.
            applyLayerState(layer, flag);
            float s = layer.type == 1 ?
                    Math.min(getResources().getDimension(R.dimen.cj) / layer.getWidth(), getResources().getDimension(R.dimen.cj) / layer.getHeight()) :
                    Math.min(getResources().getDimension(R.dimen.g3) / layer.getWidth(), getResources().getDimension(R.dimen.g3) / layer.getHeight());
            if (scale != 0) {
                s = scale;
            }
            layer.getMatrix().postScale(s, s, getWidth() / 2.0F, getHeight() / 2.0F);
        }
        // A hidden layer is added without becoming the selection. The select mode still switches
        // to layer mode either way.
        if (!layer.isHidden()) {
            selectedLayer = layer;
        }
        setSelectMode(SELECT_MODE_LAYER);
        Layer maskTemp = null;
        boolean haveMask = false;
        int index = 0;
        // Only the first type 3 layer counts as the mask. Other layers are inserted directly above
        // it.
        for (int i = 0; i < layers.size(); i++) {
            Layer item = layers.get(i);
            if (item.type == 3) {
                maskTemp = item;
                haveMask = true;
                index = i;
                break;
            }
        }
        // A new type 3 layer replaces the existing mask at the same index, so there is at most one
        // mask. The listener is told about the old mask before it is removed.
        if (layer.type == 3) {
            if (haveMask) {
                if (changeListener != null) {
                    changeListener.onLayerChanged(maskTemp, index);
                }
                layers.remove(maskTemp);
                layers.add(index, layer);
                // layers and glDataHelper must receive the same index at every insert. That keeps
                // the two lists in the same order.
                glDataHelper.addLayer(layer, index);
            } else {
                insertLayer(layer);
            }
            currentMask = layer;
        } else {
            if (haveMask) {
                layers.add(index + 1, layer);
                glDataHelper.addLayer(layer, index + 1);
            } else {
                insertLayer(layer);
            }
        }
        if (editListener != null) {
            editListener.onEdit(layer);
        }
        invalidate();
    }

    public final void drawGraffiti(Canvas canvas) {
        if (graffitiCount == 0) {
            return;
        }
        // Magnified preview around the touch point, skipped near the view edges
        boolean left = touchX <= touchSize / 2.0;
        boolean right = touchX >= getWidth() - touchSize / 2.0;
        boolean top = touchY <= touchSize / 2.0;
        boolean bottom = touchY >= getHeight() - touchSize / 2.0;
        if (left || right || top || bottom) {
            return;
        }
        Bitmap temp = getGraffitiBitmap();
        if (temp == null) {
            return;
        }
        if (!mirrored) {
            // Clears the magnifier box first, then fills the inset area with the bitmap at 2x
            // zoom. The scale pivot is chosen so the touched point lands at the box centre.
            canvas.drawRect(originX, offsetY, originX + maskWidth, offsetY + cropHeight, clearPaint);
            shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint painter = new Paint();
            painter.setShader(shader);
            shaderMatrix.reset();
            shaderMatrix.postScale(2f, 2f, touchX * 2 - maskWidth / 2 - originX, touchY * 2 - cropHeight / 2 - offsetY);
            painter.getShader().setLocalMatrix(shaderMatrix);
            canvas.drawRect(originX + borderWidth, offsetY + borderWidth, maskWidth - borderWidth + originX, cropHeight - borderWidth + offsetY, painter);
        } else {
            // In mirrored mode the box sits at the opposite edge, measured from maskRight, and the
            // pivot is adjusted to match.
            canvas.drawRect(maskRight - maskWidth - originX, offsetY, maskRight - originX, offsetY + cropHeight, clearPaint);
            shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint painter = new Paint();
            painter.setShader(shader);
            shaderMatrix.reset();
            shaderMatrix.postScale(2f, 2f, touchX * 2 + maskWidth / 2 - (maskRight - originX), touchY * 2 - cropHeight / 2 - offsetY);
            painter.getShader().setLocalMatrix(shaderMatrix);
            canvas.drawRect(maskRight - maskWidth - originX + borderWidth, offsetY + borderWidth, maskRight - originX - borderWidth, cropHeight - borderWidth + offsetY, painter);
        }
    }

    /**
     * The new layer goes just below the first layer that isAboveLayer reports. A locked layer, or
     * a list with no such layer, goes to index 0, the bottom. The glDataHelper index always
     * mirrors the list index.
     */
    public final void insertLayer(@NonNull final Layer layer) {
        int index = -1;
        for (int i = 0; i < layers.size(); i++) {
            Layer item = layers.get(i);
            boolean isAbove = isAboveLayer(item);
            if (isAbove) {
                index = i;
                break;
            }
        }
        if (!layer.isLocked() && index >= 0) {
            layers.add(index, layer);
            glDataHelper.addLayer(layer, index);
        } else {
            layers.add(0, layer);
            glDataHelper.addLayer(layer, 0);
        }
    }

    public final void drawHorizontalGuide(Canvas canvas, float y) {
        canvas.drawLine(0, y, getWidth(), y, guidePaint);
    }

    @Override
    public BitmapSticker addCutout(CutoutSticker item, Bitmap cutout) {
        if (item == null || cutout == null) {
            return null;
        }
        final BitmapSticker cutoutSticker = item.toSticker(cutout);
        selectedLayer = cutoutSticker;
        // The cutout is scaled to fit the clip rect about the view centre. It replaces the
        // original item in glDataHelper, but the layers list itself is not changed here.
        applyLayerState(cutoutSticker, 1);
        Rect result = getStickerClipRect();
        if (result.width() != 0) {
            // The 1f factor forces float division. Otherwise integer division would truncate the
            // ratio, often to 0.
            float s = Math.min(result.width() * 1f / cutout.getWidth(), result.height() * 1f / cutout.getHeight());
            cutoutSticker.getMatrix().postScale(s, s, getWidth() / 2.0F, getHeight() / 2.0F);
        }
        invalidate();
        glDataHelper.replaceLayer(item, cutoutSticker);
        return cutoutSticker;
    }

    /**
     * Rebuilds history from every layer except the selected one. The background comes first when
     * it is not the selection. A CutoutSticker with a child is added twice.
     */
    public final void rebuildHistory() {
        if (selectedLayer == null) {
            return;
        }
        historyItems.clear();
        if (backgroundSticker != null && selectedLayer != backgroundSticker) {
            HistoryItem backgroundItem = new HistoryItem();
            backgroundItem.setLayer(backgroundSticker);
            historyItems.add(backgroundItem);
        }
        for (int i = 0; i < layers.size(); i++) {
            Layer item = layers.get(i);
            // Layers are compared by id, not by reference, so another layer with the same id as
            // the selection is skipped as well.
            if (item != null && selectedLayer != null && item.getId() != selectedLayer.getId()) {
                if (item instanceof CutoutSticker && ((CutoutSticker) item).getChild() != null) {
                    HistoryItem itemDeep = new HistoryItem();
                    itemDeep.setLayer(item);
                    historyItems.add(itemDeep);
                }
                HistoryItem layerItem = new HistoryItem();
                layerItem.setLayer(item);
                historyItems.add(layerItem);
            }
        }
    }

    /**
     * Search order is background, holder, then the layers list and each CutoutSticker's child. The
     * first match wins, and null means the id was not found.
     */
    public final Layer findLayerById(int extra) {
        if (backgroundSticker != null && backgroundSticker.getId() == extra) {
            return backgroundSticker;
        }
        if (stickerHolder != null && stickerHolder.getId() == extra) {
            return stickerHolder;
        }
        for (Layer item : layers) {
            if (item.getId() == extra) {
                return item;
            } else if (item instanceof CutoutSticker) {
                Layer cutout = ((CutoutSticker) item).getChild();
                if (cutout != null && cutout.getId() == extra) {
                    return cutout;
                }
            }
        }
        return null;
    }

    @Override
    public void setClipBounds(int left, int top, int right, int bottom) {
        // right and bottom are insets measured from the view edges, not coordinates. The one-pixel
        // shrink applies only horizontally.
        clipRect.left = left + 1;
        clipRect.top = top;
        clipRect.right = getWidth() - right - 1;
        clipRect.bottom = getHeight() - bottom;
        viewRect.left = 0;
        viewRect.top = 0;
        viewRect.right = getWidth();
        viewRect.bottom = getHeight();
    }

    @Override
    public boolean selectSticker(Layer sticker) {
        if (sticker == null) {
            selectedLayer = null;
            setSelectMode(SELECT_MODE_NONE);
            invalidate();
            return false;
        }
        // Background and holder are always selectable. Any other sticker must be in layers, either
        // by reference or by a layer whose id equals the sticker's kind, or the selection is
        // cleared.
        if (sticker != backgroundSticker && sticker != stickerHolder) {
            final int selectId = sticker.getKind();
            for (Layer item : layers) {
                if (item == sticker) {
                    selectedLayer = sticker;
                    setSelectMode(SELECT_MODE_LAYER);
                    invalidate();
                    return true;
                } else if (item.getId() == selectId) {
                    selectedLayer = sticker;
                    setSelectMode(SELECT_MODE_LAYER);
                    invalidate();
                    return true;

                }
            }
            selectedLayer = null;
            setSelectMode(SELECT_MODE_NONE);
            invalidate();
            return false;
        } else {
            selectedLayer = sticker;
            setSelectMode(SELECT_MODE_LAYER);
            invalidate();
            return true;
        }
    }

    public final void drawVerticalGuide(Canvas canvas, float x) {
        canvas.drawLine(x, 0, x, getHeight(), guidePaint);
    }

    @Override
    public void moveSelectedForward() {
        int index = -1;
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i) == selectedLayer) {
                index = i;
                break;
            }
        }
        // The last index is already the top, so nothing moves. The view and glDataHelper are
        // swapped together to stay in sync.
        if (index >= 0 && index != layers.size() - 1) {
            Collections.swap(layers, index, index + 1);
            glDataHelper.swapLayers(index, index + 1);
            invalidate();
        }
    }

    public final void drawFrame(final Canvas canvas) {
        // The rectangle frame is drawn only when no layer is selected.
        if (selectedLayer != null) {
            return;
        }
        if (selectMode == SELECT_MODE_RECT && mSelectionHelper.isActive()) {
            final RectF rect = mSelectionHelper.getSelectionRect();
            if (rect == null) {
                return;
            }
            framePaint.setColor(frameColor);
            // The stroke is inset by half its width and clamped to the view, so the whole frame
            // line stays visible at the edges.
            canvas.drawRect(Math.max(0, rect.left) + framePaint.getStrokeWidth() / 2, Math.max(0, rect.top) + framePaint.getStrokeWidth() / 2, Math.min(getWidth(), rect.right) - framePaint.getStrokeWidth() / 2, Math.min(getHeight(), rect.bottom) - framePaint.getStrokeWidth() / 2, framePaint);
            if (dragging || guidesHidden || !backgroundDeleteEnable) {
                return;
            }
            int posX = (int) rect.left;
            int posY = (int) rect.top;
            // Negative origins are clamped to 0 so stickerLayer is never placed off the top or
            // left of the view.
            if (posX < 0) {
                posX = 0;
            }
            if (posY < 0) {
                posY = 0;
            }
            moveLayerTo(stickerLayer, posX + stickerLayer.getWidth(), posY + stickerLayer.getHeight(), 0);
            stickerLayer.drawContent(canvas, contentPaint);
        }
    }
}
