/*
 * Closes the reward flow of a sticker edit session. When there is a selected item and ads are not
 * blocked, it records the item as unlocked and marks it available. In every case, 200 ms later it
 * refreshes the hosting panel.
 */
package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.cutout.edit.StickerEditSession;
import app.common.adapter.AdPreviewFlags;
import app.pager.PhotoGridFragment;
import app.pager.PhotoTabFragment;
import app.res.drawables.AdTotalControl;

public class ReleaseTask implements AdPreviewFlags.OnCloseCallback {
    public final StickerEditSession owner;

    public ReleaseTask(StickerEditSession owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        // The unlock record and availability steps run only when there is a selected item and ads
        // are not blocked.
        if (StickerEditSession.getSelectedItem(owner) != null && !AdTotalControl.isBlocked()) {
            app.resource.lock.UnlockedResourceStore.insertResourceInBackground(StickerEditSession.getSelectedItem(owner).getId());
            StickerEditSession.getSelectedItem(owner).setAvailable(true);
        }

        // Refresh the hosting page shortly afterwards
        CutoutEditFragment.getHandler(owner.fragment).postDelayed(() -> {
            // The two type checks are independent. A panel that is neither type is not refreshed.
            if (StickerEditSession.getPanel(owner) instanceof PhotoGridFragment) {
                ((PhotoGridFragment) StickerEditSession.getPanel(owner)).refreshCurrent();
            }

            if (StickerEditSession.getPanel(owner) instanceof PhotoTabFragment) {
                ((PhotoTabFragment) StickerEditSession.getPanel(owner)).refreshCurrentFragment();
            }

        }, 200L);
    }
}
