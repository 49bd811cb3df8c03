/*
 * After a 200 ms delay, applies the enhance template that CutoutBlendTool holds. It runs the same
 * steps as the non-reward branch of dismiss, after queuing an unlock record.
 */
package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.common.adapter.AdPreviewFlags;

/**
 * Runs once the reward flow for the 22013 switch ends, and applies the pending enhance template
 * that dismiss put off.
 */
public class EnhanceAdCallback implements AdPreviewFlags.OnCloseCallback {
    public final CutoutBlendTool owner;

    public EnhanceAdCallback(CutoutBlendTool owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        app.resource.lock.UnlockedResourceStore.insertResourceInBackground(String.valueOf(22013));
        CutoutEditFragment.getHandler(owner.fragment).postDelayed(() -> {
            // handleEffect reads the pending template before clearPending nulls it, so these two
            // steps must keep this order.
            CutoutEditFragment.getLoader(owner.fragment).handleEffect(CutoutEditFragment.getHistory(owner.fragment), CutoutEditFragment.getTemplate(owner.fragment), CutoutBlendTool.getPendingTemplate(owner));
            CutoutEditFragment.clearEditor(owner.fragment);
            CutoutEditFragment.resetState(owner.fragment);
            CutoutEditFragment.getEditor(owner.fragment).setEditMode(0);
            CutoutBlendTool.clearPending(owner);
            owner.fragment.appConfig.getView().hidePrimary();
        }, 200L);
    }
}
