package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.res.drawables.AdTotalControl;
import app.cutout.edit.StickerEditMode;
import app.common.adapter.AdPreviewFlags.OnCloseCallback;
import app.ui.effect.panel.BlendEffectPanel;
import app.resource.lock.UnlockedResourceStore;

public class StickerAdCallback implements OnCloseCallback {
    public final StickerEditMode this$1;

    public StickerAdCallback(StickerEditMode o) {
        this$1 = o;
    }

    @Override
    public void onClose() {
        // Logging happens only when the item is present and the ad switch is off; the delayed
        // reload is posted either way.
        if (StickerEditMode.getPendingPath(this$1) != null && !AdTotalControl.isBlocked()) {
            UnlockedResourceStore.insertResourceInBackground(StickerEditMode.getPendingPath(this$1));
        }
        // The reload is posted 200 ms later on the fragment's handler and applies only when the
        // listener is a BlendEffectPanel at the moment it runs.
        CutoutEditFragment.getHandler(this$1.fragment).postDelayed(() -> {
            if (StickerEditMode.getPanel(this$1) instanceof BlendEffectPanel) {
                ((BlendEffectPanel) StickerEditMode.getPanel(this$1)).applyPending();
            }
        }, 200L);
    }
}
