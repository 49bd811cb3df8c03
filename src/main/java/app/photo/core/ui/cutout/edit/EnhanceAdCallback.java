package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.common.adapter.AdCloseListener;

/**
 * Runs once the reward flow for the 22013 switch ends, and applies the pending enhance template
 * that dismiss put off.
 */
public class EnhanceAdCallback implements AdCloseListener.OnCloseCallback {
    public final U935u935u94du923u923Closure10 owner;

    public EnhanceAdCallback(U935u935u94du923u923Closure10 owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        app.resource.lock.AdCloseListener.insertResourceInBackground(String.valueOf(22013));
        // The 200 ms delay runs the apply after the ad closes. It reads pendingTemplate when the
        // delay fires, so clearing it earlier would apply null.
        CutoutEditFragment.getHandler(owner.fragment).postDelayed(() -> {
            CutoutEditFragment.getLoader(owner.fragment).handleEffect(CutoutEditFragment.getHistory(owner.fragment), CutoutEditFragment.getTemplate(owner.fragment), U935u935u94du923u923Closure10.getPendingTemplate(owner));
            CutoutEditFragment.clearEditor(owner.fragment);
            CutoutEditFragment.resetState(owner.fragment);
            CutoutEditFragment.getEditor(owner.fragment).setEditMode(0);
            U935u935u94du923u923Closure10.clearPending(owner);
            owner.fragment.appConfig.getView().hidePrimary();
        }, 200L);
    }
}
