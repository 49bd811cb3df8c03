/*
 * Handles an ad-preview close. It records the tab's requested filter path as unlocked in the
 * background when ads are not blocked. If the tab's panel is a FilterEditPanel, it then posts a
 * 200 ms task on the fragment's handler that resets or refreshes that panel.
 */
package app.cutout.edit;

import app.common.adapter.AdPreviewFlags;
import app.filter.edit.panel.FilterEditPanel;
import app.res.drawables.AdTotalControl;

/**
 * 延迟编辑启动器，延迟 200 毫秒后打开滤镜编辑面板或应用滤镜。
 */
public class DelayedEditStarter implements AdPreviewFlags.OnCloseCallback {
    public final CutoutFilterTab filterTab;

    public DelayedEditStarter(CutoutFilterTab filterTab) {
        this.filterTab = filterTab;
    }

    @Override
    public void onClose() {
        // The filter's id is recorded as unlocked only when one was asked for and ads are allowed.
        if (CutoutFilterTab.getFilterPath(filterTab) != null && !AdTotalControl.isBlocked()) {
            app.resource.lock.UnlockedResourceStore.insertResourceInBackground(String.valueOf(CutoutFilterTab.getFilterPath(filterTab)));
        }
        if (CutoutFilterTab.getFilterPanel(filterTab) instanceof FilterEditPanel) {
            // The filter type and panel are read when the delayed task runs, not when it is
            // posted. Type 0 resets the filter layout, type 1 refreshes the cut layout, and any
            // other type does nothing.
            CutoutEditFragment.getHandler(filterTab.fragment).postDelayed(() -> {
                if (CutoutFilterTab.getFilterType(filterTab) == 0) {
                    ((FilterEditPanel) CutoutFilterTab.getFilterPanel(filterTab)).resetFilterLayout();
                } else if (CutoutFilterTab.getFilterType(filterTab) == 1) {
                    ((FilterEditPanel) CutoutFilterTab.getFilterPanel(filterTab)).refreshCutLayout();
                }
            }, 200L);
        }
    }
}
