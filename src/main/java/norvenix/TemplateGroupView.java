/*
 * Shows a horizontal list of sticker templates with a row of group-name tabs, and keeps the two in
 * step. loadTemplates fetches the groups in the background. buildTemplateList then flattens them
 * into templates and adds one tab per kept group, after which syncSelectionToCurrent restores the
 * selection or pickInitialTemplate chooses one. Tapping a tab scrolls the list to that group, and
 * scrolling the list moves the highlighted tab; scrollSyncEnabled gates the second direction so
 * programmatic scrolls don't undo a tab tap. Every pick, from the list, the shuffle button or
 * code, reaches templateHandleListener after availability is refreshed from UnlockedResourceStore.
 */
package norvenix;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.resource.lock.UnlockedResourceStore;
import app.common.core.toast.ToastUtil;
import app.core.module.common.ui.guide.cutout.operation.StickerSelectListener;
import app.core.module.common.ui.guide.cutout.operation.OperationTemplateAdapter;
import app.gesture.overlay.GuideEventListener;
import app.model.Record;
import material.model.StickerMaterial;
import app.config.remote.RemoteConfigFlags;
import app.imaging.bitmap.DensityUtils;
import app.res.drawables.AdTotalControl;
import app.qualenor.QualeNor;
import app.net3.PagedResult;
import app.cache.template.TemplateCache;
import app.common.adapter.ImageConfig;

/**
 * Each generated group tab uses this view as its click listener; the SeekBar callbacks do nothing.
 */
public class TemplateGroupView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public HorizontalScrollView groupScrollView;//分组滚动View
    public RecyclerView templateRecycler;//模板列表View
    public TextView shuffleView;//随机模板按钮
    public LinearLayout groupContainer;//分组布局

    public List<Record> groups;//所有分组数据
    public List<StickerMaterial> templates;//所有模板数据

    public OperationTemplateAdapter templateAdapter = null;//模板数据适配器
    public StickerSelectListener templateHandleListener;//模板点击监听器

    public StateLayout stateLayout;//状态布局

    /**
     * Written by the shuffle loop on a background thread; reset to 0 on each shuffle click and
     * capped at 5 picks.
     */
    public int shuffleAttempts = 0;//随机选取模板的尝试次数
    public int selectedGroupIndex = 0;//当前选中分组位置
    /**
     * Set false by tab taps and setTemplatePosition, and set true again once the user drags or the
     * list scroll goes idle.
     */
    public boolean scrollSyncEnabled = true;//滚动同步开关，模板列表滚动时，同步滚动分组布局
    public boolean emptyState = false;//是否为空状态
    public boolean simplePlay = false;//是否简单播放
    public GuideEventListener cancelListener = null;//取消引导监听器
    public boolean emotionFilterEnabled = false;//是否开启表情过滤
    /**
     * Set by requestGuide, read by pickInitialTemplate and cleared only inside
     * syncSelectionToCurrent.
     */
    public boolean guideRequested = false; //是否请求自动选中模板
    public StickerMaterial currentTemplate; //已选中的模板
    /**
     * Sent to requestClassify in loadTemplates; reset to "0" when the current template is cleared.
     */
    public String currentTemplateId = "0";//当前选中的模板id

    public TemplateGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Runs from the constructor, so field initializers have already run and simplePlay is still
     * false here.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.a0j, this);
        shuffleView = findViewById(R.id.b2c);
        templateRecycler = findViewById(R.id.ams);
        groupContainer = findViewById(R.id.u1);

        groupScrollView = findViewById(R.id.aro);
        shuffleView.setOnClickListener(v -> {
            if (templateHandleListener == null)
                return;
            if (templates == null || templates.size() < 1)
                return;
            final Random random = new Random();
            shuffleAttempts = 0;
            // Picks random indices off the UI thread and hands the result to setTemplatePosition
            // on the UI thread.
            Task.callInBackground(() -> {
                int index;
                do {
                    if (shuffleAttempts >= 5) {
                        index = -1;
                        break;
                    }
                    shuffleAttempts++;
                    index = random.nextInt(templates.size());
                } while (!templates.get(index).isAvailable() && ImageConfig.Companion.isLocked(templates.get(index).getId()));
                return index;
            }).continueWith(task -> {
                // A -1 result fails the bounds check in setTemplatePosition, which then shows a
                // toast instead of selecting.
                setTemplatePosition(task.getResult());
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        });

        CustomLayoutManager layoutManager = new CustomLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        templateRecycler.setLayoutManager(layoutManager);
        // List taps refresh a not-yet-available template from UnlockedResourceStore before passing
        // it to the listener; this is the same step setTemplatePosition does.
        templateAdapter = new OperationTemplateAdapter(getContext(), index -> {
            if (templates != null && templateHandleListener != null) {
                StickerMaterial template = templates.get(index);
                if (!template.isAvailable()) {
                    template.setAvailable(UnlockedResourceStore.exists(template.getId()));
                }
                templateHandleListener.onStickerSelected(template);
            }
            return null;
        });
        // Reflects only the construction-time value, false; later changes go through
        // setSimplePlay.
        templateAdapter.setShowUnlock(simplePlay);
        templateRecycler.setAdapter(templateAdapter);

        templateRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-enabling on drag lets user scrolls drive the tabs again. Re-enabling on idle
                // ends the pause a programmatic smooth scroll caused.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setScrollSyncEnabled(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof LinearLayoutManager) {
                    int firstVisiblePosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                    if (firstVisiblePosition < 0)
                        return;
                    // Maps the first visible template to its group index through findGroupIndex,
                    // which returns 0 when no group holds it.
                    int position = groupIndexOf(getTemplates().get(firstVisiblePosition));
                    if (getSelectedGroupIndex() != position) {
                        // While sync is off, a scroll toward a tapped group doesn't reselect the
                        // groups it passes on the way.
                        if (isScrollSyncEnabled()) {
                            scrollGroupTo(position);
                            setSelectedGroupIndex(position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Turns sync off first, so the list scroll this tap causes doesn't move the highlight away
        // from the tapped tab.
        setScrollSyncEnabled(false);
        String groupText = v.getTag().toString();
        highlightGroup(groupText);
        scrollToTemplateTag(groupText);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public final void scrollToTemplateTag(String tag) {
        // The tab tag is a group name; findTemplateIndex maps it to the list position of that
        // group's first shown template.
        int index = findTemplateIndex(tag);
        templateRecycler.scrollToPosition(index);
        // The jump first brings the item near the visible range. After 200 ms the remaining
        // distance is measured against the new offset and smooth-scrolled, so the item lands at
        // the left edge.
        postDelayed(() -> {
            int templateWidth = scrollDistanceFor(index);
            templateRecycler.smoothScrollBy(templateWidth, 0);
        }, 200L);
    }

    /**
     * 高亮显示指定分组
     *
     * @param selectedTag 需要高亮的分组标签
     */
    public final void highlightGroup(String selectedTag) {
        // Colors every tab, so only the tab matching the tag keeps the highlight color. It also
        // stores the matching tab's index, and a null tag leaves every tab unhighlighted.
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            String tag = groupContainer.getChildAt(i).getTag().toString();
            TextView tvItemGroup = (TextView) groupContainer.getChildAt(i);
            if (tag.equals(selectedTag)) {
                selectedGroupIndex = i;
                tvItemGroup.setTextColor(ContextCompat.getColor(getContext(), R.color.ca));
            } else {
                tvItemGroup.setTextColor(ContextCompat.getColor(getContext(), R.color.d3));
            }
        }
    }

    /**
     * 滚动分组位置以显示在屏幕中
     *
     * @param groupIndex 分组索引
     */
    private void setGroupScrollToPosition(int groupIndex) {
        if (groupContainer == null)
            return;
        // Guards against a group index past the built tabs, for instance before buildTemplateList
        // has run.
        if (groupContainer.getChildCount() <= groupIndex)
            return;
        // An index of -1 highlights nothing but still scrolls the tab row to x = 0.
        highlightGroup(groupIndex < 0 ? null : groups.get(groupIndex).getName());
        int targetX = 0;
        // Sums the widths of the tabs before the target; for tab widths 100, 120 and 80 px, index
        // 2 scrolls to x = 220.
        for (int i = 0; i < groupIndex; i++) {
            targetX += groupContainer.getChildAt(i).getWidth();
        }
        groupScrollView.scrollTo(targetX, 0);
    }

    private void setTemplatePosition(int position) {
        // Covers the shuffle result -1 as well as any stale index after templates was rebuilt.
        if (position < 0 || position >= templates.size()) {
            ToastUtil.show(getContext(), R.string.akv);
            return;
        }
        StickerMaterial template = templates.get(position);
        if (!template.isAvailable()) {
            template.setAvailable(UnlockedResourceStore.exists(template.getId()));
        }
        // The listener hears about the pick at once; list and tab scrolling follow through the two
        // delayed steps below.
        templateHandleListener.onStickerSelected(template);

        long time1 = System.currentTimeMillis();
        // Waits 100 ms, turns sync off and jumps to the item. After a further 200 ms it
        // smooth-scrolls the item to the left edge and moves the tab row to the template's group.
        postDelayed(() -> {
            setScrollSyncEnabled(false);
            templateRecycler.scrollToPosition(position);
            templateAdapter.setSelectedIndex(position);
            final int groupIndex = groupIndexOf(template);
            postDelayed(() -> {
                long time3 = System.currentTimeMillis();
                int templateWidth = scrollDistanceFor(position);
                long time4 = System.currentTimeMillis();
                templateRecycler.smoothScrollBy(templateWidth, 0);
                long time5 = System.currentTimeMillis();
                setGroupScrollToPosition(groupIndex);
                long time6 = System.currentTimeMillis();
            }, 200L);
            long time7 = System.currentTimeMillis();
        }, 100L);


    }

    public void setOnTemplateHandleListener(StickerSelectListener listener) {
        templateHandleListener = listener;
    }

    public void setExceptionLayout(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    /**
     * The argument is matched against group names, which are also the tab tags. Every miss returns
     * 0: no data, an empty name, no such group, an empty group, or no id match in templates.
     */
    public int findTemplateIndex(String groupId) {
        int index = 0;
        if (groups == null || templates == null) {
            return index;
        }
        if (TextUtils.isEmpty(groupId)) {
            return index;
        }
        StickerMaterial firstTemplate = null;
        for (int i = 0; i < groups.size(); i++) {
            if (groupId.equals(groups.get(i).getName())) {
                List<StickerMaterial> groupTemplates = groups.get(i).getStickers();
                if (groupTemplates == null || groupTemplates.size() < 1) {
                    return index;
                }
                for (StickerMaterial template : groupTemplates) {
                    // Type 3 items are never shown, so the group's first other item is the scroll
                    // target.
                    if (template != null && template.getType() != 3) {
                        firstTemplate = template;
                        break;
                    }
                }
                break;
            }
        }

        if (firstTemplate == null)
            return index;

        for (int i = 0; i < templates.size(); i++) {
            StickerMaterial template = templates.get(i);
            if (firstTemplate.getId().equals(template.getId())) {
                return i;
            }
        }
        return index;
    }

    /**
     * Counts groups, not templates.
     */
    public int getDataCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * emptyState takes priority, so a failed or empty load shows ERROR here even though
     * loadTemplates itself set EMPTY.
     */
    public void refreshLayoutState() {
        if (stateLayout == null)
            return;
        if (emptyState) {
            stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
        } else {
            if (templates == null || templates.size() == 0) {
                stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
            } else {
                stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
            }
        }
    }

    public void loadTemplates() {
        // Uses stateLayout without a null check, so setExceptionLayout must be called before this
        // method.
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        Task.callInBackground(() -> {
            try {
                // Exceptions are turned into a null result, so most failures reach the empty-data
                // branch below and not the faulted one.
                return TemplateCache.INSTANCE.requestClassify(currentTemplateId);
            } catch (Exception exception) {
                return null;
            }
        }).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                emptyState = true;
                stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
                setVisibility(View.GONE);
                return null;
            }
            PagedResult result = task.getResult();
            // Both a null result and zero groups make getDataCount 0, which hides the whole view.
            groups = result != null ? result.getItems() : null;
            templates = new ArrayList<>();
            if (getDataCount() == 0) {
                emptyState = true;
                if (stateLayout != null) {
                    stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
                }
                setVisibility(View.GONE);
            } else {
                emptyState = false;
                setVisibility(View.VISIBLE);
                shuffleView.setVisibility(View.VISIBLE);
                if (stateLayout != null) {
                    stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
                }
                // buildTemplateList already hands templates to the adapter; the second setData
                // passes the same list.
                buildTemplateList();
                templateAdapter.setData(templates);
                // With no current template, an automatic pick happens only if requestGuide was
                // called; otherwise the list is aligned to the existing template.
                if (currentTemplate == null) {
                    pickInitialTemplate();
                } else {
                    syncSelectionToCurrent();
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public RecyclerView getGuideTargetView() {
        // Callers such as the guide overlay in syncSelectionToCurrent get null while the last load
        // produced no data.
        if (emptyState) {
            return null;
        }
        return templateRecycler;
    }

    public void setSimplePlay(boolean simplePlay) {
        this.simplePlay = simplePlay;
        // The adapter is created during construction, so this normally forwards the flag straight
        // away.
        if (templateAdapter != null) {
            templateAdapter.setShowUnlock(simplePlay);
        }
    }

    public void setCancelListener(GuideEventListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setEmotion(boolean enabled) {
        this.emotionFilterEnabled = enabled;
    }

    public void requestGuide() {
        guideRequested = true;
    }

    public void setCurrentTemplate(StickerMaterial template) {
        this.currentTemplate = template;
        if (template != null) {
            currentTemplateId = template.getId();
        } else {
            currentTemplateId = "0";
        }
        syncSelectionToCurrent();
    }

    /**
     * Rebuilds templates and the tabs from groups, and removes skipped groups from groups. This
     * keeps the index of each remaining group equal to its tab's child index, which the
     * tab-scrolling code relies on.
     */
    public final void buildTemplateList() {
        templates = new ArrayList<>();
        groupContainer.removeAllViews();
        Iterator<Record> groupIterator = groups.iterator();
        List<Long> emotionIds = getEmotionFilterIds();
        boolean hasEmotionGroups = false;
        // The emotion filter only applies when it is enabled, the remote list is non-empty and at
        // least one group id is listed. If no group is listed, all groups are kept.
        if (emotionFilterEnabled && groups.size() > 0 && emotionIds.size() > 0) {
            for (Record group : groups) {
                if (emotionIds.contains(group.getId())) {
                    hasEmotionGroups = true;
                    break;
                }
            }
        }
        while (groupIterator.hasNext()) {
            Record group = groupIterator.next();
            // Null groups and groups without children are skipped and removed from groups.
            if (group == null || group.getStickers() == null) {
                groupIterator.remove();
                continue;
            }
            if (hasEmotionGroups && !emotionIds.contains(group.getId())) {
                groupIterator.remove();
                continue;
            }
            List<StickerMaterial> list = new ArrayList<>();
            for (StickerMaterial info : group.getStickers()) {
                // Type 3 items are dropped entirely; a group with none left gets no tab and is
                // removed.
                if (info.getType() != 3) {
                    list.add(info);
                }
            }
            if (list.size() > 0) {
                for (StickerMaterial info : list) {
                    // Type 4 items still count toward giving the group a tab but are not added to
                    // the template list.
                    if (info.getType() != 4) {
                        templates.add(info);
                    }
                }
                TextView tvItemGroup = new TextView(getContext());
                tvItemGroup.setText(group.getName());
                tvItemGroup.setClickable(true);
                tvItemGroup.setOnClickListener(this);
                // The tag carries the group name, which onClick and highlightGroup compare by
                // string.
                tvItemGroup.setTag(group.getName());
                tvItemGroup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvItemGroup.setPadding(DensityUtils.dp(12), 0, DensityUtils.dp(12), 0);
                tvItemGroup.setMinHeight(DensityUtils.dp(48));
                tvItemGroup.setMinWidth(DensityUtils.dp(48));
                tvItemGroup.setGravity(android.view.Gravity.CENTER);
                groupContainer.addView(tvItemGroup);
            } else {
                groupIterator.remove();
            }
        }
        // Highlights the tab named "Original" when one exists; otherwise no tab is highlighted.
        highlightGroup("Original");
        templateAdapter.setData(templates);
        templateRecycler.scrollToPosition(0);
    }

    private List<Long> getEmotionFilterIds() {
        // Parses a comma-separated id list, skipping blank entries; for example "12, 34,,56" gives
        // [12, 34, 56].
        String raw = RemoteConfigFlags.getEmotionFilters().trim();
        if (TextUtils.isEmpty(raw)) {
            return new ArrayList<>();
        }
        try {
            List<Long> ids = new ArrayList<>();
            if (raw.contains(",")) {
                String[] parts = raw.split(",");
                for (String part : parts) {
                    if (!TextUtils.isEmpty(part.trim())) {
                        ids.add(Long.parseLong(part.trim()));
                    }
                }
            } else {
                ids.add(Long.parseLong(raw));
            }
            return ids;
        } catch (NumberFormatException exception) {
            return new ArrayList<>();
        }
    }

    /**
     * This acts only after requestGuide. It selects the first template that is locked, or the very
     * first template when AdTotalControl is enabled.
     */
    public final void pickInitialTemplate() {
        // Picks the first template whose isAvailable() is true, or index 0 when
        // AdTotalControl.isAdEnabled() is true. guideRequested is left set here and is cleared
        // only by syncSelectionToCurrent.
        if (!guideRequested)
            return;
        if (templates == null)
            return;
        StickerMaterial firstTemplate = null;
        int index = -1;
        for (int i = 0; i < templates.size(); i++) {
            StickerMaterial template = templates.get(i);
            if (template.isAvailable() || AdTotalControl.isAdEnabled()) {
                firstTemplate = template;
                index = i;
                break;
            }
        }
        if (firstTemplate == null || index <= -1)
            return;
        // Selection then runs through setTemplatePosition, which notifies the listener and scrolls
        // both rows.
        setTemplatePosition(index);
    }

    public final void syncSelectionToCurrent() {
        if (templates == null || templates.size() <= 0)
            return;
        // Finds the current template's list position and group index off the UI thread, then
        // scrolls both rows on the UI thread.
        Task.callInBackground(() -> {
            int position = -1;
            if (currentTemplate != null) {
                for (int i = 0; i < templates.size(); i++) {
                    // Matched with equals, while findGroupIndex matches by id; a template that is
                    // absent from the list leaves position at -1.
                    if (currentTemplate.equals(templates.get(i))) {
                        position = i;
                        break;
                    }
                }
            }
            int groupIndex = findGroupIndex(currentTemplate);
            return new Integer[]{position, groupIndex};
        }).continueWith(task -> {
            Integer[] result = task.getResult();
            if (result.length < 2) {
                return null;
            }
            int position = result[0];
            int groupIndex = result[1];

            templateRecycler.scrollToPosition(position);
            templateAdapter.setSelectedIndex(position);

            postDelayed(() -> {
                int scrollWidth = scrollDistanceFor(position);
                templateRecycler.smoothScrollBy(scrollWidth, 0);
                setGroupScrollToPosition(groupIndex);

                // guideRequested is cleared only when the current template is locked or AdTotalControl
                // is enabled; otherwise (also with no current template) the request stays pending.
                boolean selectionReady = AdTotalControl.isAdEnabled() || currentTemplate != null && currentTemplate.isAvailable();
                if (guideRequested && selectionReady) {
                    guideRequested = false;
                }
                // The guide overlay is shown at most once per listener; the listener is cleared
                // even when no target view exists.
                if (cancelListener != null) {
                    RecyclerView guideTarget = getGuideTargetView();
                    if (guideTarget != null) {
                        QualeNor.show(getContext(), guideTarget, null, cancelListener, 256, 0);
                    }
                    cancelListener = null;
                }
            }, 200L);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns -1 for a null template or missing groups. Otherwise it returns the first group whose
     * stickers contain the template's id, or 0 when none do, so "not found" looks like the first
     * group.
     */
    public final int findGroupIndex(StickerMaterial template) {
        int index = -1;
        if (template == null || groups == null) {
            return index;
        }
        index = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == null)
                continue;
            List<StickerMaterial> groupTemplates = groups.get(i).getStickers();
            if (groupTemplates == null || groupTemplates.size() == 0)
                continue;
            for (StickerMaterial tpl : groupTemplates) {
                // Scans every item in the group, including types 3 and 4 that are not in the list.
                if (tpl.getId().equals(template.getId())) {
                    return i;
                }
            }
        }
        return index;
    }

    private int groupIndexOf(StickerMaterial template) {
        return findGroupIndex(template);
    }

    private void scrollGroupTo(int index) {
        setGroupScrollToPosition(index);
    }

    public final int scrollDistanceFor(int position) {
        // Treats each item as DensityUtils.dp(getContext(), 72f) wide. If that returns 144,
        // position 5 targets 720; with a current offset of 300, the result is a 420 px scroll.
        return DensityUtils.dp(getContext(), 72.0F) * position - templateRecycler.computeHorizontalScrollOffset();
    }

    private int getSelectedGroupIndex() {
        return selectedGroupIndex;
    }

    private List<StickerMaterial> getTemplates() {
        return templates;
    }

    private boolean isScrollSyncEnabled() {
        return scrollSyncEnabled;
    }

    /**
     * Returns the value just stored, so callers can use it in an expression.
     */
    private boolean setScrollSyncEnabled(boolean enabled) {
        return scrollSyncEnabled = enabled;
    }

    private int setSelectedGroupIndex(int index) {
        return selectedGroupIndex = index;
    }

    public StickerMaterial getCurrentTemplate() {
        return currentTemplate;
    }
}
