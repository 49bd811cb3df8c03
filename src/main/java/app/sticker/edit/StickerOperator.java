/*
 * Keeps the state of one mask-editing session on a sticker view, and bind() must supply the
 * editor, panel registry and layer manager before any other call. prepare() captures a copy of the
 * current mask and picks the item whose id steers every later branch. That mask is either the
 * view's background mask or the mask of the handled cutout group. setOpacity(), addSticker() and
 * setPendingLayer() change the live layers and set mode, which record() reads to push a history
 * entry. applyOperation() instead rebuilds the live mask from the captured copy.
 */
package app.sticker.edit;

import android.graphics.Bitmap;

import norvenix.StickerEditView;
import norvenix.StickerEditor;

import app.view.ad.item.overlay.render.EditRequestBuilder;
import editor.sticker.layer.StickerView;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import material.model.StickerMaterial;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class StickerOperator {

    /**
     * 0 after prepare(), 1 after setPendingLayer(), 2 after setOpacity() or addSticker(); record()
     * acts only on 1 and 2 and never resets it.
     */
    public int mode = 0;

    /**
     * Layer handed in by setPendingLayer(); record() in mode 1 selects it and writes the captured
     * state into it.
     */
    public Layer pendingLayer;

    /**
     * Copy of the mask taken in prepare(), or null when none was found; copyState() later writes
     * its matrix, index, tag and adjust item onto a live layer.
     */
    public BitmapSticker currentSticker;

    /**
     * Its id picks the branch in applyOperation(), setOpacity() and addSticker(); prepare() may
     * swap the requested item for the registry's list item or the mask's panel item.
     */
    public PanelItem currentItem;

    /**
     * Item passed to prepare(); applyOperation() overwrites it with the panel item of a layer it
     * newly places.
     */
    public PanelItem requestItem;

    public StickerEditor editor;

    public EditPanelRegistry stickerPanel;

    public LayerManager layerManager;

    /**
     * Index of the captured or newly added mask, -1 when prepare() found no mask.
     */
    public int selectedIndex = -1;

    /**
     * Resets mode and the captured copy, then copies whichever mask the requested id points at;
     * the copy is taken before any removal so it outlives the live layer.
     */
    public void prepare(PanelItem item) {
        this.requestItem = item;
        this.mode = 0;
        this.currentItem = item;
        this.currentSticker = null;
        StickerView stickerView = editor.getStickerView();
        // For 21101 the background mask is taken out of the view while it is edited, whereas 21102
        // leaves it in place; both copy it and switch currentItem to the registry's list item.
        if (this.requestItem.id == 21101) {
            Layer backgroundLayerMask = stickerView.getBackgroundLayerMask();
            if (backgroundLayerMask != null) {
                stickerView.removeLayer(backgroundLayerMask);
            }
            if (backgroundLayerMask != null) {
                this.currentSticker = ((BitmapSticker) backgroundLayerMask).copy();
                this.currentItem = this.stickerPanel.getListItem();
            }
        } else if (this.requestItem.id == 21102) {
            Layer backgroundLayerMask = stickerView.getBackgroundLayerMask();
            if (backgroundLayerMask != null) {
                this.currentSticker = ((BitmapSticker) backgroundLayerMask).copy();
                this.currentItem = this.stickerPanel.getListItem();
            }
        } else if (this.requestItem.id >= 21450) {
            Layer handingLayer = stickerView.getHandingLayer();
            if (handingLayer instanceof BitmapSticker) {
                this.currentSticker = ((BitmapSticker) handingLayer).copy();
                this.currentItem = this.requestItem;
            }
        } else {
            // Any other id, for example 21300, looks for a mask inside a handled cutout group,
            // copies it, takes its panel item if one exists and removes the mask from the view.
            Layer handingLayer = stickerView.getHandingLayer();
            if (handingLayer instanceof CutoutSticker) {
                BitmapSticker bitmapSticker = ((CutoutSticker) handingLayer).getMask();
                if (bitmapSticker != null) {
                    this.currentSticker = bitmapSticker.copy();
                    BasePanel layerData = this.layerManager.getLayerPanel(bitmapSticker);
                    if (layerData != null) {
                        this.currentItem = layerData.getItem();
                    }
                    stickerView.removeLayer(bitmapSticker);
                }
            }
        }
        if (this.currentSticker != null) {
            this.selectedIndex = this.currentSticker.getIndex();
        } else {
            this.selectedIndex = -1;
        }
    }

    public void bind(StickerEditor stickerEditor, EditPanelRegistry stickerPanel, LayerManager layerManager) {
        this.editor = stickerEditor;
        this.stickerPanel = stickerPanel;
        this.layerManager = layerManager;
    }

    /**
     * Does nothing unless both stickers are non-null; the target is deselected in the view and
     * updateMatrix() runs only after the transform has been set.
     */
    public final void copyState(BitmapSticker source, BitmapSticker target) {
        if (source != null && target != null) {
            target.addAdjustItem(source.getAdjustItem());
            target.setTransform(source.getMatrix());
            target.index = source.getIndex();
            target.tag = source.getTag();
            this.editor.getStickerView().cancelSelect(target);
            target.updateMatrix();
        }
    }

    /**
     * Returns an empty string when prepare() captured nothing, else the subtitle of the captured
     * sticker's item.
     */
    public String getPath() {
        if (this.currentSticker == null) {
            return "";
        }
        return this.currentSticker.getItem().subtitle;
    }

    /**
     * Branches on currentItem.id with ranges that differ from prepare(): 21100 lands in the cutout
     * branch because it is below 21150, while 21300 falls to the final branch.
     */
    public void applyOperation() {
        this.pendingLayer = null;
        // This early return leaves currentSticker as it was.
        if (this.currentItem == null) {
            return;
        }
        Layer layerFor = this.layerManager.findLayerForItem(this.currentItem);
        StickerView stickerView = this.editor.getStickerView();
        if (this.currentItem.id == 21101) {
            if (this.currentSticker != null) {
                BitmapSticker bitmapSticker = (BitmapSticker) layerFor;
                copyState(this.currentSticker, bitmapSticker);
                stickerView.setBackgroundLayerMask(bitmapSticker);
            } else {
                stickerView.setBackgroundLayerMask(null);
                stickerView.clearSelection();
                BasePanel findLayerForData = this.layerManager.findLayerForData(this.stickerPanel.getListItem());
                this.layerManager.removePanel(findLayerForData);
            }
        } else if (this.currentItem.id == 21102) {
            if (this.currentSticker != null) {
                BitmapSticker bitmapSticker = (BitmapSticker) layerFor;
                copyState(this.currentSticker, bitmapSticker);
                stickerView.setBackgroundLayerMask(bitmapSticker);
                stickerView.removeLayer(bitmapSticker);
            }
        } else if (this.currentItem.id < 21150 || this.currentItem.id >= 21450) {
            CutoutSticker handingGroupLayer = editor.getHandingGroupLayer();
            if (this.currentSticker != null && handingGroupLayer != null) {
                BitmapSticker bitmapSticker = stickerView.createStickerFromCutout(handingGroupLayer, this.currentSticker.getBitmap());
                copyState(this.currentSticker, bitmapSticker);
                // A panel is placed only when the sticker has none; findFreeIndex(7) supplies the
                // slot, and requestItem becomes the new panel's item.
                if (this.layerManager.getLayerPanel(bitmapSticker) == null) {
                    this.requestItem = this.layerManager.placeLayerNow(bitmapSticker, this.layerManager.findFreeIndex(7)).getItem();
                }
            }
        } else {
            CutoutSticker handingGroupLayer = editor.getHandingGroupLayer();
            // With a mask captured in prepare(), it is put back in the group. With none, only the
            // mask laid on since is dropped: the group, the cut itself, stays in the view as it
            // was when the panel was shown.
            if (this.currentSticker != null) {
                BitmapSticker bitmapSticker = stickerView.createStickerFromCutout(handingGroupLayer, this.currentSticker.getBitmap());
                copyState(this.currentSticker, bitmapSticker);
                if (this.layerManager.getLayerPanel(bitmapSticker) == null) {
                    int allocateIndex = this.layerManager.findFreeIndex(7);
                    this.layerManager.placeLayerNow(bitmapSticker, allocateIndex);
                }
            } else if (handingGroupLayer != null) {
                BitmapSticker bitmapSticker = handingGroupLayer.getMask();
                BasePanel layerData = this.layerManager.getLayerPanel(bitmapSticker);
                this.layerManager.removePanel(layerData);
                handingGroupLayer.setMask(null);
            }
        }
        // Runs after every branch so the view shows the restored layers, then the captured copy is
        // dropped.
        stickerView.refresh();
        this.currentSticker = null;
    }

    /**
     * Mode 1 turns the pending layer into an entry with code 2. Mode 2 finds the live mask and
     * pushes code 1 when prepare() captured nothing and code 0 when it did. Mode 0 pushes nothing.
     */
    public void record(LayerHistory history) {
        if (this.mode == 1) {
            this.editor.getStickerView().selectLayer(this.pendingLayer);
            // The pending layer's panel is removed even when no entry is pushed afterwards.
            BasePanel data = this.layerManager.getLayerPanel(this.pendingLayer);
            this.layerManager.removePanel(data);
            if (this.currentSticker == null) {
                // Returning here skips the clearing at the end, so pendingLayer stays set.
                return;
            }
            if (data != null) {
                copyState(this.currentSticker, (BitmapSticker) this.pendingLayer);
                history.push(EditRequestBuilder.create(history, this.pendingLayer, data.getItem(), 2));
            }
        } else if (this.mode == 2) {
            if (this.currentSticker == null) {
                StickerView stickerView = this.editor.getStickerView();
                BitmapSticker target = null;
                // If the handled layer is the background mask, that mask is the target; otherwise
                // the handled group's mask is.
                if (this.editor.getHandingLayer() == stickerView.getBackgroundLayerMask()) {
                    target = (BitmapSticker) stickerView.getBackgroundLayerMask();
                } else {
                    CutoutSticker handingGroupLayer = this.editor.getHandingGroupLayer();
                    if (handingGroupLayer != null) {
                        target = handingGroupLayer.getMask();
                    }
                }
                if (target != null) {
                    // The target's bitmap is cached before the entry is built from it and its
                    // panel item.
                    target.cacheStickerBitmap();
                    history.push(EditRequestBuilder.create(history, target, this.layerManager.getLayerPanel(target).getItem(), 1));
                }
            } else {
                StickerView stickerView = this.editor.getStickerView();
                BitmapSticker target = null;
                if (this.editor.getHandingLayer() == stickerView.getBackgroundLayerMask()) {
                    target = (BitmapSticker) stickerView.getBackgroundLayerMask();
                } else {
                    CutoutSticker handingGroupLayer = this.editor.getHandingGroupLayer();
                    if (handingGroupLayer != null) {
                        target = handingGroupLayer.getMask();
                    }
                }
                if (target != null) {
                    target.cacheStickerBitmap();
                    history.push(EditRequestBuilder.create(history, target, this.layerManager.getLayerPanel(target).getItem(), 0));
                }
            }
        }
        // Both fields are cleared once an entry is pushed or no mode applied.
        this.pendingLayer = null;
        this.currentSticker = null;
    }

    /**
     * Writes val as the mask's index and moves the mask to that position in the layer order; mode
     * becomes 2 only when a mask was found, so record() skips when nothing moved.
     */
    public void setOpacity(int val) {
        // This reads currentItem.id directly, so prepare() must have set currentItem first.
        if (this.currentItem.id == 21101 || this.currentItem.id == 21102) {
            Layer backgroundLayerMask = this.editor.getStickerView().getBackgroundLayerMask();
            if (backgroundLayerMask instanceof BitmapSticker) {
                BitmapSticker bitmapSticker = (BitmapSticker) backgroundLayerMask;
                bitmapSticker.index = val;
                this.editor.getStickerLayout().changeLayerOrder(bitmapSticker, val);
                this.editor.refreshLayers();
                this.mode = 2;
            }
        } else {
            // For non-background items the target is the mask inside the handled group, if both
            // exist.
            CutoutSticker handingGroupLayer = this.editor.getHandingGroupLayer();
            if (handingGroupLayer != null) {
                BitmapSticker bitmapSticker = handingGroupLayer.getMask();
                if (bitmapSticker != null) {
                    bitmapSticker.index = val;
                    this.editor.getStickerLayout().changeLayerOrder(bitmapSticker, val);
                    this.editor.refreshLayers();
                    this.mode = 2;
                }
            }
        }
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Needs a material or a path, and the material's file path wins when both are given; mode is
     * set to 2 before decoding, so a failed decode still leaves mode 2.
     */
    public void addSticker(StickerMaterial material, String sourcePath) {
        if (material != null || sourcePath != null) {
            this.mode = 2;
            Bitmap bitmap = Layer.decodeBitmap(material != null ? material.getFilePath() : sourcePath);
            if (bitmap != null) {
                StickerEditView stickerLayout = this.editor.getStickerLayout();
                if (this.currentItem.id == 21101 || this.currentItem.id == 21102) {
                    BitmapSticker bitmapSticker = stickerLayout.getStickerView().createBitmapSticker(bitmap);
                    // The new sticker takes the captured mask's matrix, so a replacement keeps the
                    // old mask's position and scale.
                    if (this.currentSticker != null) {
                        bitmapSticker.setTransform(this.currentSticker.getMatrix());
                    }
                    // bindSticker receives the material, which is null when only sourcePath was
                    // given.
                    bitmapSticker.getItem().bindSticker(material);
                    if (bitmapSticker instanceof BitmapSticker) {
                        this.selectedIndex = bitmapSticker.getIndex();
                    }
                    // Background masks are placed with 21102 passed as the index argument.
                    this.layerManager.placeLayerNow(bitmapSticker, 21102);
                } else {
                    CutoutSticker handingGroupLayer = this.editor.getHandingGroupLayer();
                    if (handingGroupLayer != null) {
                        // Other items build the new layer inside the handled group; nothing
                        // happens when there is no group.
                        BitmapSticker bitmapSticker = stickerLayout.createStickerLayer(handingGroupLayer, bitmap);
                        if (bitmapSticker != null) {
                            if (this.currentSticker != null) {
                                bitmapSticker.setTransform(this.currentSticker.getMatrix());
                            }
                            this.selectedIndex = bitmapSticker.getIndex();
                            bitmapSticker.getItem().bindSticker(material);
                            // A panel is placed only when the layer has none, in the slot
                            // findFreeIndex(7) returns.
                            if (this.layerManager.getLayerPanel(bitmapSticker) == null) {
                                int allocateIndex = this.layerManager.findFreeIndex(7);
                                this.layerManager.placeLayerNow(bitmapSticker, allocateIndex);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets mode 1 so record() takes the pending-layer branch.
     */
    public void setPendingLayer(Layer pendingLayer) {
        this.mode = 1;
        this.pendingLayer = pendingLayer;
    }
}
