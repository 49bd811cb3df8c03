/*
 * Shows a horizontal strip of filters under a row of group tabs and keeps the two in step both
 * ways: tapping a tab scrolls the strip to that group, and scrolling the strip moves and
 * highlights the matching tab. Filters are loaded off the UI thread through FilterCache, flattened
 * group by group into the filters list that backs the adapter, and one tab is built per group. A
 * tapped filter goes either to an optional pay interceptor or straight to onFilterSelected, which
 * applies filters that are ready and downloads the rest, redrawing the strip as progress arrives.
 * The tab, scroll and selection paths share syncGroupWithScroll and currentGroupIndex.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import norvenix.StateLayout;

import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.filter.panel2.FilterStripAdapter;
import app.filter.ui.SpacingItemDecoration;
import app.filter2.FilterCache;
import app.filter2.FilterCallbackAdapter;
import app.filter2.FilterInfo;
import app.editor.core.base.filter.entry.BoundFilterEntry;
import app.ui.callback.ItemConsumer;
import app.common.adapter.ImageUtils;
import app.common.core.toast.ToastUtil;
import app.imaging.bitmap.DensityUtils;
import ads.ids.ViewIds;
import ads.ids.AttrIds;
import com.normetra.cameraorpcts.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import app.util3.DensityUtil;
import kotlin.io.FilesKt;

/**
 * Acts as the click target for both the adapter's items and the group tabs, and forwards seek bar
 * changes to the outer listener.
 */
public class FilterListViewLayout extends LinearLayout
    implements FilterClickListener<FilterInfo>, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ItemConsumer<FilterInfo> {

  public RecyclerView filterList;
  public LinearLayout groupLayout;
  public HorizontalScrollView tabScrollView;
  public FilterStripAdapter adapter = null;
  /**
   * Flat list of every loaded filter, wrapped with its group color, in tab order; its positions
   * match adapter positions, which the scroll listener relies on when it indexes it with the first
   * visible item.
   */
  public List<BoundFilterEntry> filters = null;
  public FilterClickListener clickListener;
  public ItemConsumer payAdvanceClickListener;
  public EditMode editMode = EditMode.EDIT;
  /**
   * Group name to filters, as returned by the loader; findGroupIndex walks it to turn a filter
   * into a tab index.
   */
  public Map<String, List<FilterInfo>> filterGroups;
  //当前选择的index
  public int currentGroupIndex = 0;
  /**
   * Cleared by a tab tap so the scroll that tap triggers does not move the highlight back; set
   * again when the user drags or the strip goes idle.
   */
  public boolean syncGroupWithScroll = true;
  public StateLayout stateView;
  /**
   * Kept so refreshLayoutState can show the error state again later.
   */
  public boolean loadFailed = false;
  /**
   * Id of the last filter passed to onFilterSelected, or 0 after reset; the download callback
   * compares against it to decide whether a finished download should be applied.
   */
  public int selectedFilterId;
  /**
   * -1 means nothing is waiting; together with pendingFilter it holds the item handed to the pay
   * interceptor so applyPendingSelection can replay it.
   */
  public int pendingPosition = -1;
  public FilterInfo pendingFilter = null;

  public enum EditMode {
    CUT_EDIT,
    EDIT,
    STORY_EDIT;
  }


  /**
   * Child views, adapter and listeners are built here, so they exist before any setter is called.
   */
  public FilterListViewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * 通过position 找到正确的 index,然后滚动
   */
  private void setGroupScrollToPosition(int position) {
    // Positions outside the current tab count are ignored.
    if (position < 0 || groupLayout == null
        || groupLayout.getChildCount() <= position) {
      return;
    }
    View childAt = groupLayout.getChildAt(position);
    String targetName = childAt.getTag().toString();
    highlightGroup(targetName);
    // The tab's offset is the summed width of every tab before it, e.g. tabs of 100, 80 and 120 px
    // put position 2 at x = 180, which is scrolled to the left edge.
    int x = 0;
    for (int i = 0; i < position; i++) {
      x += groupLayout.getChildAt(i).getWidth();
    }

    tabScrollView.scrollTo(x, 0);
  }

  @Override
  public void onSeekProgress(int progress) {

  }


  @Override
  public void onClick(View v) {
    // Turning sync off keeps the coming strip scroll from re-highlighting the group of whatever
    // item is first visible; the scroll listener turns it back on.
    syncGroupWithScroll = false;//不需要同步
    String title = v.getTag().toString();
    highlightGroup(title);
    scrollToGroupLater(title);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

  /**
   * Every change is forwarded, whether from the user or set in code.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (clickListener != null) {
      clickListener.onSeekProgress(progress);
    }
  }

  public void setFilterClickListener(FilterClickListener listener) {
    this.clickListener = listener;
  }

  public void setFilterSelected(int id) {
    // The 200 ms delay lets the adapter lay out its items before the offset is measured. The strip
    // is scrolled before the range check, and the tab row follows only when the filter's group
    // differs from the current one and sync is on.
    filterList.postDelayed(() -> {
      if (filterList == null || filters == null) {
        return;
      }

      int position = adapter.findPositionById(id);
      int x = getFilterScrollX(position);
      filterList.smoothScrollBy(x, 0);

      if (position < 0 || position >= filters.size()) {
        return;
      }
      BoundFilterEntry entry = filters.get(position);
      int groupIndex = findGroupIndex(entry);
      //这里确定正确的滚动位置。
      if (currentGroupIndex != groupIndex && syncGroupWithScroll) {
        setGroupScrollToPosition(groupIndex);
        currentGroupIndex = groupIndex;
      }

    }, 200);
  }

  public void setMode(EditMode editMode) {
    this.editMode = editMode;
    if (adapter != null) {
      adapter.setEditMode(editMode);
    }
  }

  public void setPayAdvanceClickListener(ItemConsumer payAdvanceClickListener) {
    this.payAdvanceClickListener = payAdvanceClickListener;
  }


  public void refreshAdapter() {
    adapter.refreshItems();
  }


  /**
   * Tabs whose tag matches get the normal color and all others the unavailable one. The Original
   * tab is tagged with the localized label, so the raw key "Original" is translated before
   * comparing; any other title must already equal a tag.
   */
  public final void highlightGroup(String title) {
    for (int i = 0; i < groupLayout.getChildCount(); i++) {
      String childTag = groupLayout.getChildAt(i).getTag().toString();
      TextView child = (TextView) groupLayout.getChildAt(i);
      if (childTag.equals("Original".equals(title) ?
          getContext().getString(R.string.original) : title)) {
        child.setTextColor(getResources().getColor(R.color.common_normal_text_color));
      } else {
        child.setTextColor(getResources().getColor(R.color.common_unavailable_text_color));
      }
    }
  }

  /**
   * 通过分组名称，找到正确的位置
   */
  public int findGroupIndexByName(String groupName) {
    // Returns the position in filters of the first entry of that group, which scrollToGroupLater
    // passes to getFilterScrollX as an item position; null filters, an empty name or no match all
    // give 0, the start of the strip.
    if (filters == null || TextUtils.isEmpty(groupName)) {
      return 0;
    }
    for (int i = 0; i < filters.size(); i++) {
      if (groupName.equals(filters.get(i).groupName)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Assumes fixed 72 dp items after a 12 dp leading gap and returns the distance from the current
   * offset. At density 2, position 3 gives 3 × 144 + 24 = 456 px; with the strip already scrolled
   * 100 px the result is 356.
   */
  public final int getFilterScrollX(int position) {
    int filterSpacing = DensityUtils.dpToPx(getContext(), 12);
    int filterSize = position * DensityUtils.dpToPx(getContext(), 72);
    int x = filterSize + filterSpacing;
    int scrollX = filterList.computeHorizontalScrollOffset();
    return x - scrollX;
  }

  /**
   * Clears both the stored id and the adapter's highlight without scrolling.
   */
  public void reset() {
    selectedFilterId = 0;
    adapter.updateSelectedFilter(null);
  }

  /**
   * Replays the selection stored by accept once the interceptor lets it through.
   */
  public void applyPendingSelection() {
    if (pendingPosition != -1 && pendingFilter != null) {
      onFilterSelected(pendingPosition, pendingFilter);
    }
  }

  public final void scrollToGroupLater(String title) {
    // The 100 ms delay lets the tab highlight settle before the strip starts its smooth scroll.
    postDelayed(() -> {
      int groupIndex = findGroupIndexByName(title);
      int x = getFilterScrollX(groupIndex);
      filterList.smoothScrollBy(x, 0);
    }, 100);
  }

  @Override
  public void onFilterSelected(int position, FilterInfo filter) {
    // Stored first so the download callbacks can tell, when they finish, whether this filter is
    // still the chosen one.
    selectedFilterId = filter.id;
    String category = filter.group;
    if (category != null) {
      highlightGroup(category);
    }

    FilterCache cache = FilterCache.INSTANCE;
    // A download is needed only for a filter that is not the original, has no local path yet and
    // is not registered in the cache; registering it at once sends a second tap during the
    // download to the else branch instead of a new download.
    boolean download =
        !filter.equals(cache.getOriginalFilter())
            && filter.onLineFilterPath == null
            && cache.getRegisteredFilter(filter) == null;
    if (download) {
      filter.cached = true;
      cache.registerFilter(filter);
      //需要下载，
      FilterCallbackAdapter callback = new FilterCallbackAdapter() {

        // sortOrder carries the download percent shown by the adapter; the filter is looked up
        // again by id, so an entry already removed stops receiving updates.
        @Override
        public void onProgress(int percent) {
          FilterInfo info = FilterCache.INSTANCE.getFilterById(getFilterId());
          if (info != null) {
            info.sortOrder = percent;
            if (adapter != null) {
              adapter.refreshItems(); //需要刷新
            }
          }
        }

        // The in-progress marks are cleared first, whatever the outcome. Only a description whose
        // protocol is 1 or lower (0 when the key is absent) gets its path set and is applied; a
        // higher protocol just refreshes the list and leaves the filter without a path.
        @Override
        public void onFilesReady(File jsonFile, File fsp) {
          try {
            FilterInfo filter = getFilter();
            if (filter != null) {
              filter.cached = false;
              FilterCache.INSTANCE.removeFilterById(filter.id); //删除数据。
            }
            if (jsonFile.exists() && fsp.exists() && filter != null) {
              String text = FilesKt.readText(jsonFile, StandardCharsets.UTF_8);
              JSONObject jsonObject = new JSONObject(text);
              int p = jsonObject.optInt("protocol");
              if (p > 1) {
                if (adapter != null) {
                  adapter.refreshItems();
                }
              } else {
                filter.onLineFilterPath = fsp.getAbsolutePath();
                if (adapter != null) {
                  // If another filter was picked meanwhile, the finished one is only redrawn, not
                  // selected; the listener hears of it only when it is still selected and this
                  // view is visible.
                  if (selectedFilterId == filter.id) {
                    adapter.updateSelectedFilter(filter);
                  } else {
                    adapter.refreshItems();
                  }
                }
                if (clickListener != null) {
                  if (selectedFilterId == filter.id && getVisibility() == VISIBLE) {
                    setFilterSelected(selectedFilterId);
                    clickListener.onFilterSelected(0, filter);
                  }
                }
              }
            } else {
              if (adapter != null) {
                adapter.refreshItems();
              }
              ToastUtil.show(getContext(), "filter error");
            }

          } catch (Exception e) {
            e.printStackTrace();
            if (adapter != null) {
              adapter.refreshItems();
            }
            ToastUtil.show(getContext(), "filter error");
          }
        }

        @Override
        public void onFailure() {
          handleDownloadFailure(getFilterId());
        }

        @Override
        public void onStopped(BaseDownloadTask info) {
          // A stopped download is handled the same way as a failed one.
          super.onStopped(info);
          handleDownloadFailure(getFilterId());
        }

        @Override
        public void onStarted(BaseDownloadTask info) {
          setStartTime(System.currentTimeMillis());
          setUrl("cutout_edit_page");
          FilterInfo filter = FilterCache.INSTANCE.getFilterById(getFilterId());
          if (filter != null) {
            // Progress starts at 0 so the item shows its download state right away.
            filter.sortOrder = 0;
            if (adapter != null) {
              adapter.refreshItems();
            }
          }
        }
      };

      // The callback reads getFilter and getFilterId from the filter set here, so this must come
      // before the download starts.
      callback.setFilter(filter);
      cache.downloadFilter(getContext(), filter, callback);
    } else {
      // Ready filters apply at once; the listener always receives position 0, not the tapped one,
      // and setFilterSelected then scrolls the strip to the filter.
      if (adapter != null) {
        adapter.updateSelectedFilter(filter);
      }
      if (clickListener != null) {
        clickListener.onFilterSelected(0, filter);
      }
      setFilterSelected(this.selectedFilterId);
    }
  }

  public void loadFilters(StateLayout stateView, final String selectedCategoryName) {

    this.stateView = stateView;
    // The state view is set to LOADING before the background load (the cached list, else the
    // server's, which fails with no cache and no answer); the result is handled on the UI thread
    // since it touches views.
    FilterListViewLayout.this.filterList
        .setBackgroundColor(getResources().getColor(R.color.transparent));
    stateView.setLayoutState(StateLayout.LayoutState.LOADING);

    Task.<Map<String, List<FilterInfo>>>callInBackground(
        () -> FilterCache.INSTANCE.loadFilterMap(1)
    ).continueWith(task -> {
      // A faulted load sets loadFailed so refreshLayoutState can repeat the error; an empty map
      // shows EMPTY and builds no views.
      if (!task.isFaulted()) {
        loadFailed = false;
        Map<String, List<FilterInfo>> map = task.getResult();
        if (map.isEmpty()) {
          stateView.setLayoutState(StateLayout.LayoutState.EMPTY);
        } else {
          stateView.setLayoutState(StateLayout.LayoutState.DATA);
          populateFilters(map, selectedCategoryName);//填充数据
        }
      } else {
        loadFailed = true;
        stateView.setLayoutState(StateLayout.LayoutState.ERROR);
      }
      return null;
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final void populateFilters(Map<String, List<FilterInfo>> v,
      String selectedCategoryName) {
    // Rebuilt from scratch: the flat list is replaced and old tabs removed, so a second call does
    // not duplicate entries. Tab order follows getFilterKeys(1, false), not the map's own order.
    filters = new ArrayList<>();
    groupLayout.removeAllViews();
    this.filterGroups = v;
    List<String> categoryNames = FilterCache.INSTANCE.getFilterKeys(1, false);

    int[] colors = getContext().getResources().getIntArray(AttrIds.cut_filter_array);
    int colorIndex = 0;
    FilterInfo selectFilterInfo = null;
    for (String key : categoryNames) {
      List<FilterInfo> filterInfos = v.get(key);
      if (filterInfos == null) {
        return;
      }
      String name = key; //分组名称

      // Original uses a fixed color and does not advance the index; the other groups cycle the
      // array. With three colors and keys Original, A, B, C, D: A gets colors[0], B colors[1], C
      // colors[2], D colors[0].
      int color = colors[colorIndex];

      if (name.equals("Original")) {
        color = getResources().getColor(R.color.cut_filter_original);
      } else {
        colorIndex++;
        if (colorIndex >= colors.length) {
          colorIndex = 0;
        }
      }

      // The Original branch has no selection check, so a selectedCategoryName of "Original" falls
      // back to the default; the tab label and tag become the localized string.
      if (name.equals("Original")) {
        for (FilterInfo info : filterInfos) {
          this.filters.add(new BoundFilterEntry(info.group, info, color));
        }
        name = getContext().getString(R.string.original);
      } else {
        if (TextUtils.equals(name, selectedCategoryName)) {
          // The requested category's first filter becomes the selection, so that group needs at
          // least one filter.
          selectFilterInfo = filterInfos.get(0);
        }
        for (FilterInfo info : filterInfos) {
          this.filters.add(new BoundFilterEntry(info.group, info, color));
        }
      }
      this.currentGroupIndex = colorIndex;

      TextView tv = new TextView(getContext());
      tv.setText(name);
      tv.setClickable(true);
      tv.setOnClickListener(this);
      tv.setTag(name);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      tv.setPadding(DensityUtil.dpToPx(12), 0, DensityUtil.dpToPx(12), 0);
      tv.setGravity(android.view.Gravity.CENTER);
      tv.setMinWidth(DensityUtil.dpToPx(48));
      groupLayout.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
    adapter.setItems(filters);

    // With no matching category the Original tab is highlighted and the strip starts at 0;
    // otherwise the category's first filter goes through accept after 500 ms, so the interceptor
    // still applies.
    if (selectFilterInfo == null) {
      highlightGroup("Original");
      filterList.scrollToPosition(0);
    } else {
      highlightGroup(selectedCategoryName);
      FilterInfo finalSelectFilterInfo = selectFilterInfo;
      postDelayed(() -> {
        accept(0, finalSelectFilterInfo);
      }, 500);
    }
  }

  /**
   * Undoes what the download start set (progress, cached flag and cache entry) and refreshes so
   * the item loses its download indicator; the failure toast shows even when the id is no longer
   * cached.
   */
  public final void handleDownloadFailure(int downloadingId) {
    FilterInfo filter = FilterCache.INSTANCE.getFilterById(downloadingId);
    if (filter != null) {
      filter.sortOrder = 0;
      filter.cached = false;
      FilterCache.INSTANCE.removeFilterById(downloadingId);
      if (adapter != null) {
        adapter.refreshItems(); //图标需要删除下载图标，这里需要刷新数据
      }
    }
    ToastUtil.show(getContext(),
        getContext().getString(R.string.store_download_fail));
  }

  public final void initView(Context context) {
    // Inflated into this layout, so the views found below are children of it.
    inflate(context, R.layout.filter_list_view, this);
    filterList = findViewById(ViewIds.filterList);
    tabScrollView = findViewById(ViewIds.tab_layout);
    groupLayout = findViewById(ViewIds.groups);

    CustomLayoutManager layoutManager = new CustomLayoutManager(context);
    layoutManager.setAutoMeasureEnabled(true);
    filterList.setLayoutManager(layoutManager);

    // This view is passed for both adapter arguments, so item events come back into
    // onFilterSelected or accept here.
    adapter = new FilterStripAdapter(this, this);
    adapter.setEditMode(editMode);
    filterList.setAdapter(adapter);
    filterList.addItemDecoration(new SpacingItemDecoration(
        (int) ImageUtils.dpToPx(getContext(), 12F)
    ));

    filterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
            newState == RecyclerView.SCROLL_STATE_IDLE) {
          // A user drag or a finished scroll hands control of the tabs back to the strip.
          syncGroupWithScroll = true;//一直注意滚动方式
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
        if (layoutManager1 instanceof LinearLayoutManager) {
          LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager1;
          int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
          if (firstVisibleItemPosition < 0) {
            return;
          }
          BoundFilterEntry entry = filters.get(firstVisibleItemPosition);
          int groupIndex = findGroupIndex(entry);

          if (currentGroupIndex != groupIndex && syncGroupWithScroll) {
            setGroupScrollToPosition(groupIndex);
            currentGroupIndex = groupIndex;
          }
        }
      }
    });

  }

  /**
   * Restores the state view from the stored load result without reloading: error first, then
   * empty, then data.
   */
  public void refreshLayoutState() {

    if (stateView == null) {
      return;
    }
    if (loadFailed) {
      //失败
      stateView.setLayoutState(StateLayout.LayoutState.ERROR);
    } else if (filters == null || filters.size() == 0) {
      stateView.setLayoutState(StateLayout.LayoutState.EMPTY);
    } else {
      stateView.setLayoutState(StateLayout.LayoutState.DATA);
    }
  }

  @Override
  public void accept(int position, FilterInfo filter) {
    //1.如果需要有拦截处理。
    //2.如果没有有拦截处理，就走正常的的onFilterSelected 原始处理逻辑。
    if (payAdvanceClickListener == null) {
      onFilterSelected(position, filter);
    } else {
      pendingPosition = position;
      pendingFilter = filter;
      payAdvanceClickListener.accept(position, filter);
    }
  }

  /**
   * Counts only groups with a non-null list, in the map's iteration order, and returns 0 for a
   * null entry or an unknown filter. The result matches a tab position only when that order agrees
   * with the key order used to build the tabs.
   */
  public final int findGroupIndex(BoundFilterEntry entry) {
    if (entry == null) {
      return 0;
    }
    int groupIndex = 0;
    FilterInfo ep = entry.filter;
    Set<String> keys = filterGroups.keySet();
    for (String key : keys) {
      List<FilterInfo> filterInfos = filterGroups.get(key);
      if (filterInfos == null) {
        continue;
      }
      for (FilterInfo info : filterInfos) {
        if (info.id == ep.id) {
          return groupIndex;
        }
      }
      groupIndex++;
    }
    return 0;
  }
}
