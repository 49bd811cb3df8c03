package app.ui.page.view.model.list.paging.api;

import ui.loading.overlay.OverlayHost;
import app.model.tree.TreeNode;

import java.util.List;

public interface TricksSelectView extends OverlayHost {
    void setPages(List<TreeNode> list);

    void showPage(TreeNode PageResult, int i);

    void logEvent(String event, String title);
}
