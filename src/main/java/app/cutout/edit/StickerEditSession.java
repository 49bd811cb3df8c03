/*
 * Tracks one background or sticker edit pass inside the cutout fragment. setPosition(0) snapshots
 * the editor's background bitmap, visibility flag, background element and mask. applySticker
 * routes a chosen item by type and tab index, and loadCutoutBitmap puts a loaded bitmap on the
 * canvas and marks a pending result. onFinish commits that result to the fragment's history, while
 * close restores the snapshot. Both then leave edit mode and detach the session from the fragment.
 * refresh loads a feed through CutoutHelper and passes the returned item into loadCutoutBitmap.
 */
package app.cutout.edit;

import android.graphics.Bitmap;

import com.normetra.cameraorpcts.R;

import app.ui.widget.panel.BasePanel;
import app.common.core.toast.ToastUtil;
import app.common.adapter.AdPreviewFlags;
import app.promo.ui.tab.model.PromoItem;
import material.model.StickerMaterial;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.ui.view.Session;
import app.ui.view.PagerHelper;
import app.sticker.edit.ThumbnailLoader;
import app.sticker.edit.CutoutHelper;
import app.view.ad.item.overlay.render.RenderItem;
import app.pager.PhotoGridFragment;
import app.photo.core.ui.cutout.edit.ReleaseTask;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.pager.PhotoTabFragment;
import app.cutout.edit.StickerElement;
import app.cutout.core.ui.model.StickerInfo;
import app.beauty.core.media.util.FileUtils;

/**
 * 贴纸编辑会话，管理贴纸的选择、加载和编辑流程。
 */
public class StickerEditSession implements Session {
    public final CutoutEditFragment fragment;

    /**
     * Set by setPosition. Only state 0 takes a snapshot and lets onFinish or close act on a loaded
     * result.
     */
    public int state;
    /**
     * Background bitmap captured in setPosition(0). close puts it back when restoreLayer is true,
     * and both onFinish and close clear it.
     */
    public Bitmap backgroundBitmap;
    /**
     * Whether the background was shown at snapshot time. close restores the saved bitmap and
     * element when true, and switches to a transparent background when false.
     */
    public boolean restoreLayer;
    /**
     * Built by loadCutoutBitmap with its cutout id. onFinish applies it to the fragment if it is
     * non-null.
     */
    public StickerInfo pendingResult;
    /**
     * Item whose bitmap last loaded. It is set in the same callback that sets hasResult, so
     * onFinish can use its id whenever hasResult is true.
     */
    public StickerMaterial lastItem;
    /**
     * Copy of the background element taken at snapshot time, restored by close.
     */
    public PromoItem savedElement;
    /**
     * True only after a bitmap load succeeds. Every setPosition call resets it to false.
     */
    public boolean hasResult = false;
    /**
     * Background mask layer captured at snapshot time. loadCutoutBitmap makes it visible, close
     * hides and reattaches it, and onFinish turns it into the history mask.
     */
    public BitmapSticker backgroundMask = null;
    public StickerMaterial selectedItem = null;
    public BasePanel panel;
    /**
     * Registered as the fragment's listener on every bindPanel call.
     */
    public AdPreviewFlags.OnCloseCallback delayedStarter = new ReleaseTask(this);

    public StickerEditSession(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    // 供其他类读取当前面板
    public static BasePanel getPanel(StickerEditSession session) {
        return session.panel;
    }

    // 供其他类读取当前选中的贴纸
    public static StickerMaterial getSelectedItem(StickerEditSession session) {
        return session.selectedItem;
    }

    @Override
    public void onFinish() {
        CutoutEditFragment.setPageOffset(fragment, 0, 0);
        // Commits only when a bitmap loaded after the last setPosition call and the session is in
        // state 0.
        if (hasResult && state == 0) {
            StickerInfo result = pendingResult;
            if (result != null) {
                CutoutEditFragment.applyResult(fragment, result);
            }
            CutoutEditFragment.getEditor(fragment).enableEditing();
            // The old background element is made fully transparent, and a new element is created
            // from lastItem's id and bound to it.
            CutoutEditFragment.getEditor(fragment).getBackgroundLayerElement().opacity = 0;
            PromoItem item = CutoutEditFragment.getEditor(fragment).createBackgroundElement(lastItem.getId());
            item.bindSticker(lastItem);

            RenderItem renderItem = null;
            // With a captured mask, a render item is built from it and the current panel's item,
            // and the mask is detached from the sticker view. Without one, the history mask is set
            // to null.
            if (backgroundMask != null) {
                renderItem = RenderItem.fromLayer(backgroundMask, panel != null ? panel.getItem() : null);
                CutoutEditFragment.getEditor(fragment).getStickerView().setBackgroundLayerMask(null);
            }
            CutoutEditFragment.getHistory(fragment).renderSpec.mask = renderItem;
            // The promo element is wrapped for the history, pushed as one step, and the stickers
            // are then redrawn.
            EditRequestBuilder stickerItem = EditRequestBuilder.forPromo(CutoutEditFragment.getHistory(fragment), item);
            CutoutEditFragment.getHistory(fragment).push(stickerItem);
            CutoutEditFragment.getEditor(fragment).invalidateStickers();
        }
        // Runs on every path, whether or not a result was committed, so the fragment always leaves
        // edit mode and drops this session, and the panel goes from over the canvas.
        fragment.appConfig.getView().hidePrimary();
        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        CutoutEditFragment.resetState(fragment);
        CutoutEditFragment.setEditSession(fragment, null);
        backgroundBitmap = null;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void close() {
        CutoutEditFragment.setPageOffset(fragment, 0, 0);
        // Reverts the canvas to the snapshot only when a result was loaded in state 0. Otherwise
        // the teardown alone runs.
        if (hasResult && state == 0) {
            if (restoreLayer) {
                CutoutEditFragment.getEditor(fragment).setBitmap(backgroundBitmap);
                CutoutEditFragment.getEditor(fragment).setBackgroundLayerElement(savedElement);
            } else {
                CutoutEditFragment.getEditor(fragment).setTransparentBackground();
            }
            // Reverses loadCutoutBitmap, which made the mask visible.
            if (backgroundMask != null) {
                backgroundMask.setVisible(false);
                CutoutEditFragment.getEditor(fragment).getStickerView().setBackgroundLayerMask(backgroundMask);
            }
            CutoutEditFragment.getEditor(fragment).refreshLayers();
        }
        backgroundBitmap = null;
        fragment.appConfig.getView().hidePrimary();
        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        CutoutEditFragment.resetState(fragment);
        CutoutEditFragment.setEditSession(fragment, null);
    }

    @Override
    public void setOpacity(int position, float offset, int offsetPixels) {
        CutoutEditFragment.setPageOffset(fragment, offset, offsetPixels);
    }

    @Override
    public void applySticker(StickerMaterial item, int type, int tabIndex) {
        // In state 0, choosing the item whose path equals the last loaded key does nothing.
        // setPosition(0) clears that key and loadCutoutBitmap sets it.
        if (state == 0 && CutoutEditFragment.getLastKey(fragment) != null && CutoutEditFragment.getLastKey(fragment).equals(item.getFilePath())) {
            return;
        }
        int folder;
        // Types 1 to 3 branch on the tab: 13 selects the item and 16 passes straight on, and both
        // then continue below. Tab 15 opens editor mode 1 directly, and any other tab returns.
        // Types other than 0 to 4 do nothing.
        switch (type) {
            case 1:
            case 2:
            case 3:
                if (tabIndex != 13) {
                    if (tabIndex != 15) {
                        if (tabIndex != 16) {
                            return;
                        }
                    } else {
                        // Capped at 15 stickers. With 15 already on the view, a toast formatted
                        // with 15 is shown and nothing opens.
                        if (CutoutEditFragment.getEditor(fragment).getStickerView().getStickerCount() >= 15) {
                            String format = String.format(CutoutEditFragment.getHostContext(fragment).getResources().getString(R.string.a2e), 15);
                            ToastUtil.show(CutoutEditFragment.getHostContext(fragment), format);
                            return;
                        }
                        fragment.openEditor(item.getFilePath(), 1);
                        return;
                    }
                } else {
                    fragment.selectInfo(item);
                }
                // When the fragment has a delayed task, the item is reported with its path and id,
                // and the session closes instead of loading a layer.
                if (CutoutEditFragment.getDelayedTask(fragment) != null) {
                    CutoutEditFragment.report(fragment, CutoutEditFragment.getDelayedTask(fragment), item.getFilePath(), item.getId());
                    close();
                    return;
                } else {
                    if (CutoutEditFragment.getEditor(fragment).getStickerView().getStickerCount() >= 15) {
                        String format2 = String.format(CutoutEditFragment.getHostContext(fragment).getResources().getString(R.string.a2e), 15);
                        ToastUtil.show(CutoutEditFragment.getHostContext(fragment), format2);
                        return;
                    }
                    // Tab 13 loads into folder 0 and tab 16 into folder 4. Controls are re-enabled
                    // once the async load completes.
                    folder = tabIndex == 13 ? 0 : 4;
                    CutoutEditFragment.getLayerManager(fragment).loadLayerAsync(item, CutoutEditFragment.getEditor(fragment), folder, () -> CutoutEditFragment.setControlsEnabled(fragment, true));
                }
                break;
            case 4:
                String path = item.getFilePath();
                // Paths under the tagged Sticker folder, or any pick from a grid panel in mode 4,
                // are added as stickers directly, reported with an empty id, and the session
                // closes. Other paths leave edit mode and open editor mode 6.
                if (path.startsWith(FileUtils.tag("/Sticker/"))) {
                    fragment.addStickerFromFile(path);
                    CutoutEditFragment.report(fragment, CutoutEditFragment.getDelayedTask(fragment), path, "");
                    close();
                } else if (panel instanceof PhotoGridFragment && ((PhotoGridFragment) panel).mode == 4) {
                    fragment.addStickerFromFile(path);
                    CutoutEditFragment.report(fragment, CutoutEditFragment.getDelayedTask(fragment), path, "");
                    close();
                } else {
                    CutoutEditFragment.setPageOffset(fragment, 0, 0);
                    CutoutEditFragment.getEditor(fragment).setEditMode(0);
                    fragment.openEditor(path, 6);
                }
                break;
            case 0:
                // Cutout id is "3" only when tabIndex is 14, and "1" for every other tab,
                // including 10.
                loadCutoutBitmap(tabIndex != 10 && tabIndex == 14 ? "3" : "1", item);
                break;
        }
    }

    public final void loadCutoutBitmap(String cutoutId, StickerMaterial item) {
        // The bitmap loads asynchronously. A null bitmap changes nothing, so hasResult stays false
        // and onFinish commits nothing.
        ThumbnailLoader.loadScreenSized(CutoutEditFragment.getHostContext(fragment), item.getFilePath(), (bitmap) -> {
            if (bitmap != null) {
                if (backgroundMask != null) {
                    backgroundMask.setVisible(true);
                    CutoutEditFragment.getEditor(fragment).getStickerView().setBackgroundLayerMask(backgroundMask);
                }
                // Clears the filter, badge, shape, adjust and blur settings from the background
                // element, so earlier settings are not carried onto the new bitmap.
                CutoutEditFragment.getEditor(fragment).getBackgroundLayerElement().filterItem = null;
                CutoutEditFragment.getEditor(fragment).getBackgroundLayerElement().badge = null;
                CutoutEditFragment.getEditor(fragment).getBackgroundLayerElement().shape = null;
                CutoutEditFragment.getEditor(fragment).getBackgroundLayerElement().adjustItem = null;
                CutoutEditFragment.getEditor(fragment).getBackgroundLayerElement().blurMask = false;

                CutoutEditFragment.getEditor(fragment).setBitmap(bitmap);
                lastItem = item;
                CutoutEditFragment.getEditor(fragment).invalidateStickers();
                CutoutEditFragment.getEditor(fragment).refreshLayers();
                // Recording the path lets applySticker skip a repeat selection of the same item.
                CutoutEditFragment.setLastKey(fragment, item.getFilePath());

                fragment.selectInfo(item);
                // The pending result and flag are set last, after the canvas is updated.
                pendingResult = new StickerInfo(cutoutId, item);
                hasResult = true;
            }
        });
    }

    @Override
    public void bindPanel(StickerMaterial item, BasePanel panel) {
        // Stored even when null. The cutout id and function tag are set only for a non-null item.
        selectedItem = item;
        if (item != null) {
            CutoutEditFragment.setCutoutId(fragment, item.getId());
            // Checks the panel passed to this call, before this.panel is replaced.
            if (panel instanceof PhotoGridFragment) {
                CutoutEditFragment.setFunc(fragment, "bg_cutout");
            }
            if (panel instanceof PhotoTabFragment) {
                CutoutEditFragment.setFunc(fragment, "sticker_cutout");
            }
        }
        this.panel = panel;
        // Installs delayedStarter as the fragment's listener each time a panel is bound.
        CutoutEditFragment.setListener(fragment, delayedStarter);
    }

    @Override
    public void setTab(int index) {
        PagerHelper.apply(this, index);
    }

    @Override
    public void setPosition(int state) {
        this.state = state;
        // hasResult is reset on every call, but the snapshot is taken only for state 0. Any
        // position change therefore drops a loaded result from being committed or reverted.
        if (state == 0) {
            CutoutEditFragment.setLastKey(fragment, null);
            backgroundBitmap = CutoutEditFragment.getEditor(fragment).getBackgroundBitmap();
            restoreLayer = CutoutEditFragment.getEditor(fragment).isShowBackground();
            pendingResult = null;
            lastItem = null;
            savedElement = CutoutEditFragment.getEditor(fragment).getBackgroundLayerElement().copy();
            Layer layerMask = CutoutEditFragment.getEditor(fragment).getStickerView().getBackgroundLayerMask();
            // The captured mask is kept so close can reattach it and onFinish can turn it into the
            // history mask.
            if (layerMask != null) {
                backgroundMask = (BitmapSticker) layerMask;
            } else {
                backgroundMask = null;
            }
        }
        hasResult = false;
    }

    @Override
    public void refresh() {
        // Loading is shown and controls are disabled until the CutoutHelper listener fires.
        CutoutEditFragment.setLoading(fragment, true);
        CutoutEditFragment.setControlsEnabled(fragment, false);
        // The listener runs once: it restores controls, unregisters itself and resets the helper
        // before using the item. Code 3 also shows a toast, and a null item stops there.
        CutoutHelper.setListener((code, id, item) -> {
            if (code == 3) {
                ToastUtil.showMessage(CutoutEditFragment.getHostContext(fragment), R.string.amt);
            }
            CutoutEditFragment.setLoading(fragment, false);
            CutoutEditFragment.setControlsEnabled(fragment, true);
            CutoutHelper.setListener(null);
            CutoutHelper.resetState();
            if (item == null) return;
            // A feed item loads with cutout id "1". The result callback, when set, then receives
            // the listener's id and the item's id.
            loadCutoutBitmap("1", item);
            StickerElement callback = CutoutEditFragment.getResultCallback(fragment);
            if (callback == null) return;
            callback.onResult(id, item.getId());
        });
        CutoutHelper.loadFeed(CutoutEditFragment.getHostContext(fragment));
    }
}
