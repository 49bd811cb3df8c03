/*
 * Lays items out in a horizontal, non-reversed row whose sideways scrolling depends on the held
 * ElementBar: scrolling is allowed only while its isHapticEnabled() returns false.
 */
package app.camera.element.bar;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 水平滚动的布局管理器，依赖于`ElementBar`来控制是否可以进行滚动。
 * @param context 上下文对象
 */
public final class HorizontalLayoutManager extends LinearLayoutManager {
    public final ElementBar elementBar;

    public HorizontalLayoutManager(Context context, ElementBar elementBar) {
        super(context, HORIZONTAL, false);
        this.elementBar = elementBar;
    }

    @Override
    public boolean canScrollHorizontally() {

        Boolean isScrollable = elementBar != null ? elementBar.isHapticEnabled() : null;
        // A null elementBar yields null here, which never equals false, so the row then cannot
        // scroll.
        return Intrinsics.areEqual(isScrollable, false);
    }
}
