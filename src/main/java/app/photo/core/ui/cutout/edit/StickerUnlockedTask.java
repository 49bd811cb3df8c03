/*
 * Continues the locked path of bindSticker after the unlock dialog. It records the waiting item as
 * unlocked and then applies it as the show callback in bindSticker does, working through the
 * session's static accessors.
 */
package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.res.drawables.AdTotalControl;
import app.resource.lock.UnlockedResourceStore;

/**
 * Runs when the unlock dialog opened by bindSticker completes; it acts on the item stored in
 * selectedItem, and does nothing if that is null.
 */
public class StickerUnlockedTask implements Runnable {
    public final CutoutTemplateSession this$1;

    public StickerUnlockedTask(CutoutTemplateSession o) {
        this$1 = o;
    }

    @Override
    public void run() {
        if (CutoutTemplateSession.getItem(this$1) == null) {
            return;
        }
        // When ads are not blocked, the id is stored as unlocked in the background and the item is
        // marked available.
        if (!AdTotalControl.isBlocked()) {
            UnlockedResourceStore.insertResourceInBackground(CutoutTemplateSession.getItem(this$1).getId());
            CutoutTemplateSession.getItem(this$1).setAvailable(true);
        }
        // With show true, the item joins the project's items and becomes pendingItem, so
        // bindSticker later ignores it; resetState runs either way.
        CutoutEditFragment.showAd(this$1.this$0, CutoutTemplateSession.getItem(this$1), show -> {
            if (show) {
                CutoutEditFragment.getProject(this$1.this$0).getItems().add(CutoutTemplateSession.getItem(this$1));
                CutoutTemplateSession.setChanged(this$1, true);
                CutoutTemplateSession.setPending(this$1, CutoutTemplateSession.getItem(this$1));
            }
        });
        CutoutEditFragment.resetState(this$1.this$0);
    }
}
