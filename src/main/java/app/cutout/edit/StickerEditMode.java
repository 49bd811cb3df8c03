/*
 * Runs one effect-sticker editing session on the cutout editor through the ShowListener callbacks.
 * onShow switches the editor to mode 4 and snapshots the current effects sticker's key, blend and
 * matrix. onItemClick, onRequest and onClear then change the loaded key and blend, onConfirm
 * records the outcome in history, and close undoes it. isBlendChanged compares the working fields
 * against the snapshot, and clearState wipes the keys and blends after either exit, so onShow must
 * run first in each session.
 */
package app.cutout.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.text.TextUtils;

import app.common.adapter.AdPreviewFlags;
import app.blend.ui.dialog.BlendParams;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.ui.view.ShowListener;
import app.promo.ui.tab.model.PromoItem;
import material.model.StickerMaterial;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.ui.widget.panel.BasePanel;
import app.photo.core.ui.cutout.edit.StickerAdCallback;

public class StickerEditMode implements ShowListener {

    /**
     * Working blend for the session: taken from the sticker in onShow, replaced by onRequest, and
     * given the SCREEN default by onItemClick when still null.
     */
    public BlendParams blendParams;
    public CutoutSticker editingSticker;
    public Matrix initialMatrix;
    /**
     * Material id now on the canvas, null after onClear; originalKey is the id at entry, and the
     * two are compared with TextUtils.equals, which treats two nulls as equal.
     */
    public String loadedKey;
    public String originalKey;
    public BasePanel panel;
    public String pendingPath;
    /**
     * Blend the sticker had at entry, null when it had none; close restores it and isBlendChanged
     * compares against it.
     */
    public BlendParams initialBlend;
    public final CutoutEditFragment fragment;
    public AdPreviewFlags.OnCloseCallback loadCallback;

    public StickerEditMode(CutoutEditFragment fragment) {
        this.fragment = fragment;
        loadedKey = null;
        originalKey = null;
        // Built once here but only registered with the fragment in bind.
        loadCallback = new StickerAdCallback(this);
    }

    // Accessors used by the load callback.
    public static BasePanel getPanel(StickerEditMode mode) {
        return mode.panel;
    }

    public static String getPendingPath(StickerEditMode mode) {
        return mode.pendingPath;
    }

    @Override
    public void close() {
        // Cancelling with a sticker that existed at entry restores its key, blend and position;
        // with none at entry, the effect added during this session is dropped (the cut stays).
        if (editingSticker != null) {
            StickerMaterial info = CutoutEditFragment.getStickerMap(fragment).get(originalKey);
            // initialBlend is set only when the original sticker had a blend, so a sticker that
            // had none is restored only when this session changed it.
            if (initialBlend != null || isBlendChanged()) {
                applySticker(info, initialBlend, true, initialMatrix);
            }
        } else {
            onClear();
        }

        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        if (CutoutEditFragment.getEditor(fragment).getHandingLayer() != null) {
            BasePanel p = CutoutEditFragment.getLayerManager(fragment)
                    .getLayerPanel(CutoutEditFragment.getEditor(fragment).getHandingLayer());
            if (p != null) {
                CutoutEditFragment.showPanel(fragment, p);
            }
        }
        CutoutEditFragment.resetState(fragment);
        clearState();
        CutoutEditFragment.setControlsEnabled(fragment, true);
        // The panel leaves the canvas; the strip's effect item shows it again.
        fragment.appConfig.getView().hidePrimary();
    }

    @Override
    public String getTitle() {
        // Reads the editor's sticker live rather than editingSticker, so the title follows picks
        // made during the session.
        CutoutSticker sticker = CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker();
        if (sticker != null) {
            return sticker.getItem().materialId;
        }
        return null;
    }

    @Override
    public BlendParams getParams() {
        // Hands out initialBlend through copy(), or null when onShow captured no blend.
        return initialBlend == null ? null : initialBlend.copy();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onShow() {
        // Mode 4 is set before the sticker is read; close and onConfirm put mode 0 back.
        CutoutEditFragment.getEditor(fragment).setEditMode(4);
        CutoutEditFragment.getEditor(fragment).clearSelection();
        editingSticker = CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker();
        if (editingSticker != null) {
            initialMatrix = new Matrix(editingSticker.getMatrix());
            PromoItem item = editingSticker.getItem();
            item.selected = false;
            // Both keys start equal, so isBlendChanged reports no change until a pick, clear or
            // blend request.
            originalKey = loadedKey = item.materialId;
            if (item.blendParams != null) {
                initialBlend = item.blendParams.copy();
                blendParams = item.blendParams.copy();
            }
        }
    }

    @Override
    public void onRequest(BlendParams params) {
        blendParams = params;
        CutoutSticker sticker = CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.getItem().blendParams = params;
        }
        // refreshLayers is handed to post rather than called directly, while applyBlend below runs
        // at once.
        CutoutEditFragment.getEditor(fragment).post(() -> {
            CutoutEditFragment.getEditor(fragment).refreshLayers();
        });
        CutoutEditFragment.getEditor(fragment).applyBlend(params, CutoutEditFragment.getTemplate(fragment));
    }

    @Override
    public void onConfirm() {
        CutoutEditFragment.resetState(fragment);
        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        if (CutoutEditFragment.getEditor(fragment).getHandingLayer() != null) {
            BasePanel p = CutoutEditFragment.getLayerManager(fragment)
                    .getLayerPanel(CutoutEditFragment.getEditor(fragment).getHandingLayer());
            if (p != null) {
                CutoutEditFragment.showPanel(fragment, p);
            }
        }
        // The sticker read here, before clearEditor, is the one the kind 0 request below uses.
        CutoutSticker sticker = CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.getItem().selected = true;
        }

        CutoutEditFragment.getMessageOverlay(fragment).hide();

        CutoutEditFragment.clearEditor(fragment);

        // With no change, no history entry is pushed and controls are left as they are.
        if (isBlendChanged()) {
            EditRequestBuilder request;
            // No sticker at entry gives kind 1 with the sticker read again after clearEditor; a
            // sticker at entry that was cleared gives kind 2 with the sticker captured in onShow;
            // otherwise kind 0.
            if (originalKey == null) {
                sticker = CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker();
                request = EditRequestBuilder.create(CutoutEditFragment.getHistory(fragment), sticker, CutoutEditFragment.getTemplate(fragment), 1);
                CutoutEditFragment.getHistory(fragment).push(request);
            } else if (loadedKey == null) {
                request = EditRequestBuilder.create(CutoutEditFragment.getHistory(fragment), editingSticker, CutoutEditFragment.getTemplate(fragment), 2);
                CutoutEditFragment.getHistory(fragment).push(request);
            } else {
                request = EditRequestBuilder.create(CutoutEditFragment.getHistory(fragment), sticker, CutoutEditFragment.getTemplate(fragment), 0);
                CutoutEditFragment.getHistory(fragment).push(request);
            }
            CutoutEditFragment.setControlsEnabled(fragment, true);
        }

        clearState();
        // The panel leaves the canvas; the strip's effect item shows it again.
        fragment.appConfig.getView().hidePrimary();
    }

    @Override
    public void onItemClick(StickerMaterial info) {
        fragment.selectInfo(info);

        // The blend survives across picks, so a second material keeps the first one's blend; only
        // the first pick in a session without a blend gets SCREEN, stored as its enum ordinal.
        if (blendParams == null) {
            blendParams = new BlendParams();
            blendParams.blendIndex = PorterDuff.Mode.SCREEN.ordinal();
        }

        // Not forced, so clicking the loaded material changes nothing on the canvas, yet the
        // default blend set above makes isBlendChanged true. Example: entry key a with no blend,
        // click a again: keys equal, initialBlend null, blendParams non-null, so true.
        applySticker(info, blendParams, false, null);
    }

    @Override
    public void onClear() {
        // Read before clearStickers so its layer panel can still be looked up for removal.
        CutoutSticker effect = CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker();
        CutoutEditFragment.getEditor(fragment).clearStickers();
        CutoutEditFragment.getLayerManager(fragment).removePanel(CutoutEditFragment.getLayerManager(fragment).getLayerPanel(effect));
        // With a sticker at entry, this null key makes isBlendChanged report a change and
        // onConfirm push kind 2.
        loadedKey = null;
    }

    public final void applySticker(StickerMaterial info, BlendParams params, boolean force, Matrix matrix) {
        // force skips the same-key check so close can re-add the original even while its id is
        // loaded. If decoding returns null, nothing changes, loadedKey included.
        if (force || !TextUtils.equals(loadedKey, info.getId())) {
            Bitmap bitmap = Layer.decodeBitmap(info.getFilePath());
            if (bitmap != null) {
                fragment.selectInfo(info);
                loadedKey = info.getId();
                PromoItem item = new PromoItem();
                item.type = 6;
                item.subtitle = info.getFilePath();
                item.materialId = info.getId();
                CutoutSticker sticker = new CutoutSticker(item, bitmap);
                sticker.updateMatrix();
                sticker.setLayerType(3);
                // The item holds the passed blend object itself, so in onItemClick it is the same
                // object as the blendParams field.
                sticker.getItem().blendParams = params;
                CutoutEditFragment.getEditor(fragment).addLayer(sticker);
                // The restore matrix goes onto the editor's current effects sticker after the add,
                // which is then selected; new picks pass null and keep the placement from
                // updateMatrix.
                if (matrix != null) {
                    CutoutSticker current = CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker();
                    current.setTransform(matrix);
                    CutoutEditFragment.getEditor(fragment).getStickerView().selectSticker(current);
                }
                CutoutEditFragment.getLayerManager(fragment).placeLayerNow(sticker, 21500);
            }
        }
    }

    @Override
    public void bind(String imagePath, BasePanel panel) {
        // Stores what the load callback later reads through getPanel and getPendingPath, then
        // installs that callback on the fragment.
        this.panel = panel;
        pendingPath = imagePath;
        CutoutEditFragment.setListener(fragment, loadCallback);
    }

    public final boolean isBlendChanged() {
        // A different key counts as a change whatever the blends are.
        if (!TextUtils.equals(originalKey, loadedKey)) {
            return true;
        }
        // With no entry blend any working blend counts; otherwise equals decides, so a request
        // that brings back the entry values reports no change.
        if (initialBlend != null) {
            return !initialBlend.equals(blendParams);
        } else {
            return blendParams != null;
        }
    }

    public final void clearState() {
        // Only keys and blends are reset; editingSticker is overwritten by the next onShow, while
        // initialMatrix, panel and pendingPath keep their values.
        blendParams = null;
        loadedKey = null;
        originalKey = null;
        initialBlend = null;
    }
}
