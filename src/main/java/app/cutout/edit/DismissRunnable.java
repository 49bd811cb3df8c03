package app.cutout.edit;

import app.common.adapter.AdPreviewFlags;
import app.photo.editor.feature.sticker.cutout.edit.StickerCutoutPanel;
import app.res.drawables.AdTotalControl;

/**
 * Posted by CutoutStagePanel.dismiss. It reads the layer and panel that dismiss stored just before
 * posting it.
 */
public class DismissRunnable
  implements AdPreviewFlags.OnCloseCallback
{
  public final CutoutStagePanel stagePanel;
  
  public DismissRunnable(CutoutStagePanel cutoutStagePanel)
  {
    this.stagePanel = cutoutStagePanel;
  }
  
  @Override
  public void onClose()
  {
    // With ads allowed, the layer's id is recorded as unlocked and the layer made available. This
    // happens only when a layer was passed in.
    if (CutoutStagePanel.getLayer(this.stagePanel) != null && !AdTotalControl.isBlocked())
    {
      app.resource.lock.UnlockedResourceStore.insertResourceInBackground(CutoutStagePanel.getLayer(this.stagePanel).getId());
      CutoutStagePanel.getLayer(this.stagePanel).setAvailable(true);
    }
    // The panel is read when the 200 ms delay fires, not when it is posted, so a later dismiss can
    // replace it.
    CutoutEditFragment.getHandler(this.stagePanel.fragment).postDelayed(
      () -> {
        if ((CutoutStagePanel.getPanel(this.stagePanel) instanceof StickerCutoutPanel)) {
          ((StickerCutoutPanel)CutoutStagePanel.getPanel(this.stagePanel)).refreshCurrentPage();
        }
      }, 200L);
  }
}
