package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.common.adapter.AdCloseListener;
import app.res.drawables.AdSwitch2;

public class TemplateAdCallback implements AdCloseListener.OnCloseCallback {
    public final U935u935u94du923u923Closure13 owner;

    public TemplateAdCallback(U935u935u94du923u923Closure13 owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        // Acts only when something is pending. If nothing is pending, the reward ending changes
        // nothing.
        if (CutoutEditFragment.isAdReady(owner.fragment)) {
            if (U935u935u94du923u923Closure13.getPending(owner) != null) {
                // The pending material is marked loaded before the check, so the check sees it as
                // loaded.
                U935u935u94du923u923Closure13.getPending(owner).setAvailable(true);
                CutoutEditFragment.checkAd(owner.fragment, U935u935u94du923u923Closure13.getPending(owner), c -> {
                    if (c) {
                        if (CutoutEditFragment.getBackHandler(owner.fragment) != null) {
                            CutoutEditFragment.getBackHandler(owner.fragment).setCurrentTemplate(U935u935u94du923u923Closure13.getPending(owner));
                        }

                        U935u935u94du923u923Closure13.setSelected(owner, U935u935u94du923u923Closure13.getPending(owner));
                        CutoutEditFragment.getHistory(owner.fragment).setCurrentEdit(U935u935u94du923u923Closure13.getPending(owner));
                    }
                });
                CutoutEditFragment.resetPosition(owner.fragment);
            }
        } else if (U935u935u94du923u923Closure13.getPending(owner) != null) {
            // With AdSwitch2 off, the material is logged as shown and made visible before the
            // check.
            if (!AdSwitch2.isBlocked()) {
                app.resource.lock.AdCloseListener.insertResourceInBackground(U935u935u94du923u923Closure13.getPending(owner).getId());
                U935u935u94du923u923Closure13.getPending(owner).setAvailable(true);
            }
            CutoutEditFragment.checkAd(owner.fragment, U935u935u94du923u923Closure13.getPending(owner), c -> {
                if (c) {
                    if (CutoutEditFragment.getBackHandler(owner.fragment) != null) {
                        // This passes the old selected value to the back handler, not pending,
                        // unlike the ad-ready branch above.
                        CutoutEditFragment.getBackHandler(owner.fragment).setCurrentTemplate(U935u935u94du923u923Closure13.getSelected(owner));
                    }

                    U935u935u94du923u923Closure13.setSelected(owner, U935u935u94du923u923Closure13.getPending(owner));
                    CutoutEditFragment.getHistory(owner.fragment).setCurrentEdit(U935u935u94du923u923Closure13.getPending(owner));
                }
            });
            CutoutEditFragment.resetPosition(owner.fragment);
        }

    }
}
