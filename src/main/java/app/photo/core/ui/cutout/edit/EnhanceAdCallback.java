package app.photo.core.ui.cutout.edit;

import app.ads.core.common.base.reward.AdCloseListener;
import app.stats.core.reward.ads.log.AdEventLog;

/**
 * Runs once the reward flow for the 22013 switch ends, and applies the pending enhance template
 * that onCancel put off.
 */
public class EnhanceAdCallback implements AdCloseListener.SingletonHolder {
    public final U935u935u94du923u923Closure10 owner;

    public EnhanceAdCallback(U935u935u94du923u923Closure10 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        AdEventLog.recordShown(String.valueOf(22013));
        // The 200 ms delay runs the apply after the ad closes. It reads pendingTemplate when the
        // delay fires, so clearing it earlier would apply null.
        CutoutEditFragment.getHandler(owner.fragment).postDelayed(() -> {
            CutoutEditFragment.getLoader(owner.fragment).select(CutoutEditFragment.getEditSession(owner.fragment), CutoutEditFragment.getTemplate(owner.fragment), U935u935u94du923u923Closure10.getPendingTemplate(owner));
            CutoutEditFragment.clearEditor(owner.fragment);
            CutoutEditFragment.resetState(owner.fragment);
            CutoutEditFragment.getEditor(owner.fragment).setEditMode(0);
            U935u935u94du923u923Closure10.clearPending(owner);
        }, 200L);
    }
}
