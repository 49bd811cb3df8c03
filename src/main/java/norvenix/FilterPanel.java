/*
 * A horizontal filter picker: a row of group tabs sits above a RecyclerView strip of filters.
 * loadFilters fetches grouped filters on a background task, and setFilters then flattens them into
 * items and builds one tab per group that has a list. Scrolling the strip highlights and scrolls
 * to the tab of the first visible item, unless a tab click has cleared autoScroll. A tab click
 * scrolls the strip to that group's first item. A picked filter is either forwarded at once to
 * filterClickListener or first downloaded through FilterCache and forwarded when its files arrive,
 * but only if it is still selected and the panel is visible.
 */
package norvenix;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.io.FilesKt;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.editor.core.base.filter.entry.BoundFilterEntry;
import app.filter2.FilterCache;
import app.filter2.FilterCallbackAdapter;
import app.filter2.FilterGroup;
import app.filter2.FilterInfo;
import app.filter.ui.SpacingItemDecoration;
import app.common.adapter.ImageUtils;
import com.l.camera.lite.business.view.FilterClickListener;
import com.l.camera.lite.business.view.FilterListViewLayout;
import app.ui.callback.ItemConsumer;
import app.filter.panel2.FilterStripAdapter;
import app.imaging.bitmap.DensityUtils;
import app.analytics.event.StatsHelper;
import app.common.core.toast.ToastUtil;
import app.util3.DensityUtil;

/**
 * The adapter is built with this panel as both its click listener and its item consumer, so strip
 * taps come back through accept and onFilterSelected.
 */
public class FilterPanel extends LinearLayout implements FilterClickListener<FilterInfo>, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ItemConsumer<FilterInfo> {
    /**
     * Static, so it is shared by every panel; the value 16 switches both loadFilters and
     * setFilters to the camera-group path.
     */
    public static int filterType = 1;
    public FilterStripAdapter adapter = null;
    /**
     * Null until setFilters runs; its indexes are the adapter positions, because the same list is
     * handed to adapter.setItems.
     */
    public List<BoundFilterEntry> items = null;
    /**
     * Set only when payAdvanceListener intercepts a tap.
     */
    public FilterInfo clickedFilter;
    public EditMode mode = EditMode.EDIT;
    public FilterClickListener<FilterInfo> filterClickListener;
    public ItemConsumer<FilterInfo> payAdvanceListener;
    public RecyclerView recyclerView;
    public StateLayout stateLayout;
    public Map<String, List<FilterInfo>> groupedFilters;
    /**
     * Each child is tagged with its group name, and tabIndexOf uses the child order as the tab
     * index.
     */
    public LinearLayout tabContainer;
    public HorizontalScrollView tabScrollView;
    public List<String> tabNames;
    /**
     * Index of the tab last moved to by automatic tab scrolling, used to skip repeated scrolls to
     * the same tab.
     */
    public int selectedGroup = 0;
    /**
     * Cleared by a tab click and set again when the strip reports a dragging or idle scroll state.
     */
    public boolean autoScroll = true;
    /**
     * Compared inside download callbacks to see whether the user has moved on to another filter;
     * it is 0 after onCloseClicked.
     */
    public int selectedFilterId;

    public FilterPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Scrolls the tab row so tab pos starts at the left edge by summing the widths of all earlier
     * tabs; for example, widths 80 and 120 with pos 2 give scrollTo(200). An out-of-range pos does
     * nothing.
     */
    private void setGroupScrollToPosition(int pos) {
        int dis = 0;
        if (pos < 0 || tabContainer == null || tabContainer.getChildCount() <= pos) {
            return;
        }
        String tab = tabContainer.getChildAt(pos).getTag().toString();
        highlightTab(tab);
        for (int i = 0; i < pos; i++) {
            dis += tabContainer.getChildAt(i).getWidth();
        }
        tabScrollView.scrollTo(dis, 0);
    }

    @Override
    public void onSeekProgress(int progress) {
    }

    @Override
    public void onClick(View v) {
        // Stops the strip's scroll listener from highlighting a different tab while the strip
        // smooth-scrolls to the clicked group.
        autoScroll = false;
        String tab = v.getTag().toString();
        highlightTab(tab);
        scrollToTab(tab);
        // The Original tab also drops the current filter selection.
        if (tab.equals("Original")) {
            onCloseClicked();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the progress value is forwarded; fromUser is ignored.
        if (filterClickListener != null) {
            filterClickListener.onSeekProgress(progress);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setFilterClickListener(FilterClickListener<FilterInfo> listener) {
        this.filterClickListener = listener;
    }

    public void setFilterSelected(int id) {
        // Deferred 200 ms; the strip is scrolled whatever index findPositionById returns, but the
        // tab row is updated only for an in-range index.
        recyclerView.postDelayed(() -> {
            if (recyclerView == null || items == null) {
                return;
            }
            int selectedIndex = adapter.findPositionById(id);
            int dis = calcScrollDistance(selectedIndex);
            recyclerView.smoothScrollBy(dis, 0);

            //checked item index
            if (selectedIndex >= 0 && selectedIndex < items.size()) {
                // This local shadows the field of the same name, which is why the field is reached
                // through this.
                int selectedGroup = tabIndexOf(items.get(selectedIndex));
                if (this.selectedGroup != selectedGroup && autoScroll) {
                    setGroupScrollToPosition(selectedGroup);
                    this.selectedGroup = selectedGroup;
                }
            }

        }, 200);
    }

    public void setFilterType(int filterType) {
        // Writes the static field, so it affects every panel and the next loadFilters call.
        FilterPanel.filterType = filterType;
    }

    public void setMode(EditMode mode) {
        this.mode = mode;
        if (adapter != null) {
            // Maps by constant name, so FilterListViewLayout.EditMode must declare a constant with
            // the same name, or valueOf throws IllegalArgumentException.
            adapter.setEditMode(FilterListViewLayout.EditMode.valueOf(mode.name()));
        }
    }

    public void setPayAdvanceClickListener(ItemConsumer<FilterInfo> listener) {
        this.payAdvanceListener = listener;
    }

    @Override
    public void onFilterSelected(int pos, FilterInfo item) {
        // Recorded before any download starts so that the download callback can tell whether this
        // filter is still the selected one.
        selectedFilterId = item.id;
        if (item.group != null) {
            highlightTab(item.group);
        }
        FilterCache instance = FilterCache.INSTANCE;
        // A download is needed only for a filter that is not the original, has no onLineFilterPath
        // yet, and has no registration already in FilterCache; a registered one is taken as
        // already downloading.
        if (!item.equals(instance.getOriginalFilter()) && item.onLineFilterPath == null && instance.getRegisteredFilter(item) == null) {
            // cached marks the filter as loading while sortOrder carries its download progress;
            // resetLoadingFlags reads both.
            item.cached = true;
            instance.registerFilter(item);

            FilterCallbackAdapter callback = new FilterCallbackAdapter() {
                @Override
                public void onFailure() {
                    // clearFilter resets the loading fields, refreshes the strip and shows a
                    // toast.
                    clearFilter(getFilterId());
                }

                @Override
                public void onStarted(BaseDownloadTask result) {
                    setStartTime(System.currentTimeMillis());

                    setUrl("cutout_edit_page");
                    // At start the progress is reset to 0 and the strip is redrawn.
                    FilterCache instance1 = FilterCache.INSTANCE;
                    FilterInfo filterInfo1 = instance1.getFilterById(getFilterId());
                    if (filterInfo1 != null) {
                        filterInfo1.sortOrder = 0;
                        if (adapter != null) {
                            adapter.refreshItems();
                        }
                    }
                }

                @Override
                public void onStopped(BaseDownloadTask info) {
                    super.onStopped(info);
                    clearFilter(getFilterId());
                }

                @Override
                public void onProgress(int progress) {
                    FilterInfo filterInfo12 = FilterCache.INSTANCE.getFilterById(getFilterId());
                    if (filterInfo12 != null) {
                        // Progress is stored in sortOrder and the strip is redrawn on each update.
                        filterInfo12.sortOrder = progress;
                        if(adapter != null){
                            adapter.refreshItems();
                        }

                    }
                }

                @Override
                public void onFilesReady(final File cached, final File json) {
                    try {
                        // The registration and loading flag are cleared before the files are
                        // checked, so even a failed result no longer counts as loading.
                        FilterInfo f = getFilter();
                        if (f != null) {
                            f.cached = false;
                            FilterCache.INSTANCE.removeFilterById(f.id);
                        }
                        // A missing file or a missing filter ends in a refresh and an error toast.
                        if (!cached.exists() || !json.exists() || f == null) {
                            if (adapter != null) {
                                adapter.refreshItems();
                            }
                            ToastUtil.show(getContext(), "filter error");
                        } else {
                            // The config is read from the file passed as cached, while the path of
                            // the file passed as json becomes onLineFilterPath. A protocol above 2
                            // is not applied.
                            String jsonText = FilesKt.readText(cached, StandardCharsets.UTF_8);
                            final JSONObject jo = new JSONObject(jsonText);
                            int protocol = jo.optInt("protocol");
                            if (protocol > 2) {
                                if (adapter != null) {
                                    adapter.refreshItems();
                                }
                            } else {
                                f.onLineFilterPath = json.getAbsolutePath();
                                f.type = jo.optInt("type");
                                // JSON percent is on a 0–100 scale and stored as 0–1: 75 becomes
                                // 0.75. If the key is absent, item.percent 0.6 gives 60, which
                                // gives 0.6 again.
                                f.percent = jo.optInt("percent", (int) (item.percent * 100)) / 100f;
                                if (adapter != null) {
                                    if (selectedFilterId == f.id) {
                                        adapter.updateSelectedFilter(f);
                                    } else {
                                        adapter.refreshItems();
                                    }
                                }

                                if (filterClickListener != null) {
                                    // The result is forwarded only if the user has not picked
                                    // another filter meanwhile and the panel is shown.
                                    if(!(selectedFilterId == f.id)) {
                                        return;
                                    }
                                    if (getVisibility() == View.VISIBLE) {
                                        filterClickListener.onFilterSelected(0, f);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure here, including JSON parsing, is only printed, and the strip
                        // may be left unrefreshed.
                        e.printStackTrace();
                    }
                }
            };
            callback.setFilter(item);
            instance.downloadFilter(getContext(), item, callback);
        } else {
            // The filter is already usable, being the original, already downloaded or already
            // registered, so it is selected at once.
            if (adapter != null) {
                adapter.updateSelectedFilter(item);
            }
            if (filterClickListener != null) {
                // The listener always gets position 0, not pos.
                filterClickListener.onFilterSelected(0, item);
            }
        }
    }

    @Override
    public void accept(int pos, FilterInfo item) {
        // When a pay listener is set it takes the tap instead; the filter is kept in
        // clickedFilter.
        if (payAdvanceListener == null) {
            onFilterSelected(pos, item);
        } else {
            clickedFilter = item;
            payAdvanceListener.accept(pos, item);
        }
    }

    /**
     * Matches the entry's group against tab tags. A null entry or an unknown group falls back to
     * tab 0.
     */
    public final int tabIndexOf(BoundFilterEntry item) {
        if (item == null) {
            return 0;
        }
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (tabContainer.getChildAt(i).getTag().toString().equals(item.filter.group)) {
                return i;
            }
        }
        return 0;
    }

    public final int calcScrollDistance(int selectedIndex) {
        // Assumes 68 dp per item and targets (index − 1) items, so the chosen item lands second in
        // view. For example, index 5 at density 2 gives 4×136 = 544 px; with a current offset of
        // 300 the strip scrolls by 244.
        return (int) ((float) (selectedIndex - 1) * DensityUtils.dpToPx(getContext(), 68)) - recyclerView.computeHorizontalScrollOffset();
    }



    public final void scrollToTab(String tab) {
        // Deferred 100 ms; since findItemIndex returns 0 on a miss, an unknown tab scrolls toward
        // the strip's start.
        postDelayed(() -> {
            int selectedIndex = findItemIndex(tab);
            int dis = calcScrollDistance(selectedIndex);
            recyclerView.smoothScrollBy(dis, 0);
        }, 100);
    }

    /**
     * Returns the index of the first item whose group equals tag, or 0 when items is null, the tag
     * is empty, or nothing matches.
     */
    public int findItemIndex(String tag) {
        if (items != null && !TextUtils.isEmpty(tag)) {
            for (int i = 0; i < items.size(); i++) {
                BoundFilterEntry iii = items.get(i);
                if (tag.equals(iii.filter.group)) {
                    return i;
                }
            }
        }
        return 0;
    }


    public final void clearFilter(int filterId) {
        FilterInfo filterInfo = FilterCache.INSTANCE.getFilterById(filterId);
        if (filterInfo != null) {
            filterInfo.sortOrder = 0;
            filterInfo.cached = false;
            FilterCache.INSTANCE.removeFilterById(filterId);
            if (adapter != null) {
                adapter.refreshItems();
            }
        }
        // The toast is shown even when no filter with that id is cached.
        ToastUtil.show(getContext(), getContext().getString(R.string.amt));
    }

    public final void setFilters(final Map<String, List<FilterInfo>> groups) {
        groupedFilters = groups;
        items = new ArrayList<>();
        tabContainer.removeAllViews();
        tabNames = new ArrayList<>();
        // For type 16, tab order comes from the camera groups with Original first; otherwise it
        // follows the map's key order.
        if (filterType == 16) {
            Collection<FilterGroup> values = FilterCache.INSTANCE.getCameraGroups().values();
            tabNames.add("Original");
            for (FilterGroup filterGroup : values) {
                tabNames.add(filterGroup.getName());
            }
        } else {
            for (String tag : groups.keySet()) {
                tabNames.add(tag);
            }
        }
        for (String tag : tabNames) {
            List<FilterInfo> list = groups.get(tag);
            // Names without a list get no tab, so tab indexes follow tabContainer children rather
            // than tabNames.
            if (list == null) {
                continue;
            }
            for (FilterInfo filterInfo : list) {
                items.add(new BoundFilterEntry(filterInfo.group, filterInfo, getResources().getColor(R.color.ha)));
            }
            selectedGroup = 0;
            //add tabLayout
            if ("Original".equals(tag)) {
                ImageView imageView = new ImageView(getContext());
                imageView.setClickable(true);
                imageView.setOnClickListener(this);
                imageView.setTag(tag);
                imageView.setImageResource(R.drawable.acy);
                tabContainer.addView(imageView);
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(tag);
                textView.setClickable(true);
                textView.setOnClickListener(this);
                textView.setTag(tag);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.getPaint();
                textView.setPadding(DensityUtil.dpToPx(12), 0, DensityUtil.dpToPx(12), 0);
                tabContainer.addView(textView);
            }
        }

        // With Original as the argument, highlightTab changes nothing, so the text tabs keep their
        // default style.
        highlightTab("Original");

        // The new flat list replaces the adapter's items, and the strip returns to its start.
        adapter.setItems(items);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Keeps the loading flags only on filters that look mid-download: cached, progress from 1 to
     * 99, and either a path or a cache registration. All others get cached false and sortOrder 0.
     */
    public void resetLoadingFlags() {
        if (groupedFilters == null) {
            return;
        }
        for (String s : groupedFilters.keySet()) {
            List<FilterInfo> filters = groupedFilters.get(s);
            if (filters == null || filters.size() == 0) {
                continue;
            }
            for (FilterInfo filter : filters) {
                if (filter == null) {
                    continue;
                }
                if (filter.cached) {
                    if (filter.sortOrder > 0
                            && filter.sortOrder < 100
                            && (!TextUtils.isEmpty(filter.onLineFilterPath)
                            || FilterCache.INSTANCE.getRegisteredFilter(filter) != null)) {
                        continue;
                    }
                }
                filter.cached = false;
                filter.sortOrder = 0;
            }
        }
    }

    /**
     * Colours the tab tagged tabName as selected and every other text tab as unselected.
     */
    public final void highlightTab(String tabName) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // selecting "Original" leaves the text tabs as they are
            if (tabName.equals("Original")) {
                continue;
            }
            String currentTabName = tabContainer.getChildAt(i).getTag().toString();
            // the "Original" tab is an icon, not a TextView
            if (currentTabName.equals("Original")) {
                continue;
            }
            // Safe only because setFilters creates a TextView for every tab except Original.
            TextView tv = (TextView) tabContainer.getChildAt(i);
            if (currentTabName.equals(tabName)) {
                tv.setTextColor(getResources().getColor(R.color.gn));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(getResources().getColor(R.color.gy));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public void onCloseClicked() {
        StatsHelper.sendBasicEvent("photo_edit", "close", null);
        // Resetting the id to 0 also keeps any pending download from forwarding its filter.
        selectedFilterId = 0;
        adapter.updateSelectedFilter(null);
    }

    public void loadFilters(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
        recyclerView.setBackgroundColor(getResources().getColor(R.color.sy));
        // The state goes to LOADING before the background load; the continuation on the UI thread
        // sets DATA, EMPTY or ERROR.
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        Task.<Map<String, List<FilterInfo>>>callInBackground(() -> {
            try {
                Map<String, List<FilterInfo>> groups = FilterCache.INSTANCE.loadFilterMap(filterType);
                if (filterType != 16) {
                    return groups;
                }
                // For type 16, local filters come before loaded ones in each group that has any.
                // Keys come only from the loaded map, so a local-only group is dropped.
                Map<String, List<FilterInfo>> externalFilterMap = FilterCache.INSTANCE.getLocalFilterMap();
                Map<String, List<FilterInfo>> temp = new LinkedHashMap<>();
                for (String s : groups.keySet()) {
                    if(externalFilterMap.containsKey(s) && externalFilterMap.get(s) != null && externalFilterMap.get(s).size() > 0){
                        List<FilterInfo> list = new ArrayList<>();
                        list.addAll(externalFilterMap.get(s));
                        list.addAll(groups.get(s));
                        temp.put(s, list);
                    } else {
                        temp.put(s, groups.get(s));
                    }
                }

                return temp;
            } catch (Exception ex) {
                // A loading exception becomes an empty map, which shows the EMPTY state rather
                // than ERROR.
                return new HashMap<>();
            }
        }).continueWith(task -> {
            if (!task.isFaulted()) {
                if (task.getResult().isEmpty()) {
                    stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
                } else {
                    stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
                    setFilters(task.getResult());
                }
            } else {
                stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void initView(Context context) {
        // Must run before any other method, since they all use the views and adapter set here; the
        // constructor calls it.
        inflate(context, R.layout.zb, this);
        recyclerView = (RecyclerView) findViewById(R.id.qc);
        tabScrollView = (HorizontalScrollView) findViewById(R.id.aro);
        tabContainer = (LinearLayout) findViewById(R.id.u1);
        CustomLayoutManager manager = new CustomLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        adapter = new FilterStripAdapter(this, this);
        adapter.setEditMode(FilterListViewLayout.EditMode.valueOf(mode.name()));
        recyclerView.setAdapter(adapter);
        // Puts a 12 dp gap between strip items.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) ImageUtils.dpToPx(getContext(), 12F)));

        //just used for top tabContainer
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-enables automatic tab syncing once the user drags or the strip settles,
                // including after a scroll started by a tab click.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScroll = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager11 = (LinearLayoutManager) layoutManager;
                    int firstVisiblePosition = manager11.findFirstVisibleItemPosition();
                    // -1 means no item is visible.
                    if (firstVisiblePosition < 0) {
                        return;
                    }
                    // Relies on items matching the adapter's list, as set in setFilters.
                    BoundFilterEntry item = items.get(firstVisiblePosition);
                    int selectedIndex = tabIndexOf(item);
                    if (selectedGroup != selectedIndex && autoScroll) {
                        setGroupScrollToPosition(selectedIndex);
                        selectedGroup = selectedIndex;
                    }
                }
            }
        });
    }


    /**
     * Its names are passed to FilterListViewLayout.EditMode through valueOf, so both enums must
     * keep the same constant names.
     */
    public enum EditMode {
        CUT_EDIT, EDIT, STORY_EDIT
    }

}
