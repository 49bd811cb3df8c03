package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.common.adapter.AdPreviewFlags;
import com.reward.sdk.core.common.config.RewardConfig;
import app.blend.ui.dialog.BlendParams;
import app.ui.view.FileCache;
import app.ui.view.Loader;
import app.common.util.editor.layer.item.Layer;

/**
 * Blend-template loader for the cutout editor. pendingTemplate holds the working copy between
 * reset and dismiss or close, and is null outside that window.
 */
public class CutoutBlendTool implements Loader {
    public BlendParams pendingTemplate;
    public AdPreviewFlags.OnCloseCallback listener;
    public final CutoutEditFragment fragment;

    public CutoutBlendTool(CutoutEditFragment fragment) {
        this.fragment = fragment;
        this.listener = new EnhanceAdCallback(this);
    }

    public static void clearPending(CutoutBlendTool closure) {
        closure.resetPending();
    }

    public static BlendParams getPendingTemplate(CutoutBlendTool closure) {
        return closure.pendingTemplate;
    }

    @Override
    public void refresh() {
        FileCache.init(this);
    }

    @Override
    public void dismiss() {
        // When the 22013 switch is on, applying the template waits for the reward dialog, and
        // EnhanceAdCallback does the same steps afterwards. Otherwise they run at once here.
        if (RewardConfig.INSTANCE.needsReward(String.valueOf(22013))) {
            CutoutEditFragment.setCutoutId(fragment, String.valueOf(22013));
            CutoutEditFragment.setFunc(fragment, "func_enhance");
            CutoutEditFragment.showAdDialog(fragment, listener);
        } else {
            // pendingTemplate is read before resetPending clears it, so this select must stay
            // ahead of that call.
            CutoutEditFragment.getLoader(fragment).handleEffect(CutoutEditFragment.getHistory(fragment), CutoutEditFragment.getTemplate(fragment), pendingTemplate);
            CutoutEditFragment.clearEditor(fragment);
            CutoutEditFragment.resetState(fragment);
            CutoutEditFragment.getEditor(fragment).setEditMode(0);
            resetPending();
            // The panel goes from over the canvas (the cut's menu shows it again).
            fragment.appConfig.getView().hidePrimary();
        }
    }

    @Override
    public void close() {
        // Close discards the change with unload, not select, so the pending template is never
        // applied here.
        CutoutEditFragment.getLoader(fragment).syncItem(CutoutEditFragment.getTemplate(fragment), false);
        CutoutEditFragment.resetState(fragment);
        CutoutEditFragment.getEditor(fragment).setEditMode(0);
        resetPending();
        fragment.appConfig.getView().hidePrimary();
    }

    public final void resetPending() {
        pendingTemplate = null;
    }

    @Override
    public void load(BlendParams assetTemplate) {
        // The loader receives the same object held as pending, so later edits to it are seen by
        // both.
        pendingTemplate = assetTemplate;
        CutoutEditFragment.getLoader(fragment).applyBlend(assetTemplate, CutoutEditFragment.getTemplate(fragment));
    }

    @Override
    public void reset() {
        CutoutEditFragment.getLayerManager(fragment).prepareTempData(CutoutEditFragment.getTemplate(fragment));
        CutoutEditFragment.getLoader(fragment).bind(CutoutEditFragment.getEditor(fragment), CutoutEditFragment.getLayerManager(fragment));
        // A copy is taken when there is a handing template, so editing pendingTemplate leaves the
        // layer's own snapshot untouched.
        BlendParams template = this.getBlendParams();
        pendingTemplate = template;
        if (template != null) {
            pendingTemplate = pendingTemplate.copy();
        } else {
            pendingTemplate = new BlendParams();
        }

    }

    @Override
    public BlendParams getBlendParams() {
        // The layer of the panel's item: reset's bind has let the canvas's selection go.
        Layer layer = CutoutEditFragment.getLayerManager(this.fragment).findLayerForItem(CutoutEditFragment.getTemplate(this.fragment));
        // With no such layer a fresh BlendParams is returned, so this never returns null and
        // the else branch in reset is not reached by this path.
        return layer != null ? layer.getItem().blendParams : new BlendParams();
    }

}
