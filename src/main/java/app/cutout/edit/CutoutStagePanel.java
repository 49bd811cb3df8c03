/*
 * Handles the cutout stage panel. It records the bound material and panel, tracks the stage
 * reported by onMove, and on selection either loads the material as a layer or hands it to a
 * pending delayed task. Both setLayer and the load scope depend on the last stage seen, so onMove
 * must come before onSelect. close and refresh perform the same reset of page offset, state,
 * pending layer and edit mode.
 */
package app.cutout.edit;

import com.normetra.cameraorpcts.R;

import app.ui.widget.panel.BasePanel;
import app.common.adapter.AdPreviewFlags;
import app.common.core.toast.ToastUtil;
import material.model.StickerMaterial;
import app.ui.view.RenderListener;
import app.ui.view.ListHelper;

public class CutoutStagePanel
  implements RenderListener
{
  public AdPreviewFlags.OnCloseCallback dismissRunnable;
  public StickerMaterial layer;
  public int stage;
  public BasePanel panel;
  public final CutoutEditFragment fragment;
  
  public static BasePanel getPanel(CutoutStagePanel cutoutStagePanel)
  {
    return cutoutStagePanel.panel;
  }
  
  public static StickerMaterial getLayer(CutoutStagePanel cutoutStagePanel)
  {
    return cutoutStagePanel.layer;
  }
  
  public CutoutStagePanel(CutoutEditFragment fragment)
  {
    this.fragment = fragment;
    this.layer = null;
    // This listener is handed to the fragment on each onBind and reads the layer and panel through
    // the static getters.
    this.dismissRunnable = new DismissRunnable(this);
  }
  
  @Override
  public void close()
  {
    CutoutEditFragment.setPageOffset(this.fragment, 0.0F, 0);
    CutoutEditFragment.resetState(this.fragment);
    CutoutEditFragment.setPendingLayer(this.fragment, null);
    CutoutEditFragment.getEditor(this.fragment).setEditMode(0);
  }
  
  @Override
  public void onBind(StickerMaterial cropItem, BasePanel panel)
  {
    this.layer = cropItem;
    // A null material still records the panel and sets the listener, but leaves the cutout id and
    // func unchanged.
    if (cropItem != null)
    {
      CutoutEditFragment.setCutoutId(this.fragment, cropItem.getId());
      CutoutEditFragment.setFunc(this.fragment, "glurge");
    }
    this.panel = panel;
    CutoutEditFragment.setListener(this.fragment, this.dismissRunnable);
  }
  
  @Override
  public void refresh()
  {
    CutoutEditFragment.setPageOffset(this.fragment, 0.0F, 0);
    CutoutEditFragment.resetState(this.fragment);
    CutoutEditFragment.setPendingLayer(this.fragment, null);
    CutoutEditFragment.getEditor(this.fragment).setEditMode(0);
  }
  
  @Override
  public void onMove(int scroll)
  {
    // Only the latest value is kept, and onSelect reads it.
    this.stage = scroll;
  }
  
  @Override
  public void onSelect(StickerMaterial backgroundLayerMask)
  {
    // at most 15 items can be added
    if (CutoutEditFragment.getLayerManager(this.fragment).getLayerCount() >= 15)
    {
      ToastUtil.showMessage(CutoutEditFragment.getHostContext(this.fragment), 
        String.format(
        CutoutEditFragment.getHostContext(this.fragment).getResources().getString(R.string.a2e), Integer.valueOf(15)));
      return;
    }
    // Only stages 4 and 5 make the selected material the fragment's layer.
    if (this.stage == 4 || this.stage == 5) {
      this.fragment.setLayer(backgroundLayerMask);
    }
    // If a delayed task is pending, the material's id and file path go to it and the panel closes
    // instead of loading.
    if (CutoutEditFragment.getDelayedTask(this.fragment) != null)
    {
      CutoutEditFragment.showDelayed(this.fragment, 
        CutoutEditFragment.getDelayedTask(this.fragment), 
        backgroundLayerMask.getId(), 
        backgroundLayerMask.getFilePath());
      close();
      return;
    }
    // Stage 4 loads with scope 0 and every other stage with 2. For example, stage 5 sets the layer
    // and then loads with scope 2.
    int scope = this.stage == 4 ? 0 : 2;
    CutoutEditFragment.getLayerManager(this.fragment).loadLayerAsync(
      backgroundLayerMask, CutoutEditFragment.getEditor(this.fragment), scope, () -> {
          CutoutEditFragment.clearSticker(this.fragment);
        });
  }
  
  @Override
  public void onTransform(int start, float size, int result)
  {
    CutoutEditFragment.setPageOffset(this.fragment, size, result);
  }
  
  @Override
  public void onClear(int level)
  {
    ListHelper.apply(this, level);
  }
}
