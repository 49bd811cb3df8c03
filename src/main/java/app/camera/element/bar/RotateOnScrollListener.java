/*
 * Keeps the rotation of visible shortcut views in step with the shortcut adapter while the list
 * scrolls. On each scroll callback it reads the adapter from the sheet through
 * ClickThrottledSheet.adapterOf and takes its rotation. It then applies that angle to each
 * laid-out item view between the first and last visible positions. This is the same field that
 * ShortcutAdapter passes into its holders' bind calls.
 */
package app.camera.element.bar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.ClickThrottledSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义的滚动监听器，用于处理顶部抽屉滚动时的视图旋转。
 * 主要作用是根据滚动事件对可见位置的视图进行旋转。
 * 该类继承自`RecyclerView.OnScrollListener`，并通过`ClickThrottledSheet`访问抽屉状态。
 */
public final class RotateOnScrollListener extends RecyclerView.OnScrollListener {
    public final ClickThrottledSheet sheet;

    public RotateOnScrollListener(ClickThrottledSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * 滚动时调用，根据滚动的当前视图状态对视图进行旋转。
     * @param recyclerView 当前的 RecyclerView。
     * @param dx 水平方向的滚动距离。
     * @param dy 垂直方向的滚动距离。
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); // 校验输入参数不为空

        super.onScrolled(recyclerView, dx, dy); // 调用父类方法

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager
                : null;

        // Only LinearLayoutManager can report the first and last visible positions, so other
        // managers leave the views untouched.
        if (linearLayoutManager == null) return;

        // 获取第一个和最后一个可见的子视图，并通过循环对它们进行旋转
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        ShortcutAdapter shortcutAdapter = ClickThrottledSheet.adapterOf(sheet);

        // Without an adapter there is no target angle, so the scroll is ignored.
        if (shortcutAdapter == null)return;

        // Example: with rotation 90, each visible item view is turned to 90 degrees, whatever
        // angle it had before.
        float targetRotation = shortcutAdapter.getRotation();

        /**
         *      这段代码的主要功能是根据当前视图是否可见来对它们进行旋转。当列表滚动时，它将会被调用来更新可见子视图的旋转角度，
         *      使它们保持一致的旋转状态。它通过`findViewByPosition`定位到每个可见的视图对象，并检查其当前的旋转角度是否与目标旋转角度一致。
         *      如果不一致，则将其旋转角度更新为`targetRotation`，从而保证可见视图的旋转角度与目标值一致。
         *      这段代码的执行时机通常是在滚动事件时触发（例如通过`RecyclerView.OnScrollListener`的`onScrolled()`回调方法）。
         */
        for (int currentPosition = firstVisiblePosition; currentPosition <= lastVisiblePosition; currentPosition++) {
            // This is null when a position has no laid-out view, and such positions are skipped.
            View view = linearLayoutManager.findViewByPosition(currentPosition);
            if (view != null && (view.getRotation() != targetRotation)) {
                view.setRotation(targetRotation);
            }
        }
    }
}
