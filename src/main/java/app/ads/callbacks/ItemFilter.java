/*
 * A single-method contract, so each column can plug in its own node-selection rule.
 */
package app.ads.callbacks;

import java.util.List;

import app.model.tree.TreeNode;

/**
 * 统一的栏目筛选抽象：输入 mainType、subType，返回要展示的 TreeNode 列表。
 */
public interface ItemFilter {
    List<TreeNode> filter(String mainType, String subType, List<TreeNode> input);
}
