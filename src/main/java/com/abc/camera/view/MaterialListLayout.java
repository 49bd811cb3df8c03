/*
 * Shows a row of group tabs above a horizontal RecyclerView that lists the TemplateItems of all
 * groups, concatenated in groupNames order, and keeps the two in step. updateGroups must run
 * before any scroll or tab click, because it fills allItems, itemsByGroup and groupNames and
 * builds one tab per group that has a list. Tapping a tab turns groupSyncEnabled off and
 * smooth-scrolls the list to that group's first item. A drag or an idle list turns sync back on,
 * after which onScrolled moves the highlight to the group of the first visible item. Every
 * selection goes through selectItemAt, which marks the adapter, highlights the tab and notifies
 * the listener.
 */
package com.abc.camera.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.camera.list.MaterialAdapter;
import app.util3.DensityUtil;
import app.common.adapter.ImageUtils;
import app.filter.panel.TemplateItem;

public class MaterialListLayout extends LinearLayout implements View.OnClickListener {

    /**
     * 材料列表布局
     * - 分组标签部分
     * - 全部效果预览列表
     */
    public MaterialListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    // 效果材料列表
    public RecyclerView recyclerView;

    // 效果材料列表适配器
    public MaterialAdapter adapter;

    // 分组标签列表
    public HorizontalScrollView tabScrollView;

    // 分组标签容器
    public LinearLayout tabContainer;

    // 分组标签栏占位视图
    public View placeholderView;

    // 分组名称列表
    public List<String> groupNames;

    // 效果材料点击事件监听器
    public MaterialItemClickListener itemClickListener;

    // 按分组归纳的效果材料数据列表
    public Map<String, List<TemplateItem>> itemsByGroup;

    // 所有效果材料数据列表
    public List<TemplateItem> allItems;

    //选择的系列分组
    public int selectedPosition = 0;

    //是否联动
    public boolean groupSyncEnabled = true;

    //当前系列分组
    public String currentGroup = "";

    //当前选择
    public TemplateItem selectedItem = null;

    //上一次点击的分组tab
    public String lastClickedGroup = "";

    public final void initViews(Context context) {
        // Inflates the layout into this view itself, which the findViewById calls below depend on.
        inflate(context, R.layout.vq, this);

        recyclerView = findViewById(R.id.amd);
        tabScrollView = findViewById(R.id.aro);
        tabContainer = findViewById(R.id.u1);
        placeholderView = findViewById(R.id.b54);

        CustomLayoutManager layoutManager = new CustomLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter's click callback uses only the position, so a tapped item follows the same
        // selectItemAt path as a programmatic selection.
        adapter = new MaterialAdapter((position, materialItem) -> selectItemAt(position));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag, or the end of any scroll (including the smooth scroll started by a
                // tab click), lets the list position drive the tab bar again; SETTLING leaves the
                // flag as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    groupSyncEnabled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The layout manager reports a negative position when no item is visible.
                    if (firstVisiblePosition < 0) {
                        return;
                    }
                    TemplateItem item = allItems.get(firstVisiblePosition);

                    int position = getItemPosition(item);
                    // The tab bar moves only when the visible group changes and sync is on, so a
                    // scroll started by a tab click does not flick through the groups it passes.
                    if (selectedPosition != position && groupSyncEnabled) {
                        setGroupScrollToPosition(position);
                        selectedPosition = position;
                    }
                }
            }
        });
    }

    /**
     * Counts only groups that have a list in itemsByGroup, which matches the tab order built by
     * updateGroups. Example: groupNames [A, B, C] with no list for B, so an item of C maps to tab
     * 1. A null item or an unknown topic maps to 0.
     */
    public final int getItemPosition(TemplateItem item) {
        if (item == null) return 0;
        int position = 0;
        for (String groupName : groupNames) {
            List<TemplateItem> items = itemsByGroup.get(groupName);
            if (items == null) continue;
            if (item.getTopicName().equals(groupName)) {
                return position;
            } else {
                position++;  // 不是当前 group 时，递增 position
            }
        }
        return 0;
    }

    /**
     * Uses the same counting as getItemPosition but returns -1 when the group has no tab.
     */
    private int tabIndexOf(String group) {
        int index = 0;
        for (String name : groupNames) {
            if (itemsByGroup.get(name) == null) continue;
            if (name.equals(group)) return index;
            index++;
        }
        return -1;
    }

    private void setGroupScrollToPosition(int positionToShow) {
        if (positionToShow < 0 || tabContainer == null || tabContainer.getChildCount() <= positionToShow) {
            return;
        }
        // Each tab's tag holds its group name, set in updateGroups.
        String groupName = tabContainer.getChildAt(positionToShow).getTag().toString();

        // 高亮选中的外层tabs
        highlightTab(groupName);

        // 计算外层组container需要滚动的位置
        int scrollOffse = 0;
        // Adds up the widths of the tabs before the target so that it lines up with the left edge.
        // Example: widths 80 and 100 with positionToShow 2 give 180.
        for (int i = 0; i < positionToShow; i++) {
            scrollOffse += tabContainer.getChildAt(i).getWidth();
        }
        tabScrollView.scrollTo(scrollOffse, 0);
    }

    @Override
    public void onClick(View v) {
        // Sync stays off while the list scrolls toward the group, so onScrolled cannot move the
        // highlight back to groups passed on the way.
        groupSyncEnabled = false;
        // 获取点击的分组名称
        String name = v.getTag().toString();
        // Remembered so that a later non-default updateGroups can restore this tab.
        lastClickedGroup = name;

        highlightTab(name);
        scrollToGroup(name);

    }

    // 设置材料点击监听器
    public void setMaterialItemClickListener(MaterialItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMaterialSelected(String group) {
        recyclerView.postDelayed(() -> {
            if (recyclerView == null
                    || allItems == null) {
                return;
            }

            // 计算group分组列表的需要滚动的位置
            int groupPosition = findItemIndex(group);
            // findItemIndex returns 0 for an unknown group, so in that case the list scrolls back
            // to its first item.
            int scrolledOffset = getTabScrollOffset(groupPosition);
            recyclerView.smoothScrollBy(scrolledOffset, 0);

            if (groupPosition < 0 || groupPosition >= allItems.size()) {
                return;
            }
            // 计算该条目所属分组的标签位置
            TemplateItem item = allItems.get(groupPosition);
            int positionToShow = getItemPosition(item);

            // 当选择的组 与已滚动到的组位置一致则不跳转, 否则标签栏定位到该组
            if (selectedPosition != positionToShow && groupSyncEnabled) {
                setGroupScrollToPosition(positionToShow);
                selectedPosition = positionToShow;
            }
        }, 200);
    }

    // 计算需要滚动的位置偏移量
    public final int getTabScrollOffset(int groupPosition) {
        // Assumes every list item is a fixed screen width / 4.5 wide and returns the distance from
        // the current scroll offset. Example: screen 1080 gives itemWidth 240; index 5 gives 1200,
        // and with the list already at 300 the result is 900.
        int itemWidth = (int) ((int) ImageUtils.getScreenWidth(getContext()) / 4.5f);
        return (int) ((float) groupPosition * itemWidth) - recyclerView.computeHorizontalScrollOffset();
    }

    public int findItemIndex(String group) {
        // Returns 0 both for a missing group and for a group starting at the first item, so
        // callers cannot tell these apart.
        if (allItems == null || TextUtils.isEmpty(group))  return 0;
        for (int i = 0; i < allItems.size(); i++) {
            String itemGroup = allItems.get(i).getTopicName();
            if (group.equals(itemGroup)) {
                return i;
            }
        }
        return 0;
    }

    // 更新标签资源列表
    public void updateGroups(
            Map<String, List<TemplateItem>> materialMap,
            String defaultGroup,
            boolean isDefault,
            boolean removePlacehold,
            List<String> groupNames) {

        // A null or empty map leaves the current tabs, items and selection unchanged.
        if (materialMap == null || materialMap.size() == 0) return;

        allItems = new ArrayList<>();
        // The tabs and the item list are rebuilt from scratch, so old tab views and positions from
        // an earlier call do not carry over.
        tabContainer.removeAllViews();
        itemsByGroup = materialMap;
        this.groupNames = groupNames;

        //切tab保留index
        if (!isDefault
                && !TextUtils.isEmpty(lastClickedGroup)
                && groupNames.contains(lastClickedGroup)) {
            // This restores the tab of the last clicked group by its new index, since groups may
            // have been added or removed.
            selectedPosition = tabIndexOf(lastClickedGroup);
        }

        // 需要滚动到的条目位置
        int scrollToPosition = 0;
        int positionIndex = 0;
        // scrollToPosition ends up as the allItems index of the first item of the selected group.
        // Example: A has 3 items, B has 2, and selectedPosition is 1, so scrollToPosition becomes
        // 3. Groups without a list are skipped, so they get no tab and no index.
        for (String groupName : groupNames) {
            List<TemplateItem> items = itemsByGroup.get(groupName);
            if (items == null) continue;
            // 滚动列表预览到默认分组位置
            if (isDefault) {
                if (groupName.equals(defaultGroup)) {
                    selectedPosition = positionIndex;
                }
            } else {
                //没有上次点击的分组时保持当前分组
                if ((TextUtils.isEmpty(lastClickedGroup) || !groupNames.contains(lastClickedGroup)) &&
                        groupName.equals(currentGroup)) {
                    selectedPosition = positionIndex;
                }
            }
            // If nothing earlier in this call changed selectedPosition, its value from earlier
            // state decides the group.
            if (selectedPosition == positionIndex) {
                scrollToPosition = allItems.size();
            }
            // 所有列表数据
            allItems.addAll(itemsByGroup.get(groupName));

            // 分组标签
            TextView tabItem = new TextView(getContext());
            tabItem.setText(groupName);
            tabItem.setClickable(true);
            // A tab click goes to onClick, which reads the group name back from the tag set on the
            // next line.
            tabItem.setOnClickListener(MaterialListLayout.this);
            tabItem.setTag(groupName);
            tabItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            TextPaint tabPaint = tabItem.getPaint();
            tabPaint.setFakeBoldText(true);
            int padding = DensityUtil.dpToPx(12);
            tabItem.setPadding(padding, 0, padding, 0);
            tabContainer.addView(tabItem);

            positionIndex++;
        }

        adapter.replaceData(allItems);
        // Sync stays off until the next drag or idle state, so the programmatic scrolls below do
        // not move the tab bar.
        groupSyncEnabled = false;

        //默认进入时定位到默认分组
        if (isDefault) {
            int finalScrollToPosition1 = scrollToPosition;
            // Posted so that the tabs have been laid out and have widths before
            // setGroupScrollToPosition adds them up.
            tabScrollView.post(() -> {
                if (allItems.size() <= finalScrollToPosition1) {
                    return;
                } else {
                    TemplateItem item = allItems.get(finalScrollToPosition1);
                    if (null == item) return;
                    highlightTab(item.getTopicName());
                    int positionToShow = getItemPosition(item);
                    setGroupScrollToPosition(positionToShow);
                }
            });
            // In default mode the first item of the default group is selected, which also notifies
            // the listener.
            selectItemAt(scrollToPosition);
        } else {
            int finalScrollToPosition = scrollToPosition;
            tabScrollView.post(() -> {
                if (allItems.size() <= finalScrollToPosition) {
                    // With an out-of-range index the list is only scrolled and no tab is
                    // highlighted.
                    recyclerView.scrollToPosition(finalScrollToPosition);
                    return;
                } else {
                    TemplateItem item = allItems.get(finalScrollToPosition);
                    if (null == item) return;
                    highlightTab(item.getTopicName());
                    int positionToShow = getItemPosition(item);
                    setGroupScrollToPosition(positionToShow);

                    // The selected item is restored when it is still present in the list.
                    if (selectedItem != null && allItems.indexOf(selectedItem) >= 0) {
                        if (adapter != null) {
                            // The restored selection is marked in the adapter only; unlike
                            // selectItemAt, the listener is not notified.
                            adapter.setSelectedItem(selectedItem);
                        }
                    }
                }
            });
        }
        int finalScrollToPosition = scrollToPosition;
        // After layout, the list jumps without animation to the chosen group using the fixed item
        // width estimate.
        recyclerView.post(() -> {
            // 滚动偏移量
            int offsetX = getTabScrollOffset(finalScrollToPosition);
            if (recyclerView != null) {
                recyclerView.scrollBy(offsetX, 0);
            }
        });
        // When removePlacehold is true, the tab bar is hidden and the placeholder is shown in its
        // place.
        if (removePlacehold) {
            placeholderView.setVisibility(VISIBLE);
            tabScrollView.setVisibility(GONE);
        }
    }

    // 滚动到指定分组位置
    public final void scrollToGroup(String groupName) {
        // Waits 100 ms, then smooth-scrolls the list so the group's first item is at its left
        // edge.
        postDelayed(() -> {
            // 查找分组第一个条目的位置
            int groupPosition = findItemIndex(groupName);
            // 计算需要滚动的偏移量
            int positionToShow = getTabScrollOffset(groupPosition);
            // 平滑滚动到目标位置
            recyclerView.smoothScrollBy(positionToShow, 0);
        }, 100);
    }

    // 高亮标签
    public final void highlightTab(String groupName) {
        // Besides colouring the tabs, this records currentGroup and selectedPosition for the
        // matching tab. A name with no tab greys every tab and leaves both fields unchanged.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            String name = tabContainer.getChildAt(i).getTag().toString();
            TextView tabItem = (TextView) tabContainer.getChildAt(i);
            if (name.equals(groupName)) {
                currentGroup = groupName;
                selectedPosition = i;
                tabItem.setTextColor(getResources().getColor(R.color.gn));
                tabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabItem.setTextColor(getResources().getColor(R.color.gy));
                tabItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public final void selectItemAt(int position) {
        // Positions past the end are ignored; selectedItem is recorded before the null check, so a
        // null entry clears it.
        if (allItems.size() <= position) return;
        TemplateItem item = allItems.get(position);
        selectedItem = item;
        if (null == item) return;
        highlightTab(item.getTopicName());

        //设置选中状态
        if (adapter != null) {
            adapter.setSelectedItem(item);
        }

        //通知选中回调
        if (itemClickListener != null) {
            // The listener always receives 0 as the position, not the item's index in allItems.
            itemClickListener.onItemSelected(0, item);
        }
    }


    // 效果材料点击监听器
    public interface MaterialItemClickListener {

        void onItemSelected(int position, TemplateItem item);

    }
}
