/*
 * Applies the template that CutoutTemplatePage parked in pending when its ad or reward dialog
 * closes. If pending is null, nothing happens, and resetPosition is skipped too. On a true check
 * result, the template goes to the back handler, to selected and to history's current edit, in
 * that order.
 */
package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.common.adapter.AdPreviewFlags;
import app.res.drawables.AdTotalControl;

public class TemplateAdCallback implements AdPreviewFlags.OnCloseCallback {
    public final CutoutTemplatePage owner;

    public TemplateAdCallback(CutoutTemplatePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        // In the ad-ready path, pending is marked available without any unlock record and whatever
        // AdTotalControl says.
        if (CutoutEditFragment.isAdReady(owner.fragment)) {
            if (CutoutTemplatePage.getPending(owner) != null) {
                CutoutTemplatePage.getPending(owner).setAvailable(true);
                CutoutEditFragment.checkAd(owner.fragment, CutoutTemplatePage.getPending(owner), c -> {
                    if (c) {
                        if (CutoutEditFragment.getBackHandler(owner.fragment) != null) {
                            CutoutEditFragment.getBackHandler(owner.fragment).setCurrentTemplate(CutoutTemplatePage.getPending(owner));
                        }

                        CutoutTemplatePage.setSelected(owner, CutoutTemplatePage.getPending(owner));
                        CutoutEditFragment.getHistory(owner.fragment).setCurrentEdit(CutoutTemplatePage.getPending(owner));
                    }
                });
                CutoutEditFragment.resetPosition(owner.fragment);
            }
        } else if (CutoutTemplatePage.getPending(owner) != null) {
            // With AdTotalControl off, the material is logged as shown and made visible before the
            // check.
            if (!AdTotalControl.isBlocked()) {
                // The unlock record is queued in the background before the check runs.
                app.resource.lock.UnlockedResourceStore.insertResourceInBackground(CutoutTemplatePage.getPending(owner).getId());
                CutoutTemplatePage.getPending(owner).setAvailable(true);
            }
            // The check runs even when ads are blocked. In that case this callback never marks
            // pending as available.
            CutoutEditFragment.checkAd(owner.fragment, CutoutTemplatePage.getPending(owner), c -> {
                if (c) {
                    if (CutoutEditFragment.getBackHandler(owner.fragment) != null) {
                        // This passes the pending value to the back handler, as in the ad-ready
                        // branch above.
                        CutoutEditFragment.getBackHandler(owner.fragment).setCurrentTemplate(CutoutTemplatePage.getPending(owner));
                    }

                    CutoutTemplatePage.setSelected(owner, CutoutTemplatePage.getPending(owner));
                    CutoutEditFragment.getHistory(owner.fragment).setCurrentEdit(CutoutTemplatePage.getPending(owner));
                }
            });
            // Called right after checkAd, whatever c turns out to be, just as in the ad-ready
            // path.
            CutoutEditFragment.resetPosition(owner.fragment);
        }

    }
}
