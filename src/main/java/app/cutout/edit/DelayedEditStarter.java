package app.cutout.edit;

import app.engine.core.core.core.render.RenderEngine;
import app.filter.edit.panel.FilterEditPanel;
import app.cutout.edit.StickerAnimationUtil;
import app.sdk.core.item.store.core.TextHolder;

/**
 * 延迟编辑启动器，延迟 200 毫秒后打开滤镜编辑面板或应用滤镜。
 */
public class DelayedEditStarter implements RenderEngine.Task {
    public final CutoutFilterTab filterTab;

    public DelayedEditStarter(CutoutFilterTab filterTab) {
        this.filterTab = filterTab;
    }

    @Override
    public void run() {
        // Text is set only when a sticker is selected and no sticker animation is running.
        if (CutoutFilterTab.getFilterPath(filterTab) != null && !StickerAnimationUtil.isRunning()) {
            TextHolder.setText(String.valueOf(CutoutFilterTab.getFilterPath(filterTab)));
        }
        if (CutoutFilterTab.getFilterPanel(filterTab) instanceof FilterEditPanel) {
            // Mode is read when the 200 ms delay ends, not when it is posted; modes other than 0
            // and 1 do nothing.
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
