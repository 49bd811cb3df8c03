package app.ui.page.view.model.list.paging.api;

import android.os.Bundle;
import app.model.tree.TreeNode;

public interface PageView {

    void clear();

    void hideError();

    void hideLoading();

    void init(Bundle bundle);

    void refresh();

    void setTitle(String title);

    void showDetail(TreeNode PageResult);

    void showEmpty();

    void showError();

    void showLoading();
}
