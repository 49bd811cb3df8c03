/*
 * Callbacks a child page uses to report a confirm or a tapped node.
 */
package app.comic.playtype.fragment;

import app.model.tree.TreeNode;

public interface TricksCallback {
    void onConfirm();
    void onTap(TreeNode treeNode);
}
