/*
 * Holds one category read by TorbeZoLoader: its id and the TreeNode list parsed from its data
 * array, both non-null and kept as given.
 */
package app.torbezo.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model.tree.TreeNode;

import kotlin.jvm.internal.Intrinsics;

public final class TorbeZoCategory {
    @NotNull
    public final String id;
    @NotNull
    public final List<TreeNode> data;

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final List<TreeNode> getData() {
        return this.data;
    }

    /**
     * Throws if either argument is null.
     */
    public TorbeZoCategory(@NotNull String id, @NotNull List<TreeNode> data) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(data, "data");
        this.id = id;
        this.data = data;
    }
}
