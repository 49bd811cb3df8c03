package app.cutout.edit;

import app.lib.core.target.cache.core.ResourceRecords;
import app.sdk.core.core.core.task.TaskScheduler;
import app.common.core.util.NetworkUtil;
import app.studio.core.ui.edit.cutout.loader.AdLoader;

/**
 * Posted by CutoutStagePanel.dismiss. It reads the layer and panel that dismiss stored just before
 * posting it.
 */
public class DismissRunnable
  implements TaskScheduler.Task
{
  public final CutoutStagePanel stagePanel;
  
  public DismissRunnable(CutoutStagePanel cutoutStagePanel)
  {
    this.stagePanel = cutoutStagePanel;
  }
  
  @Override
  public void execute()
  {
    // Offline, the layer path is recorded and the layer is re-enabled. This happens only when a
    // layer was passed in.
    if (CutoutStagePanel.getLayer(this.stagePanel) != null && !NetworkUtil.isConnected())
    {
      ResourceRecords.record(CutoutStagePanel.getLayer(this.stagePanel).getFilePath());
      CutoutStagePanel.getLayer(this.stagePanel).reserved(true);
    }
    // The panel is read when the 200 ms delay fires, not when it is posted, so a later dismiss can
    // replace it.
    CutoutEditFragment.getHandler(this.stagePanel.fragment).postDelayed(
      () -> {
        if ((CutoutStagePanel.getPanel(this.stagePanel) instanceof AdLoader)) {
          ((AdLoader)CutoutStagePanel.getPanel(this.stagePanel)).start();
        }
      }, 200L);
  }
}
