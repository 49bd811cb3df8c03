/*
 * Snaps a horizontal list so that an item's decorated start edge lines up with the list's start
 * after padding. findSnapView picks the first visible item, or the one after it when less than
 * half of the first is still on screen. calculateDistanceToFinalSnap then turns that view into the
 * horizontal scroll needed. Both use one OrientationHelper, which is created from the first layout
 * manager passed in and then reused.
 */
package app.camera.element.bar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义 SnapHelper，确保列表在水平滚动时，项目能够从开始位置完全对齐。
 */
public final class HorizontalStartSnapHelper extends LinearSnapHelper {
    /**
     * Stays null until getHorizontalHelper first runs; later calls reuse it even if they pass
     * another layout manager.
     */
    public OrientationHelper horizontalHelper;

    /**
     * 计算滚动到最终对齐位置时所需的距离。
     * @param layoutManager 当前的`LayoutManager`。
     * @param targetView 目标视图。
     * @return 一个包含两个元素的数组，分别是水平和垂直方向上的滚动距离。
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");

        // out[1] is never written, so the vertical snap distance is always 0.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            // Example: a decorated start of 40 px and a start padding of 16 px give 24, the
            // distance that brings the view's start onto the padded edge.
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        return out;
    }

    /**
     * 在`LayoutManager`中查找最接近对齐位置的视图。
     * @param layoutManager 当前的`LayoutManager`。
     * @return 首个视图或null。
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        return findStartView(layoutManager, getHorizontalHelper(layoutManager));
    }

    /**
     * 获取水平方向的`OrientationHelper`。
     * @param layoutManager 当前的`LayoutManager`。
     * @return 水平`OrientationHelper`。
     */
    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper orientationHelper = horizontalHelper;
        Intrinsics.checkNotNull(orientationHelper);
        return orientationHelper;
    }

    /**
     * 计算视图相对于`LayoutManager`起始位置的距离。
     * @param view 目标视图。
     * @param helper OrientationHelper。
     * @return 距离值。
     */
    public final int distanceToStart(View view, OrientationHelper helper) {
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    /**
     * 查找列表中第一个可见的视图；若它大部分已移出，则返回下一个视图。
     * @param layoutManager 当前的`LayoutManager`。
     * @param helper OrientationHelper。
     * @return 对齐用的视图，或null。
     */
    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (firstVisiblePosition == -1) return null;

            View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);

            // Example: for an item 100 px wide whose end sits at 30 px, 30 < 50, so the next item
            // is chosen; at 70 px the first item stays. findViewByPosition returns null if the
            // next item is not laid out.
            if (helper.getDecoratedEnd(firstVisibleView) <= 0 ||
                    helper.getDecoratedEnd(firstVisibleView) < helper.getDecoratedMeasurement(firstVisibleView) / 2) {
                firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition + 1);
            }
            return firstVisibleView;
        }

        // Other layout managers use LinearSnapHelper's own search for the view nearest the center.
        return super.findSnapView(layoutManager);
    }
}
