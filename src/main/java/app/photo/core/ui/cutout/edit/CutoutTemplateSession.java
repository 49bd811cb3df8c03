/*
 * Implements the template panel's callbacks for the cutout edit fragment and reaches the
 * fragment's state only through its static accessors. onShow must run first. It sets restoring,
 * records savedTag and mask, and clears changed and pendingItem. bindSticker and the
 * StickerUnlockedTask listener set changed and pendingItem when a sticker is applied, and
 * isChangedState compares the fragment's current saved tag with the snapshot. Both close and
 * refresh finish by clearing the selection, setting edit mode 0, dropping the listener and hiding
 * the primary view.
 */
package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.List;

import app.common.adapter.ImageConfig;
import app.view.ad.item.overlay.render.RenderSpec;
import app.photo.core.ui.cutout.data.CutoutResult;
import app.common.util.editor.layer.item.Layer;
import app.photo.core.ui.cutout.data.LayerRecord;
import app.guide.cutout.TemplateWrapper;
import app.ui.view.TemplatePanelOperation;
import app.sticker.model.EditLayer;
import material.model.StickerMaterial;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;

/**
 * Session state for the cutout editor: onShow takes a snapshot of the saved tag and the mask, and
 * close or refresh then either rolls back to it or commits.
 */
public class CutoutTemplateSession implements TemplatePanelOperation {
    /**
     * Snapshot of the background layer mask taken in onShow, or null when there is none; close and
     * refresh write it back into the template layer's path.
     */
    public LayerRecord mask;
    public final CutoutEditFragment this$0;
    public StickerMaterial savedTag;
    /**
     * True only when the fragment's mode was 2 and a saved tag holding a non-null tag existed at
     * onShow.
     */
    public boolean restoring;
    /**
     * Set by the show callback in bindSticker or by the unlock task; while true, isChangedState
     * returns true without comparing ids.
     */
    public boolean changed;
    /**
     * The item currently applied; bindSticker returns early for an item with the same id.
     */
    public StickerMaterial pendingItem = null;
    /**
     * The locked item waiting on the unlock dialog; StickerUnlockedTask reads it through getItem
     * when it runs, not when it is created.
     */
    public StickerMaterial selectedItem;
    /**
     * Created once per session and passed to showAdDialog by bindSticker.
     */
    public Runnable listener = new StickerUnlockedTask(this);

    public CutoutTemplateSession(CutoutEditFragment cutoutEditFragment) {
        this.this$0 = cutoutEditFragment;
    }

    // Accessors used by the unlock callback.
    public static boolean setChanged(CutoutTemplateSession o, boolean z) {
        o.changed = z;
        return z;
    }

    public static StickerMaterial setPending(CutoutTemplateSession o, StickerMaterial item) {
        o.pendingItem = item;
        return item;
    }

    public static StickerMaterial getItem(CutoutTemplateSession o) {
        return o.selectedItem;
    }

    @Override
    public void bindPresenter(TemplateWrapper wrapper) {
        this.this$0.reloadWith(wrapper, 0);
    }

    @Override
    public StickerMaterial getBoundView() {
        // As a side effect this overwrites pendingItem with the template's current selection,
        // which may be null; onShow relies on this to seed pendingItem.
        this.pendingItem = CutoutEditFragment.getCutoutTemplate(this.this$0).getSelected();
        return this.pendingItem;
    }

    @Override
    public void close() {
        // When the fragment is paused, close hands off to refresh and returns, so it commits
        // instead of rolling back and skips hideLoading.
        if (CutoutEditFragment.isPaused(this.this$0)) {
            refresh();
            return;
        }
        // Restoring path: every layer and sticker is cleared and the canvas is rebuilt from the
        // source image alone.
        if (this.restoring) {
            CutoutEditFragment.getEditor(this.this$0).clearLayers();
            CutoutEditFragment.getCutoutTemplate(this.this$0).layer = LayerRecord.create();
            CutoutEditFragment.addLayer(this.this$0, new EditLayer());
            CutoutEditFragment.getEditor(this.this$0).getStickerView().resetView();
            CutoutEditFragment.getStickerManager(this.this$0).getItems().clear();
            CutoutEditFragment.getEditor(this.this$0).getStickerView().setBackgroundLayerMask(null);
            Bitmap bitmap;
            String path;
            if (CutoutEditFragment.getSourceImage(this.this$0) != null) {
                bitmap = CutoutEditFragment.getSourceImage(this.this$0).getBitmap();
                // The cached bitmap goes with path; when it is null, the source bitmap is used and
                // named with tag instead.
                if (bitmap == null) {
                    bitmap = CutoutEditFragment.getSourceImage(this.this$0).getSource();
                    path = CutoutEditFragment.getSourceImage(this.this$0).tag;
                } else {
                    path = CutoutEditFragment.getSourceImage(this.this$0).path;
                }
            } else {
                bitmap = null;
                path = null;
            }
            // Without any bitmap, the canvas stays empty with only the fresh layer record and the
            // new EditLayer.
            if (bitmap != null) {
                BitmapSticker sticker = CutoutEditFragment.getStickerManager(this.this$0).createSticker(CutoutEditFragment.getEditor(this.this$0), 1, bitmap);
                sticker.getItem().name = path;
                LayerRecord record = LayerRecord.create(sticker, sticker.getId());
                CutoutEditFragment.getCutoutTemplate(this.this$0).addSticker(record);
            }
            // The source image reference and the selection are dropped after the bitmap has been
            // re-added, then the layer list is redrawn.
            CutoutEditFragment.setSourceImage(this.this$0, null);
            CutoutEditFragment.getCutoutTemplate(this.this$0).setSelected(null);
            CutoutEditFragment.getEditor(this.this$0).refreshLayers();
        } else if (isChangedState()) {
            if (CutoutEditFragment.getSavedTag(this.this$0) != null) {
                // If the holder is null, the tag is left alone but the mask and layers are still
                // restored.
                CutoutEditFragment.getSavedTag(this.this$0).tag = this.savedTag;
            }
            LayerRecord layer2 = CutoutEditFragment.getCutoutTemplate(this.this$0).layer;
            layer2.path = this.mask;
            List<LayerRecord> items = CutoutEditFragment.getCutoutTemplate(this.this$0).items;
            CutoutEditFragment.restoreLayers(this.this$0, layer2, items);
        }
        // These steps run on every path through close, including when neither branch above
        // applies. The panel leaves the canvas (the strip's item shows it again).
        CutoutEditFragment.clearSelection(this.this$0);
        CutoutEditFragment.getEditor(this.this$0).setEditMode(0);
        CutoutEditFragment.hideLoading(this.this$0);
        CutoutEditFragment.setListener(this.this$0, null);
        this.this$0.appConfig.getView().hidePrimary();
    }

    @Override
    public void onShow() {
        // Mode 2 marks a restoring session.
        this.restoring = CutoutEditFragment.getMode(this.this$0) == 2;
        if (CutoutEditFragment.getSavedTag(this.this$0) != null && CutoutEditFragment.getSavedTag(this.this$0).tag != null) {
            this.savedTag = CutoutEditFragment.getSavedTag(this.this$0).tag;
        } else {
            this.savedTag = null;
            // Without a saved tag, restoring is forced to false, so close and refresh take their
            // non-restoring paths.
            this.restoring = false;
        }
        if (!this.restoring) {
            // Outside restoring, the project layer is loaded and the template items are rebuilt
            // from the editor's layers, so a later rollback in close has them to restore.
            CutoutEditFragment.getStickerManager(this.this$0).loadLayer(CutoutEditFragment.getProject(this.this$0).getLayer());
            CutoutEditFragment.getCutoutTemplate(this.this$0).restoreItems(CutoutEditFragment.getEditor(this.this$0).getLayersList(), CutoutEditFragment.getStickerManager(this.this$0));
        }
        // The mask is recorded here so close or refresh can restore it or reapply it.
        Layer mask = CutoutEditFragment.getEditor(this.this$0).getStickerView().getBackgroundLayerMask();
        if (mask != null) {
            // The mask is stored paired with the project's render spec.
            this.mask = LayerRecord.create(mask, CutoutEditFragment.getProject(this.this$0).getRenderSpec());
        } else {
            this.mask = null;
        }
        // Reset before getBoundView, which then sets pendingItem to the current selection.
        this.changed = false;
        this.pendingItem = null;
        StickerMaterial item = getBoundView();
        if (item != null) {
            // The blur is shown while the selected item is not available.
            CutoutEditFragment.getEditor(this.this$0).setBlurryVisible(!item.isAvailable());
        }
    }

    @Override
    public void refresh() {
        CutoutEditFragment.setLoading(this.this$0, false);
        // Commit only when not restoring, something changed and the holder exists. For example,
        // savedTag null at onShow with a holder present now makes isChangedState true and commits.
        if (!this.restoring && isChangedState() && CutoutEditFragment.getSavedTag(this.this$0) != null) {
            CutoutEditFragment.setSavedTagPath(this.this$0, CutoutEditFragment.getSavedTag(this.this$0).path);
            CutoutEditFragment.getCutoutTemplate(this.this$0).layer.path = this.mask;
            RenderSpec result = CutoutEditFragment.getProject(this.this$0).getRenderSpec();
            // The layer found for the render spec is cast to CutoutSticker and is unlocked before
            // it is reloaded.
            Layer sticker = CutoutEditFragment.getStickerManager(this.this$0).findLayer(result);
            if (sticker != null) {
                CutoutSticker cutoutSticker = (CutoutSticker) sticker;
                cutoutSticker.unlock();
                cutoutSticker.reload();
            }
            // Every bitmap sticker is marked dirty, and its loader, if it has one, is reloaded and
            // then unlocked.
            for (Layer layer : CutoutEditFragment.getEditor(this.this$0).getLayersList()) {
                if (layer instanceof BitmapSticker) {
                    BitmapSticker staticSticker = (BitmapSticker) layer;
                    staticSticker.markDirty();
                    CutoutSticker loader = staticSticker.getLoader();
                    if (loader != null) {
                        loader.reload();
                        loader.unlock();
                    }
                }
            }
            // The result is built from the holder's current tag and the project's render spec, and
            // it is stored on the template before finishCutout runs.
            CutoutResult render = CutoutResult.create(CutoutEditFragment.getCutoutTemplate(this.this$0), this.this$0.getContext(), CutoutEditFragment.getEditor(this.this$0), CutoutEditFragment.getSavedTag(this.this$0).tag, CutoutEditFragment.getProject(this.this$0).getRenderSpec(), CutoutEditFragment.getStickerManager(this.this$0));
            CutoutEditFragment.getCutoutTemplate(this.this$0).setResult(render);
            CutoutEditFragment.finishCutout(this.this$0);
        } else if (this.restoring && CutoutEditFragment.getSavedTag(this.this$0) != null) {
            CutoutEditFragment.restoreSelection(this.this$0);
        }
        CutoutEditFragment.clearSelection(this.this$0);
        CutoutEditFragment.getEditor(this.this$0).setEditMode(0);
        CutoutEditFragment.setListener(this.this$0, null);
        // The panel leaves the canvas (the strip's item shows it again).
        this.this$0.appConfig.getView().hidePrimary();
    }

    /**
     * Example: a snapshot id "a" against a holder tag id "b" gives true. A holder with a null tag
     * compares null with "a" and gives true. A snapshot with no holder gives false. No snapshot
     * gives true only when a holder exists.
     */
    public final boolean isChangedState() {
        if (this.changed) {
            return true;
        }
        StickerMaterial stickerMaterial = this.savedTag;
        if (stickerMaterial == null) {
            return CutoutEditFragment.getSavedTag(this.this$0) != null;
        } else if (CutoutEditFragment.getSavedTag(this.this$0) == null) {
            return false;
        } else {
            StickerMaterial stickerMaterial2 = CutoutEditFragment.getSavedTag(this.this$0).tag;
            return !TextUtils.equals(stickerMaterial2 == null ? null : stickerMaterial2.getId(), this.savedTag.getId());
        }
    }

    @Override
    public void bindSticker(StickerMaterial cutout) {
        StickerMaterial stickerMaterial = this.pendingItem;
        // Choosing the item already pending does nothing: no ad, no state change.
        if (stickerMaterial != null && stickerMaterial.getId().equals(cutout.getId())) {
            return;
        }
        // A locked, unavailable item is stored in selectedItem and the unlock dialog is shown; the
        // flow continues in StickerUnlockedTask through listener.
        if (!cutout.isAvailable() && ImageConfig.Companion.isLocked(cutout.getId())) {
            this.selectedItem = cutout;
            CutoutEditFragment.setCutoutId(this.this$0, cutout.getId());
            CutoutEditFragment.setFunc(this.this$0, "temp_cutout");
            CutoutEditFragment.showAdDialog(this.this$0, this.listener::run);
        } else {
            // State changes only when the callback gets show true. resetState is called right
            // after showAd returns, whether or not that callback has run yet.
            CutoutEditFragment.showAd(this.this$0, cutout, show -> {
                if (show) {
                    this.changed = true;
                    this.pendingItem = cutout;
                    CutoutEditFragment.getEditor(this.this$0).setBlurryVisible(!cutout.isAvailable());
                    CutoutEditFragment.getProject(this.this$0).getItems().add(this.pendingItem);
                }
            });
            CutoutEditFragment.resetState(this.this$0);
        }
    }
}
