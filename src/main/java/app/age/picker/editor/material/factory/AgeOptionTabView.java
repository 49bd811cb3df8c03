/*
 * Shows AgeOption items from several named groups as one horizontal RecyclerView, with a row of
 * group-name tabs in a HorizontalScrollView, and keeps the two in step. setData flattens the
 * groups in the given sort order into tabs, builds one TextView tab per group, and scrolls both
 * strips to a chosen group. Clicking a group tab scrolls the list to that group's first item, and
 * scrolling the list highlights the group of the first visible item. groupSyncEnabled suppresses
 * list-to-tab syncing during code-driven scrolls, and positions in tabs double as adapter
 * positions, so the two are replaced together.
 */
package app.age.picker.editor.material.factory;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.imaging.bitmap.DensityUtils;
import app.common.adapter.ImageUtils;
import app.ads.callbacks.ViewIds;
import app.age.picker.factory.BaseTapView;
import app.age.picker.factory.TapItemAdapter;
import app.age.picker.factory.TapSelectListener;
import app.avatar.function.AgeOption;
import com.normetra.cameraorpcts.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgeOptionTabView extends BaseTapView implements View.OnClickListener {
    public final String functionType;
    /**
     * Index among the groups that have a non-null list, which matches child order in ll_groups;
     * highlightGroup and the sync paths keep it current.
     */
    public int currentGroupIndex;
    /**
     * Name of the highlighted group, written only by highlightGroup when a tab's tag matches.
     */
    public String currentGroupName;
    /**
     * Tag of the last group tab the user clicked; a later non-initial setData reselects this group
     * if it is still in the sort list.
     */
    public String clickedTabName;
    public List<String> groupKeys;
    public Map<String, ? extends List<AgeOption>> groupMap;
    /**
     * Every group's options concatenated in sort order; the adapter receives this list, so an
     * index here is also an adapter position.
     */
    public ArrayList<AgeOption> tabs;
    public AgeOption selectedOption;
    /**
     * When false, list scrolling does not move the group highlight; cleared before code-driven
     * scrolls and set again once the user drags or the list comes to rest.
     */
    public boolean groupSyncEnabled;
    public TapItemAdapter materialAdapter;

    public final String getFunctionType() {
        return this.functionType;
    }

    public AgeOptionTabView(Context context, String functionType) {
        super(context, null, 0, 6, null);
        this.functionType = functionType;
        this.currentGroupName = "";
        this.clickedTabName = "";
        this.groupSyncEnabled = true;
        this.tabs = new ArrayList<>();
        TapItemAdapter adapter = new TapItemAdapter();
        adapter.setOnItemClick(new TabSelectAction());
        this.materialAdapter = adapter;
        LayoutInflater.from(context).inflate(R.layout.material_tap_layout, this);
        RecyclerView rv_material_list = (RecyclerView) findViewById(ViewIds.rv_material_list);
        if (rv_material_list != null) {
            CustomLayoutManager layoutManager = new CustomLayoutManager(context);
            layoutManager.setAutoMeasureEnabled(true);
            rv_material_list.setLayoutManager(layoutManager);
            rv_material_list.setAdapter(this.materialAdapter);
            rv_material_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // States 1 and 0 are dragging and idle, so a settling fling or smoothScrollBy
                    // started by a tab click keeps syncing off until it stops.
                    if ((newState == 1) || (newState == 0)) {
                        AgeOptionTabView.this.groupSyncEnabled = true;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs on every scroll step, so the highlighted group follows the first
                    // visible item as the user drags.
                    AgeOptionTabView.this.syncGroupToFirstVisible(recyclerView);
                }
            });
        }
        TextView tv_exchange_gender = (TextView) findViewById(ViewIds.tv_exchange_gender);
        if (tv_exchange_gender != null) {
            tv_exchange_gender.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The gender label's click is forwarded to the listener's onDismiss.
                    TapSelectListener mListener = AgeOptionTabView.this.getMListener();
                    if (mListener != null) {
                        mListener.onDismiss();
                    }
                }
            });
        }
        RelativeLayout rl_bottom_tools = (RelativeLayout) findViewById(ViewIds.rl_bottom_tools);
        if (rl_bottom_tools != null) {
            rl_bottom_tools.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TapSelectListener mListener = AgeOptionTabView.this.getMListener();
                    if (mListener != null) {
                        mListener.onBottomClick();
                    }
                }
            });
        }
    }

    @Override
    public void setExchangeGenderTitle(String title) {
        super.setExchangeGenderTitle(title);
        TextView tv_exchange_gender = (TextView) findViewById(ViewIds.tv_exchange_gender);
        if (tv_exchange_gender != null) {
            tv_exchange_gender.setText(title);
        }
    }

    @Override
    public void setExchangeGenderVisible(boolean visible) {
        super.setExchangeGenderVisible(visible);
        TextView tv_exchange_gender = (TextView) findViewById(ViewIds.tv_exchange_gender);
        if (tv_exchange_gender != null) {
            tv_exchange_gender.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setBottomToolsVisible(boolean visible) {
        super.setBottomToolsVisible(visible);
        RelativeLayout rl_bottom_tools = (RelativeLayout) findViewById(ViewIds.rl_bottom_tools);
        if (rl_bottom_tools != null) {
            rl_bottom_tools.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTabsHidden(boolean hidden) {
        super.setTabsHidden(hidden);
        // The spacer and the tab strip are hidden or shown together.
        View v_material_space = findViewById(ViewIds.v_material_space);
        if (v_material_space != null) {
            v_material_space.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        HorizontalScrollView hsv_tab_layout = (HorizontalScrollView) findViewById(ViewIds.hsv_tab_layout);
        if (hsv_tab_layout != null) {
            hsv_tab_layout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setData(Map<String, ? extends List<AgeOption>> map, List<String> sort, String currentGroup, boolean isInitFilterData) {
        // A null or empty map returns before anything is cleared, so the previous groups and items
        // stay on screen.
        if (map == null || map.isEmpty()) {
            return;
        }
        // Both the flat item list and the tab row are rebuilt from scratch, keeping tab child
        // indices aligned with group indices.
        this.tabs.clear();
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.ll_groups);
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        this.groupMap = map;
        this.groupKeys = sort;
        // On a refresh, a previously clicked group that still exists takes priority; note this
        // uses the position in sort, which counts keys that the loop below may skip.
        if (!isInitFilterData && !TextUtils.isEmpty(this.clickedTabName) && sort.contains(this.clickedTabName)) {
            this.currentGroupIndex = sort.indexOf(this.clickedTabName);
        }
        int filterPosition = 0;
        int index = 0;
        // sort is read without a null check, so it must be non-null whenever map is non-empty.
        for (String key : sort) {
            Map<String, ? extends List<AgeOption>> map1 = this.groupMap;
            // Keys with no list in the map get neither items nor a tab, and do not advance index.
            if ((map1 == null ? null : map1.get(key)) == null) {
                continue;
            }
            if (isInitFilterData) {
                if (Intrinsics.areEqual(key, currentGroup)) {
                    this.currentGroupIndex = index;
                }
            } else if ((TextUtils.isEmpty(this.clickedTabName) || !sort.contains(this.clickedTabName))
                    && Intrinsics.areEqual(key, this.currentGroupName)) {
                this.currentGroupIndex = index;
            }
            // filterPosition becomes the flat position of the chosen group's first item; with
            // groups A(3), B(2), C(4) and index 2 chosen, it is 3+2 = 5.
            if (this.currentGroupIndex == index) {
                filterPosition = this.tabs.size();
            }
            ArrayList<AgeOption> arrayList = this.tabs;
            Map<String, ? extends List<AgeOption>> map2 = this.groupMap;
            List<AgeOption> list = null;
            if (map2 != null) {
                list = map2.get(key);
            }
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            arrayList.addAll(list);
            LinearLayout linearLayout2 = (LinearLayout) findViewById(ViewIds.ll_groups);
            if (linearLayout2 != null) {
                linearLayout2.addView(createGroupTab(key));
            }
            index++;
        }
        TapItemAdapter tapitemadapter = this.materialAdapter;
        if (tapitemadapter != null) {
            tapitemadapter.replaceData(this.tabs);
        }
        // Turned off so the scrolls below do not let onScrolled move the highlight to a different
        // group.
        this.groupSyncEnabled = false;
        // An initial load also selects the item at filterPosition and notifies the listener; a
        // refresh only repositions the tab strip and restores the earlier selection.
        if (isInitFilterData) {
            scrollToTabAndSelect(filterPosition);
        } else {
            scrollTabLayoutTo(filterPosition);
        }
        RecyclerView rv_material_list = (RecyclerView) findViewById(ViewIds.rv_material_list);
        if (rv_material_list != null) {
            final int scrollPosition = filterPosition;
            // Posted so the scroll runs after the new data is laid out and
            // computeHorizontalScrollOffset reflects it.
            rv_material_list.post(new Runnable() {
                @Override
                public final void run() {
                    int distance = AgeOptionTabView.this.toScrollDistance(scrollPosition);
                    RecyclerView rv_material_list = (RecyclerView) AgeOptionTabView.this.findViewById(ViewIds.rv_material_list);
                    if (rv_material_list != null) {
                        rv_material_list.scrollBy(distance, 0);
                    }
                }
            });
        }
    }

    /**
     * Selects the item whose id matches name, scrolls it into place and, if syncing is on, moves
     * the tab strip to its group.
     */
    public final void setMaterialSelected(final String name) {
        RecyclerView rv_material_list = (RecyclerView) findViewById(ViewIds.rv_material_list);
        if (rv_material_list != null) {
            // The 200 ms delay leaves time for pending data and layout changes to settle before
            // selection.
            rv_material_list.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!AgeOptionTabView.this.tabs.isEmpty()) {
                        if (name != null && name.length() != 0) {
                            RecyclerView rv_material_list = (RecyclerView) AgeOptionTabView.this.findViewById(ViewIds.rv_material_list);
                            if (rv_material_list != null) {
                                TapItemAdapter adapter = AgeOptionTabView.this.materialAdapter;
                                int position;
                                int groupIndex;
                                if (adapter != null) {
                                    // selectById returns the adapter position of the matching
                                    // item, which is also its index in tabs.
                                    position = adapter.selectById(name);
                                } else {
                                    position = 0;
                                }
                                rv_material_list.smoothScrollBy(AgeOptionTabView.this.toScrollDistance(position), 0);
                                // The range check guards only the group lookup; the scroll above
                                // runs for whatever position was returned.
                                if ((position >= 0) && (position < AgeOptionTabView.this.tabs.size())) {
                                    groupIndex = AgeOptionTabView.this.findGroupIndex(AgeOptionTabView.this.tabs.get(position));
                                    if ((AgeOptionTabView.this.currentGroupIndex != groupIndex) && AgeOptionTabView.this.groupSyncEnabled) {
                                        AgeOptionTabView.this.setGroupScrollToPosition(groupIndex);
                                        AgeOptionTabView.this.currentGroupIndex = groupIndex;
                                    }
                                }
                            }
                        }
                    }
                }
            }, 200L);
        }
    }

    @Override
    public void clear() {
        super.clear();
        TapItemAdapter tapAdapter = this.materialAdapter;
        if (tapAdapter != null) {
            tapAdapter.setOnItemClick(null);
        }
        this.tabs.clear();
    }

    /**
     * Returns the index of the first item whose group name equals name, i.e. where that group
     * starts in the list; an empty name, empty list or unknown group all give 0, the start.
     */
    public final int findItemPosition(String name) {
        int lastIndex;
        int it = 0;
        if (!(this.tabs.isEmpty()) && !TextUtils.isEmpty(name) && 0 <= (lastIndex = this.tabs.size() - 1)) {
            do {
                if (Intrinsics.areEqual(name, this.tabs.get(it).getGroupName())) {
                    return it;
                }
                it++;
            } while (it <= lastIndex);
            return 0;
        }
        return 0;
    }

    /**
     * Maps an option to its tab index by counting only keys that have a list, the same rule
     * setData uses when adding tabs; null input, no keys or no match give 0.
     */
    public final int findGroupIndex(AgeOption option) {
        if (option == null) {
            return 0;
        }
        List<String> list = this.groupKeys;
        if (list == null) {
            return 0;
        }
        int index = 0;
        for (String key : list) {
            Map<String, ? extends List<AgeOption>> map = this.groupMap;
            if ((map == null ? null : map.get(key)) == null) {
                continue;
            }
            if (Intrinsics.areEqual(option.getGroupName(), key)) {
                return index;
            }
            index++;
        }
        return 0;
    }

    // Each item is a 4.5th of the screen width; result is relative to the current scroll offset
    public final int toScrollDistance(int posTemp) {
        // The screen width is truncated to int before dividing, and the product only after; for
        // width 1000 and position 3, 1000/4.5 = 222.22, times 3 = 666.67, giving 666 before the
        // offset is subtracted.
        int distance = (int) (posTemp * ((int) ImageUtils.getScreenWidth(getContext()) / 4.5F));
        RecyclerView rv_material_list = (RecyclerView) findViewById(ViewIds.rv_material_list);
        return distance - (rv_material_list != null ? rv_material_list.computeHorizontalScrollOffset() : 0);
    }

    @Override
    public void onClick(View v) {
        // Syncing is turned off so the smooth scroll that follows does not let intermediate items
        // pull the highlight away from the clicked tab.
        this.groupSyncEnabled = false;
        // The tag is the group name set in createGroupTab; highlightGroup also updates
        // currentGroupName and currentGroupIndex here.
        this.clickedTabName = v.getTag().toString();
        highlightGroup(this.clickedTabName);
        scheduleFilterScroll(this.clickedTabName);
    }

    public final void scheduleFilterScroll(final String str) {
        // The 100 ms delay lets the click finish before the list starts its smooth scroll to the
        // group's first item.
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                RecyclerView target = (RecyclerView) AgeOptionTabView.this.findViewById(ViewIds.rv_material_list);
                if (target != null) {
                    target.smoothScrollBy(AgeOptionTabView.this.toScrollDistance(AgeOptionTabView.this.findItemPosition(str)), 0);
                }
            }
        }, 100L);
    }

    /**
     * Highlights the tab at position and scrolls the tab strip so that tab sits at its left edge;
     * positions outside the tab row do nothing.
     */
    private final void setGroupScrollToPosition(final int position) {
        LinearLayout ll_groups = (LinearLayout) findViewById(ViewIds.ll_groups);
        if (ll_groups == null) {
            return;
        }
        if ((0 <= position) && position < ll_groups.getChildCount()) {
            View child = ll_groups.getChildAt(position);
            Object tag = child != null ? child.getTag() : null;
            String groupName = "";
            if (tag != null) {
                String tagText = tag.toString();
                if (tagText != null) {
                    groupName = tagText;
                }
            }
            highlightGroup(groupName);
            // Sum the widths of all tabs before the target one
            int scrollX = 0;
            // With tab widths 80, 120 and 100 and position 2, scrollX is 80+120 = 200; widths are
            // 0 until the tabs are laid out, which is why setData's paths post their calls.
            if (0 < position) {
                int id = 0;
                do {
                    View tab = ll_groups.getChildAt(id);
                    scrollX += tab == null ? 0 : tab.getWidth();
                    id++;
                } while (id < position);
            }
            HorizontalScrollView hsv_tab_layout = (HorizontalScrollView) findViewById(ViewIds.hsv_tab_layout);
            if (hsv_tab_layout != null) {
                hsv_tab_layout.scrollTo(scrollX, 0);
            }
        }
    }

    public final void scrollTabLayoutTo(final int index) {
        HorizontalScrollView hsv_tab_layout = (HorizontalScrollView) findViewById(ViewIds.hsv_tab_layout);
        if (hsv_tab_layout != null) {
            // Posted so newly added tabs have been measured before their widths are summed.
            hsv_tab_layout.post(new Runnable() {
                @Override
                public final void run() {
                    AgeOptionTabView.this.scrollToTabIndex(index);
                }
            });
        }
    }

    /**
     * Selection happens at once, while the tab-strip scroll waits for layout.
     */
    public final void scrollToTabAndSelect(final int index) {
        HorizontalScrollView hsv_tab_layout = (HorizontalScrollView) findViewById(ViewIds.hsv_tab_layout);
        if (hsv_tab_layout != null) {
            hsv_tab_layout.post(new Runnable() {
                @Override
                public final void run() {
                    AgeOptionTabView.this.scrollToTabPosition(index);
                }
            });
        }
        selectTab(index);
    }

    public final TextView createGroupTab(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setClickable(true);
        tv.setOnClickListener(this);
        // The tag holds the group name; onClick and highlightGroup both read it back.
        tv.setTag(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        tv.getPaint().setFakeBoldText(true);
        tv.setPadding(DensityUtils.dp(12), 0, DensityUtils.dp(12), 0);
        return tv;
    }

    /**
     * Greys out every tab except the one whose tag equals groupName, which turns black and bold;
     * only that match updates currentGroupName and currentGroupIndex, so an unknown name leaves
     * both unchanged.
     */
    public final void highlightGroup(String groupName) {
        LinearLayout ll_groups = (LinearLayout) findViewById(ViewIds.ll_groups);
        if (ll_groups == null) {
            return;
        }
        int childCount = ll_groups.getChildCount();
        if (0 < childCount) {
            int id = 0;
            do {
                View view = ll_groups.getChildAt(id);
                Object tag;
                String tagText;
                // Children without a tag or that are not TextViews are skipped.
                if (view != null && (tag = view.getTag()) != null) {
                    tagText = tag.toString();
                } else {
                    tagText = null;
                }
                if (tagText != null) {
                    View child = ll_groups.getChildAt(id);
                    TextView textView = null;
                    if (child instanceof TextView) {
                        textView = (TextView) child;
                    }
                    if (textView != null) {
                        if (Intrinsics.areEqual(tagText, groupName)) {
                            this.currentGroupName = groupName;
                            this.currentGroupIndex = id;
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                            // Style 1 is bold and 0 is normal.
                            textView.setTypeface(Typeface.defaultFromStyle(1));
                        } else {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_unavailable_text_color));
                            textView.setTypeface(Typeface.defaultFromStyle(0));
                        }
                    }
                }
                id++;
            } while (id < childCount);
        }
    }

    /**
     * Works only when the layout manager is a LinearLayoutManager; otherwise the group highlight
     * does not follow scrolling.
     */
    public final void syncGroupToFirstVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager key;
        if (layoutManager instanceof LinearLayoutManager) {
            key = (LinearLayoutManager) layoutManager;
        } else {
            key = null;
        }
        if (key != null) {
            int firstVisibleItemPosition = key.findFirstVisibleItemPosition();
            // A negative position means nothing is visible, e.g. an empty list, and is skipped;
            // otherwise the adapter data is assumed to mirror tabs.
            if (firstVisibleItemPosition >= 0) {
                int groupIndex = findGroupIndex(this.tabs.get(firstVisibleItemPosition));
                if ((this.currentGroupIndex != groupIndex) && this.groupSyncEnabled) {
                    setGroupScrollToPosition(groupIndex);
                    this.currentGroupIndex = groupIndex;
                }
            }
        }
    }

    /**
     * Only the upper bound is checked; an in-range index records the option, highlights its group,
     * marks it in the adapter and reports it to the listener.
     */
    public final void selectTab(int index) {
        if (this.tabs.size() <= index) {
            return;
        }
        final AgeOption option = this.tabs.get(index);
        this.selectedOption = option;
        highlightGroup(option.getGroupName());
        TapItemAdapter adapter = this.materialAdapter;
        if (adapter != null) {
            adapter.setSelected(option);
        }
        TapSelectListener mListener = getMListener();
        if (mListener != null) {
            mListener.onTabSelected(option);
        }
    }

    /**
     * When index is past the end, e.g. 0 because no group produced items, it only asks the list to
     * scroll there and returns.
     */
    private void scrollToTabIndex(int index) {
        if (this.tabs.size() <= index) {
            RecyclerView rv_material_list = (RecyclerView) findViewById(ViewIds.rv_material_list);
            if (rv_material_list != null) {
                rv_material_list.scrollToPosition(index);
            }
            return;
        }
        AgeOption it2 = this.tabs.get(index);
        highlightGroup(it2.getGroupName());
        setGroupScrollToPosition(findGroupIndex(it2));
        AgeOption selected = this.selectedOption;
        // The remembered selection is reapplied only when it is still present after the first
        // item; at index 0 or missing (-1) the adapter is left as is.
        if (selected != null && this.tabs.indexOf(selected) > 0) {
            TapItemAdapter adapter = this.materialAdapter;
            if (adapter != null) {
                adapter.setSelected(selected);
            }
        }
    }

    /**
     * Like scrollToTabIndex but without touching the adapter selection, because
     * scrollToTabAndSelect has already selected the item.
     */
    private void scrollToTabPosition(int index) {
        if (this.tabs.size() <= index) {
            return;
        }
        final AgeOption it = this.tabs.get(index);
        highlightGroup(it.getGroupName());
        setGroupScrollToPosition(findGroupIndex(it));
    }

    /**
     * Adapts the adapter's two-argument click callback (position, item) to selectTab, which looks
     * the item up by position, and returns Unit as Kotlin expects.
     */
    private final class TabSelectAction extends Lambda implements Function2 {
        TabSelectAction() {
            super(2);
        }

        @Override
        public Object invoke(Object position, Object item) {
            onTabSelected(((Number) position).intValue(), (AgeOption) item);
            return Unit.INSTANCE;
        }

        public final void onTabSelected(int index, AgeOption item) {
            AgeOptionTabView.this.selectTab(index);
        }
    }
}
