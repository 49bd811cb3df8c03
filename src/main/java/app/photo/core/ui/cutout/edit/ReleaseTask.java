package app.photo.core.ui.cutout.edit;

import app.ads.core.common.base.reward.AdCloseListener;
import app.pager.PhotoGridFragment;
import app.pager.PhotoTabFragment;
import app.res.drawables.AdSwitch2;
import app.stats.core.reward.ads.log.AdEventLog;

public class ReleaseTask implements AdCloseListener.SingletonHolder {
    public final StickerEditSession owner;

    public ReleaseTask(StickerEditSession owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        // The log and visibility steps run only when there is a background bitmap and AdSwitch2 is
        // off.
        if (StickerEditSession.getBackgroundBitmap(owner) != null && !AdSwitch2.isEnabled()) {
            AdEventLog.recordShown(StickerEditSession.getBackgroundBitmap(owner).getId());
            StickerEditSession.getBackgroundBitmap(owner).setVisible(true);
        }

        // Refresh the hosting page shortly afterwards
        CutoutEditFragment.getHandler(owner.fragment).postDelayed(() -> {
            // Only the two known host types are refreshed. Any other fragment, including null, is
            // skipped without an error because instanceof is false.
            if (StickerEditSession.getFragment(owner) instanceof PhotoGridFragment) {
                ((PhotoGridFragment) StickerEditSession.getFragment(owner)).refresh();
            }

            if (StickerEditSession.getFragment(owner) instanceof PhotoTabFragment) {
                ((PhotoTabFragment) StickerEditSession.getFragment(owner)).reload();
            }

        }, 200L);
    }
}
