/*
 * Drives the filter tab of the cutout editor. It keeps the chosen filter and its strength, and it
 * sends every change to the fragment's editor through the fragment's static accessors. There are
 * two kinds of choice, and picking one clears the other: a FilterInfo applied with an intensity
 * (onFilterSelected, onIntensityChanged) and a FilterItem added as a filter layer (canHandle).
 * onShow resets the lock check and prepares temporary data, and getFilterItem reloads the saved
 * choice from the current target. onApply and close end the session: each logs an event, then
 * either saves the choice or runs layer operation 3, and finally re-enables controls and resets
 * edit mode.
 */
package app.cutout.edit;

import com.normetra.cameraorpcts.R;

import app.ui.widget.panel.BasePanel;
import app.filter.ui.FilterProvider;
import app.editor.photo.effect.filter.model.FilterItem;
import app.editor.photo.image.model.edit.EditItemBase;
import app.common.adapter.AdPreviewFlags;
import app.analytics.event.EventSender;
import app.filter.lib.core.model.factory.FilterFactory;
import app.ui.widget.registry.PanelItem;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.ui.view.Presenter;
import app.ui.view.PresenterHelper;
import app.common.util.editor.layer.item.Layer;
import app.common.core.toast.ToastUtil;

public class CutoutFilterTab
  implements Presenter
{
  // 0 = not checked yet, -1 = item filters rejected for the layer, 1 = allowed
  public int lockState;
  public FilterInfo selectedFilter;
  public float intensity;
  public final CutoutEditFragment fragment;
  public int filterType;
  public BasePanel filterPanel;
  public FilterItem selectedItem;
  public String filterPath;
  public AdPreviewFlags.OnCloseCallback pendingStickerItem;
  
  public static BasePanel getFilterPanel(CutoutFilterTab cutoutFilterTab)
  {
    return cutoutFilterTab.filterPanel;
  }
  
  public static int getFilterType(CutoutFilterTab cutoutFilterTab)
  {
    return cutoutFilterTab.filterType;
  }
  
  public static String getFilterPath(CutoutFilterTab cutoutFilterTab)
  {
    return cutoutFilterTab.filterPath;
  }
  
  public CutoutFilterTab(CutoutEditFragment fragment)
  {
    this.fragment = fragment;
    // Strength starts at 0.7, the same default that getFilterItem restores before it reads a saved
    // value.
    this.intensity = 0.7F;
    // Stays -1 until showPanel records a panel type.
    this.filterType = -1;
    this.lockState = 0;
    // Built once here and handed to the fragment as its listener each time showPanel runs.
    this.pendingStickerItem = new DelayedEditStarter(this);
  }
  
  @Override
  public boolean canHandle(EditItemBase editItemBase)
  {
    FilterItem item = (FilterItem) editItemBase;
    // Picking the item that is already selected does nothing and returns false.
    if (item == null || this.selectedItem == item) {
      return false;
    }
    CutoutEditFragment.setFilterChanged(this.fragment, true);
    Layer handingLayer = CutoutEditFragment.getEditor(this.fragment).getHandingLayer();
    // The lock check runs once per showing. onShow puts lockState back to 0, and the first pick
    // made while a handled layer exists sets it to 1 or -1, so later picks reuse that answer. With
    // no handled layer it stays 0 and the item is applied.
    if (this.lockState == 0 && handingLayer != null)
    {
      boolean locked = StickerAnimationUtil.isLocked(handingLayer.getItem().subtitle);
      if (locked) {
        this.lockState = -1;
      } else {
        this.lockState = 1;
      }
    }
    if (this.lockState == -1)
    {
      // A rejected item leaves selectedItem unchanged.
      ToastUtil.show(CutoutEditFragment.getHostContext(this.fragment), R.string.a_h);
      return false;
    }
    this.selectedItem = item;
    PanelItem sticker = CutoutEditFragment.getTemplate(this.fragment);
    CutoutEditFragment.getEditor(this.fragment).addLayerWithListener(handingLayer, FilterFactory.createFilter(CutoutEditFragment.getHostContext(this.fragment), item.id), sticker);
    // Clearing the FilterInfo choice matters because onApply checks selectedFilter first, so a
    // stale value would win over this item.
    this.selectedFilter = null;
    return true;
  }
  
  @Override
  public void onFilterSelected(FilterInfo info)
  {
    if (info == null || this.selectedFilter == info) {
      return;
    }
    CutoutEditFragment.setFilterChanged(this.fragment, true);
    this.selectedFilter = info;
    Layer handingLayer = CutoutEditFragment.getEditor(this.fragment).getHandingLayer();
    PanelItem sticker = CutoutEditFragment.getTemplate(this.fragment);
    // Uses the intensity left by earlier slider moves or restored by getFilterItem.
    CutoutEditFragment.getEditor(this.fragment).updateLayerEffect(handingLayer, info, this.intensity, sticker);
    this.selectedItem = null;
  }
  
  @Override
  public void showPanel(int type, String path, BasePanel panel)
  {
    // With no path or panel nothing is stored, and filterType, filterPanel and filterPath keep
    // their previous values.
    if (path == null || panel == null) {
      return;
    }
    CutoutEditFragment.setCutoutId(this.fragment, path);
    // The event logged is chosen from the type of the panel being shown.
    if (type == 0) {
      CutoutEditFragment.setFunc(this.fragment, "filter_cutout");
    } else if (type == 1) {
      CutoutEditFragment.setFunc(this.fragment, "cartoon_cutout");
    }
    this.filterType = type;
    this.filterPanel = panel;
    this.filterPath = path;
    CutoutEditFragment.setListener(this.fragment, this.pendingStickerItem);
  }
  
  @Override
  public void onIntensityChanged(int progress)
  {
    // Slider progress in percent maps to 0–1, so 35 gives 0.35. The effect is re-applied with the
    // current selectedFilter, which is null after an item filter was picked.
    this.intensity = ((float) progress / 100.0F);
    Layer handingLayer = CutoutEditFragment.getEditor(this.fragment).getHandingLayer();
    PanelItem sticker = CutoutEditFragment.getTemplate(this.fragment);
    CutoutEditFragment.getEditor(this.fragment).updateLayerEffect(handingLayer, this.selectedFilter, this.intensity, sticker);
  }
  
  @Override
  public app.sticker.model.FilterItem getFilterItem()
  {
    // The default is reset first so that a target without a saved FilterInfo starts at 0.7 and not
    // at the last session's value.
    this.intensity = 0.7F;
    app.sticker.model.FilterItem filterInfo = null;
    // 21101: background element, 21102: background mask, otherwise the handled layer
    switch (CutoutEditFragment.getTemplate(this.fragment).id)
    {
      default: 
        Layer layer = CutoutEditFragment.getEditor(this.fragment).getHandingLayer();
        if (layer != null) {
          filterInfo = layer.getItem().filterItem;
        }
        break;
      case 21101: 
        filterInfo = CutoutEditFragment.getEditor(this.fragment).getBackgroundLayerElement().filterItem;
        break;
      case 21102: 
        Layer layerMask = CutoutEditFragment.getEditor(this.fragment).getStickerView().getBackgroundLayerMask();
        if (layerMask != null) {
          filterInfo = layerMask.getItem().filterItem;
        }
        break;
    }
    if (filterInfo != null) {
      // Type 0 is a FilterInfo that carries its own strength, and any other type is a FilterItem
      // rebuilt from its id. This matches the types 0 and 1 that onApply writes.
      if (filterInfo.type == 0)
      {
        this.selectedFilter = FilterCache.INSTANCE.getFilterById(filterInfo.id);
        this.intensity = filterInfo.progress;
      }
      else
      {
        this.selectedItem = FilterProvider.createFilter(CutoutEditFragment.getHostContext(this.fragment), filterInfo.id);
      }
    }
    return filterInfo;
  }
  
  @Override
  public void onApply()
  {
    String name = null;
    switch (CutoutEditFragment.getTemplate(this.fragment).id)
    {
      case 21100: 
        name = "all";
        break;
      case 21101: 
        name = "background";
        break;
      default: 
        name = CutoutEditFragment.getLayerName(this.fragment, CutoutEditFragment.getEditor(this.fragment).getHandingLayer());
        break;
    }
    app.sticker.model.FilterItem item = new app.sticker.model.FilterItem();
    // If neither choice is set, the saved item keeps id 0 and the logged content stays "0", and
    // its type is not set here.
    item.id = 0;
    String content = "0";
    if (this.selectedFilter != null)
    {
      content = this.selectedFilter.name;
      item.type = 0;
      // The filter is stored by its id, and getFilterItem looks it up again with getFilterById
      // on that same value.
      item.id = this.selectedFilter.id;
      item.progress = this.intensity;
    }
    else if (this.selectedItem != null)
    {
      content = this.selectedItem.label;
      item.type = 1;
      item.id = this.selectedItem.id;
    }
    EventSender.sendFive("cutout_edit_function", name, "tab_filter", content, "apply");
    PanelItem sticker = CutoutEditFragment.getTemplate(this.fragment);
    // Only the 21100 and 21101 targets store the choice as the fragment's last filter.
    if (sticker != null)
    {
      switch (sticker.id)
      {
        case 21100: 
        case 21101: 
          CutoutEditFragment.setLastFilter(this.fragment, item);
          break;
      }
    }
    // The item goes to the applier together with the background element's name. Selections and the
    // fragment's edit state are cleared only when the applier runs the callback.
    CutoutEditFragment.getFilterApplier(this.fragment).applyBackground(
      CutoutEditFragment.getHistory(this.fragment), 
      CutoutEditFragment.getEditor(this.fragment).getBackgroundLayerElement().name, 
      item, 
      false, 
      () -> {
          this.selectedFilter = null;
          this.selectedItem = null;
          CutoutEditFragment.setFilterChanged(this.fragment, false);
          CutoutEditFragment.clearSticker(this.fragment);
          CutoutEditFragment.setControlsEnabled(this.fragment, true);
          CutoutEditFragment.getEditor(this.fragment).setEditMode(0);
          CutoutEditFragment.resetState(this.fragment);
      });
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void close()
  {
    PanelItem sticker = CutoutEditFragment.getTemplate(this.fragment);
    String name = null;
    switch (sticker.id)
    {
      case 21100: 
        name = "all";
        break;
      case 21101: 
        name = "background";
        break;
      default: 
        name = CutoutEditFragment.getLayerName(this.fragment, CutoutEditFragment.getEditor(this.fragment).getHandingLayer());
        break;
    }
    // On cancel only a FilterInfo name is logged; an item filter is logged as "0".
    String content = this.selectedFilter != null ? this.selectedFilter.name : "0";
    EventSender.sendFive("cutout_edit_function", name, "tab_filter", content, "cancel");
    CutoutEditFragment.getEditor(this.fragment).getStickerLayout().applyLayerOperation(CutoutEditFragment.getLayerManager(this.fragment), sticker, 3);
    this.selectedFilter = null;
    this.selectedItem = null;
    CutoutEditFragment.setFilterChanged(this.fragment, false);
    CutoutEditFragment.setControlsEnabled(this.fragment, true);
    CutoutEditFragment.getEditor(this.fragment).setEditMode(0);
    CutoutEditFragment.resetState(this.fragment);
  }
  
  // Presenter's calls this tab has no use for.
  @Override
  public void onRefresh() {}

  @Override
  public void setInfo(FilterInfo info) {}

  @Override
  public void setStyle(int style) {}

  @Override
  public void onShow()
  {
    // Resetting the lock check makes the next pick re-test the handled layer.
    this.lockState = 0;
    CutoutEditFragment.getFilterApplier(this.fragment).setup(
      CutoutEditFragment.getTemplate(this.fragment), 
      CutoutEditFragment.getEditor(this.fragment), 
      CutoutEditFragment.getMessageOverlay(this.fragment), 
      CutoutEditFragment.getLayerManager(this.fragment));
    // The applier must first receive the template, editor, overlay and layer manager; only then
    // are its temporary state reset and the template's temporary data prepared.
    CutoutEditFragment.getFilterApplier(this.fragment).resetTemp();
    CutoutEditFragment.getLayerManager(this.fragment).prepareTempData(CutoutEditFragment.getTemplate(this.fragment));
  }
  
  @Override
  public void refresh()
  {
    PresenterHelper.onEnter(this);
  }
}
