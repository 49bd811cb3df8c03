/*
 * Mutable holder for the preview page's selection: processRequest reads itemId to choose the style
 * and reads the first face record's checksum for the request. The string fields start empty and
 * items starts as Kotlin's immutable empty list, so getters return non-null until a setter stores
 * null.
 */
package app.avatar.function;

import java.util.List;

import app.ads.callbacks.FaceRecord;

import kotlin.collections.CollectionsKt;

/**
 * 预览页状态模型。
 */
public final class PreviewState {
    /** 当前选中的风格项 ID */
    public String itemId = "";

    /** 人脸列表 */
    public List<FaceRecord> items = CollectionsKt.emptyList();

    /** 当前选中的风格项 */
    public AgeOption selectedItem;

    public boolean loading;

    public boolean ready;

    public boolean enabled;

    public String label = "";

    public final String getItemId() {
        return itemId;
    }

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public final List<FaceRecord> getItems() {
        return items;
    }

    /**
     * A non-empty list must be set before processRequest runs, since that method calls get(0) on
     * it. The fields are public, so direct writes bypass these setters.
     */
    public final void setItems(List<FaceRecord> items) {
        this.items = items;
    }

    public final AgeOption getSelectedItem() {
        return selectedItem;
    }

    public final void setSelectedItem(AgeOption selectedItem) {
        this.selectedItem = selectedItem;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
