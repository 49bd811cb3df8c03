/*
 * Callbacks a result panel sends for free-button taps, age changes and row selections.
 */
package app.magic.ui;

import app.model.tree.TreeNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultListener {
    public void onFreeClick();

    public void onAgeChanged(@Nullable String age);

    public void onItemSelected(@NotNull TreeNode treeNode);
}
