/*
 * A custom Android view that keeps an ordered list of layers, one selected layer, and the matrices
 * used while a gesture scales, rotates or snaps that layer. Adding and removing layers keeps the
 * list, the LayerController and the listeners in step, and each change ends in a redraw request.
 * drawContent paints the background bitmap, then cutout outlines, then the selection border,
 * controls, icons and label on top. scaleAndRotate and applyGesture build the new transform in
 * tempMatrix from state taken at the start of a gesture: startMatrix, pivot, startDistance and
 * startAngle.
 */
package norvenix;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.sticker.core.layer.AdLoader2;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.BrushStroke;
import app.editor.sticker.core.layer.action.Companion;
import app.editor.sticker.core.layer.action.CutoutAction;
import app.editor.sticker.core.layer.action.EdgeHandleAction;
import app.editor.sticker.core.layer.action.EditAction;
import app.editor.sticker.core.layer.action.MatrixChangeListener;
import app.editor.sticker.core.layer.action.MoveAction;
import app.promo.ui.tab.model.PromoItem;
import app.editor.sticker.core.layer.action.RootItemAction;
import app.graphics.editor.layer.controller.SelectionHelper;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.HistoryItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerLayer;
import app.graphics.editor.layer.controller.LayerController;
import app.photo.edit.adjust.LayerEdit;

public class StickerView extends View implements AdLoader2 {
  public Drawable deleteDrawable;
  public float baseScale;
  public BitmapSticker backgroundSticker;
  public StickerLayer editLayer2;
  public String cacheKey;
  public ChangeListener changeListener;
  public StickerLayer cutoutLayer;
  public StickerLayer flipLayer;
  public int minSize;
  public StickerLayer moveLayer;
  public StickerLayer rootItem;
  public int rotationBase;
  public float angleRef;
  public StickerLayer deleteIcon;
  public int activeIndex;
  public EditListener editListener;
  public StickerLayer zoomLayer;
  public StickerLayer lockLayer;
  public LayerController layerController;
  public StickerLayer copyIcon;
  public StickerLayer edgeHandle;
  public float maxScale;
  public int maxIndex;
  public String label;
  public float centerX;
  public BrushStroke activeFrame;
  public int widthBound;
  public float heightBound;
  public int drawAlpha = 0;
  public int fitMode = 0;
  public int activeIndexTmp = 0;
  public boolean autoSelect = true;
  public final List<Layer> stickers = new ArrayList<>();
  public final Paint borderPaint = new Paint();
  public final Paint handlePaint = new Paint();
  public final Matrix startMatrix = new Matrix();
  public final Matrix tempMatrix = new Matrix();
  /**
   * Reused buffer that getMatrixValues fills in mapLayerPoints, so mapping points allocates
   * nothing per call.
   */
  public final float[] matrixValues = new float[8];
  /**
   * Reused holder for the touch point passed to containsPoint in isPointInside.
   */
  public final float[] pointBuffer = new float[2];
  public PointF pivot = new PointF();
  public float startDistance = 0;
  public float startAngle = 0;
  /**
   * A null selectedLayer means nothing is selected; removeSticker sets it to null when the
   * selected layer is removed.
   */
  public Layer selectedLayer = defaultSelectedLayer();
  /**
   * Scratch copy of stickers that drawContent rebuilds and walks on each call.
   */
  public final List<Layer> drawList = new ArrayList<>();
  public int selectState = 1;
  public final List<BrushStroke> activeFrames = new ArrayList<>();
  public int touchIndex = -1;
  public int pressCount = 0;
  public final List<BrushStroke> selectedFrames = new ArrayList<>();
  /**
   * Touch slop in pixels, used by applyGesture as the allowed size difference when snapping.
   */
  public final int tolerance;

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The slop comes from ViewConfiguration, so it is already scaled for the screen density.
    tolerance = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  // Keeps the sticker's scale and x position and moves its bottom edge onto the display rect's bottom
  @Override
  public void centerSticker(Layer sticker) {
    RectF displayRect = getDisplayRect();
    float scaleFactor = matrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
    float translateX = matrixValue(sticker.getMatrix(), Matrix.MTRANS_X);
    // Example: displayRect.bottom 1000, height 200 and scale 2 give translateY 600, so the scaled
    // layer spans 600 to 1000.
    float translateY = displayRect.bottom - sticker.getHeight() * scaleFactor;
    // setTranslate replaces the whole matrix, so any rotation the layer had is dropped here.
    sticker.getMatrix().setTranslate(translateX, translateY);
    // Scaling about (translateX, translateY) keeps the top-left corner fixed where the translate
    // put it.
    sticker.getMatrix().postScale(scaleFactor, scaleFactor, translateX, translateY);
    changeListener.onMatrixChanged(sticker, sticker.getMatrix());
  }

  public boolean removeSticker(@Nullable Layer sticker) {
    // Returns false and changes nothing for a layer that is not in the list.
    if (stickers.contains(sticker)) {
      if (changeListener != null) {
        // Called before the removal so that isSelected is still judged against the layer's current
        // state.
        changeListener.onLayerDeleted(sticker, isSelected(sticker));
      }
      stickers.remove(sticker);
      if (editListener != null) {
        editListener.onLayerRemoved(sticker);
      }
      if (selectedLayer == sticker) {
        // Clearing the selection as well keeps later selection code from using a layer that is no
        // longer drawn.
        selectedLayer = null;
        setSelectMode(0);
      }
      invalidate();
      return true;
    } else {return false;}
  }

  public void mapLayerPoints(@Nullable Layer layer, @NonNull float[] dst) {
    // With no layer, every output coordinate is zeroed rather than left as it was.
    if (layer == null) {
      Arrays.fill(dst, 0.0f);
      return;
    }
    layer.getMatrixValues(matrixValues);
    layer.mapPoints(dst, matrixValues);
  }

  @Override
  public void onLayerChanged(Layer layer) {
    if (layer != null) {
      layerController.update(layer);
    }
    // postInvalidate is used here because, unlike invalidate, it may be called off the UI thread.
    postInvalidate();
  }

  public final void notifyTransform(Layer layer) {
    if (changeListener != null) {changeListener.onMatrixChanged(layer, layer.getMatrix());}
  }

  @Override
  @NonNull
  public AdLoader2 addSticker(@NonNull Layer sticker, int statusColor) {
    // Fixed layers are added without becoming the selection.
    if (!sticker.isFixed()) {
      selectedLayer = sticker;
    }
    // statusColor is used as the insertion index and is valid from 0 to size inclusive; with size
    // 3, an index of 5 or -1 inserts at 0 instead.
    if (statusColor >= 0 && statusColor <= stickers.size()) {
      stickers.add(statusColor, sticker);
      layerController.addSticker(sticker, statusColor);
    } else {
      stickers.add(0, sticker);
      layerController.addSticker(sticker, 0);
    }
    setSelectMode(1);

    // Returns this view so that calls can be chained.
    return this;
  }

  @Override
  public void clearSelection() {
    // Only a selected cutout is reset, and only then is a redraw requested.
    if (selectedLayer instanceof CutoutSticker) {
      CutoutSticker cutout = (CutoutSticker) selectedLayer;
      cutout.reset();
      invalidate();
    }
    activeFrames.clear();
    selectedFrames.clear();
    activeFrame = null;
  }

  @Override
  public void resetState() {
    // SIZE * 50 / 100 is integer arithmetic, so half of SIZE is rounded down; for example, a SIZE
    // of 15 adds 7.
    minSize = BrushStroke.MIN_SIZE + BrushStroke.SIZE * 50 / 100;
    selectState = 1;
    activeIndex = 0;
    activeFrames.clear();
    activeFrame = null;
    touchIndex = -1;
    pressCount = 0;
  }

  // Snaps the temp matrix onto the history item when position, rotation and one side are close enough
  public final boolean applyGesture(HistoryItem point) {
    PointF target = point.getPosition();
    PointF center = getCenter();
    // Each check can return early, but once both pass, tempMatrix has already been moved and
    // rotated even if no side matches below.
    if (!isNear(target, center)) return false;
    // The snap only applies when the rotation difference is within 5 degrees either way.
    float targetAngle = point.getRotation() - getRotationBase();
    if (!(Math.abs(targetAngle) <= 5f)) return false;
    // Moves the current center onto the target position, then rotates about that target point.
    tempMatrix.postTranslate(target.x - center.x, target.y - center.y);
    tempMatrix.postRotate(targetAngle, target.x, target.y);
    float targetWidth = point.getWidth();
    float targetHeight = point.getHeight();
    float width1 = getWidthBound();
    float height = getHeightBound();
    // targetWidth is compared with the height bound and targetHeight with the width bound, each
    // within the touch slop.
    boolean widthMatch = Math.abs(targetWidth - height) <= tolerance;
    boolean heightMatch = Math.abs(targetHeight - width1) <= tolerance;

    if (widthMatch) {
      // The first matching side sets the scale; for example, targetWidth 300 against a height
      // bound of 296 gives a scale of about 1.0135.
      float scale = targetWidth / height;
      tempMatrix.postScale(scale, scale, target.x, target.y);
      return true;
    } else if (heightMatch) {
      float scale = targetHeight / width1;
      tempMatrix.postScale(scale, scale, target.x, target.y);
      return true;
    }
    return false;
  }

  public boolean isPointInside(@NonNull Layer layer, float x, float y) {
    // A null layer gives false despite the NonNull annotation.
    if (layer == null) return false;
    pointBuffer[0] = x;
    pointBuffer[1] = y;
    return layer.containsPoint(pointBuffer);
  }

  public void applyEdits(ArrayList<LayerEdit> layerEdits) {
    if (layerEdits == null || layerEdits.isEmpty()) return;
    for (LayerEdit layerEdit : layerEdits) {
      // Edits with no source are skipped.
      if (layerEdit.getSource() == null) continue;
      // Edits are applied only while some layer is selected; with no selection the loop changes
      // nothing.
      if (selectedLayer != null) {
        // The selected layer is matched by id first, and other layers are found through
        // findSticker by the same id.
        if (selectedLayer != null && selectedLayer.getId() == layerEdit.getSticker().getId()) {
          selectedLayer.setAllowSelect(layerEdit.getSource());
        } else {
          Layer drawable = findSticker(layerEdit.getSticker().getId());
          if (drawable != null) drawable.setAllowSelect(layerEdit.getSource());
        }
      }
    }
    // One redraw is posted after all edits rather than one per edit.
    postInvalidate();
  }

  public final void drawContent(Canvas canvas) {
    // Draw background (bitmap) first
    if (backgroundSticker != null && !getTransparentBackground() && backgroundSticker.getType() == 1 &&
        !backgroundSticker.hidden) {
      backgroundSticker.drawWithAlpha(canvas, drawAlpha);
    }
    drawList.clear();
    drawList.addAll(stickers);
    // In this loop only the type 1 outlines of cutout layers are painted, each with the shared
    // drawAlpha.
    for (Layer layer : drawList) {
      if (layer instanceof CutoutSticker) {
        CutoutSticker cutout = (CutoutSticker) layer;
        BitmapSticker outline = cutout.getOutline();
        if (outline != null && outline.getType() == 1) {
          outline.drawWithAlpha(canvas, drawAlpha);
        }
      }
    }
    // Border, controls, icons and label are drawn last so that they sit above the layer content.
    drawBorder(canvas, selectedLayer);
    drawControls(canvas);
    drawIcons(canvas);
    drawLabel(canvas);
  }

  @Override
  public void flipSelected() {
    // Expects a selected layer and toggles its flipped flag in place.
    selectedLayer.getSettings().flipped = !selectedLayer.getSettings().flipped;
    if (changeListener != null) {
      changeListener.onLayerFlipped(selectedLayer, isSelected(selectedLayer));
    }
    if (editListener != null) {
      editListener.onLayerEdited(selectedLayer);
    }
  }

  public void scaleAndRotate(@Nullable Layer layer, @NonNull MotionEvent event) {
    if (layer == null) return;
    float newDistance = distance(pivot.x, pivot.y, event.getX(), event.getY());
    float newAngle = angle(pivot.x, pivot.y, event.getX(), event.getY());
    // Smallest scale the layer may shrink to, never above 1
    maxScale = Math.min(1.0f, baseScale * 3.0f / 2.0f / Math.min(
        layer.getWidth(), layer.getHeight()
    ));
    float currentScale = matrixScale(startMatrix);
    // The transform is applied when the finger moves farther from the pivot or the start scale is
    // above the floor, so shrinking stops once the floor is reached.
    if (newDistance > startDistance || currentScale > maxScale) {
      // Each move starts again from startMatrix, so the scale and angle are totals since the
      // gesture began and do not build up across events.
      tempMatrix.set(startMatrix);
      float scaleFactor = newDistance / startDistance;
      if (currentScale * scaleFactor < maxScale) {
        // Example: baseScale 100 and a 300 by 200 layer give a floor of 0.75; a current scale of
        // 0.8 with a factor of 0.5 would reach 0.4, so the factor becomes 0.9375.
        scaleFactor = maxScale / currentScale;
      }
      tempMatrix.postScale(scaleFactor, scaleFactor, pivot.x, pivot.y);
      // The rotation is the change in finger angle around the pivot since the gesture started.
      tempMatrix.postRotate(newAngle - startAngle, pivot.x, pivot.y);
      commitTransform();
      if (changeListener != null) {
        // The listener receives the selected layer with the new matrix, not the layer argument.
        changeListener.onMatrixChanged(selectedLayer, tempMatrix);
      }
    }
  }

  /**
   * Loads the label strings and the delete drawable, then builds each control layer from a
   * drawable, an int argument and its own new action object.
   */
  public void initIcons() {
    label = getContext().getResources().getString(R.string.aky);
    cacheKey = getContext().getResources().getString(R.string.rg);
    deleteDrawable = ContextCompat.getDrawable(getContext(), R.drawable.auf);
    deleteIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a89), 0);
    deleteIcon.setListener(new MatrixChangeListener());
    zoomLayer = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a89), 0);
    zoomLayer.setListener(new PromoItem());
    edgeHandle = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8d), 3);
    edgeHandle.setListener(new EdgeHandleAction());
    moveLayer = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8a), 2);
    moveLayer.setListener(new MoveAction());
    copyIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8b), 2);
    copyIcon.setListener(new SelectionHelper());
    flipLayer = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8_), 1);
    flipLayer.setListener(new Companion());
    rootItem = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8e), 1);
    rootItem.setListener(new RootItemAction());
    editLayer2 = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8c), 1);
    editLayer2.setListener(new EditAction());
    cutoutLayer = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8a), 0);
    cutoutLayer.setListener(new CutoutAction());
    lockLayer = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a89), 1);
    lockLayer.setListener(new CutoutAction());
  }

}
