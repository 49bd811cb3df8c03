/*
 * Inflates square shortcut item views for a horizontal shortcut row and binds data into them. The
 * view size comes from elementWidth, the gap after each item from elementSpacing, and the angle
 * from rotation. The setters only store values, so each change applies to views created or bound
 * after it. A payload of 1 rebinds just content and rotation; any other update goes through
 * BaseShortcutAdapter's full bind. RotateOnScrollListener reads rotation to align the visible
 * views during scrolling.
 */
package app.camera.element.bar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import norvenix.DragItemView;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.camera.ui.notch.BaseShortcutAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 快捷方式适配器类，用于展示抽屉内的快捷方式项。
 * 该类是一个自定义的`BaseShortcutAdapter`，支持创建并绑定快捷项的视图。
 * 它包含了控制项目的旋转和间距的功能。
 */
public final class ShortcutAdapter extends BaseShortcutAdapter<ShortcutItem> {
    /**
     * Used as both width and height in pixels; while it is 0, newly created item views have zero
     * size.
     */
    public int elementWidth;
    /**
     * Doubled into each item's end margin, while the start margin is always 0. Example: a spacing
     * of 6 gives an end margin of 12.
     */
    public int elementSpacing;
    public float rotation; // 用于存储每个项的旋转角度

    public final int getElementWidth() {
        return elementWidth;
    }

    public final void setElementWidth(int elementWidth) {
        this.elementWidth = elementWidth;
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * 创建一个新的 ViewHolder，绑定快捷项布局。
     * @param parent 父视图组，用于生成布局。
     * @param viewType 视图类型，这里未使用。
     * @return 返回一个绑定了快捷项布局的 ViewHolder 实例。
     */
    @Override
    public BaseShortcutViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        LayoutInflater inflater = getLayoutInflater(context);
        // Passing the parent with attach set to false lets the parent generate layout params,
        // which the next lines write, and leaves attaching to RecyclerView.
        View view = inflater.inflate(R.layout.q3, parent, false);

        // 设置项的宽度和高度
        view.getLayoutParams().width = getElementWidth();
        view.getLayoutParams().height = getElementWidth();

        return new ShortcutViewHolder(view);
    }

    /**
     * 绑定数据到 ViewHolder。
     * @param holder 当前的 ViewHolder，用于展示项数据。
     * @param position 数据在列表中的位置。
     */
    @Override
    public void bindItemViewHolder(BaseShortcutAdapter.BaseShortcutViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "viewHolder");

        ShortcutItem item = getData(position);
        // A null item leaves the holder showing whatever it held before.
        if (item == null) return;

        if (holder instanceof ShortcutViewHolder) {
            ShortcutViewHolder shortcutHolder = (ShortcutViewHolder) holder;

            // Margins are applied only here and not on the payload path, so spacing changes show
            // after a full rebind.
            shortcutHolder.setMargins(0, elementSpacing * 2);
            shortcutHolder.bind(item, rotation);
        }
    }

    /**
     * 绑定数据，支持局部更新。
     * @param holder 当前的 ViewHolder，用于展示项数据。
     * @param position 数据在列表中的位置。
     * @param payloads 数据更新附加信息，主要用于局部更新。
     */
    @Override
    public void onBindViewHolder(BaseShortcutAdapter.BaseShortcutViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        ShortcutItem temp = getData(position);

        // 第一个 payload 为 1 时只刷新内容和旋转，否则完整绑定
        if (!Intrinsics.areEqual(CollectionsKt.firstOrNull(payloads), 1) || temp == null) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ShortcutViewHolder viewHolder = holder instanceof ShortcutViewHolder ? (ShortcutViewHolder) holder : null;
            if (viewHolder != null) viewHolder.bind(temp, rotation);
        }
    }

    /**
     * ViewHolder 类，用于绑定快捷项数据到视图。
     * 该类实现了项数据的绑定及旋转控制。
     */
    public static final class ShortcutViewHolder extends BaseShortcutAdapter.BaseShortcutViewHolder {
        /**
         * This runs after super(v), so itemView is already set. It is null if the layout has no gm
         * view, which bind checks for.
         */
        public final DragItemView dragItemView = itemView.findViewById(R.id.gm);

        public ShortcutViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
        }

        /**
         * 绑定快捷项数据到视图。
         * @param element 快捷项数据。
         * @param rotation 旋转角度，用于设置视图旋转。
         */
        public void bind(ShortcutItem element, float rotation) {
            Intrinsics.checkNotNullParameter(element, "element");

            // Placeholders turn invisible but still receive their info, icon and rotation, so they
            // keep their slot in the row.
            if (element.isPlaceholder()) {
                if (dragItemView != null) dragItemView.setVisibility(View.INVISIBLE);
            } else {
                if (dragItemView != null) dragItemView.setVisibility(View.VISIBLE);
            }

            // 设置新样式
            if (dragItemView != null) {
                dragItemView.setElementInfo(element);
                dragItemView.setIcon(element.getIcon());

                // 设置旋转
                if (dragItemView.getRotation() != rotation) dragItemView.setRotation(rotation);
            }
        }

        /**
         * 设置视图的开始边距和结束边距。
         * @param startMargin 开始边距。
         * @param endMargin 结束边距。
         */
        public void setMargins(int startMargin, int endMargin) {
            // RecyclerView item params extend MarginLayoutParams, so margins apply there; other
            // param types are left unchanged.
            ViewGroup.LayoutParams currentParams = itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = currentParams instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) currentParams
                    : null;

            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(startMargin);
                marginLayoutParams.setMarginEnd(endMargin);
            }
        }
    }

    // 方法设置元素间距
    public final void setElementSpacing(int elementSpacing) {
        this.elementSpacing = elementSpacing;
    }
}
