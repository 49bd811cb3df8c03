/*
 * Shows a horizontal RecyclerView of shortcut items copied from an ElementBar's hidden items, and
 * lets a dragged element be placed, moved or dropped among them. setup copies the items, sizes the
 * sheet and installs the layout manager; show later pushes the items into the adapter. The
 * elements list is the shared state: every edit changes it first, hands it to the adapter with
 * setItems, then sends the matching notify call. Drag methods find the first item flagged
 * isInTopSheet, locate the child under a target by horizontal centre, and reorder with
 * moveElement, which renumbers every item's position. Rect lookups go through elementBar, so
 * before setup they yield empty rects.
 */
package norvenix;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.camera.element.bar.ClickFunction;
import app.camera.element.bar.ElementBar;
import app.camera.element.bar.HorizontalLayoutManager;
import app.camera.element.bar.HorizontalStartSnapHelper;
import app.camera.element.bar.LongClickFunction;
import app.camera.element.bar.RotateOnScrollListener;
import app.camera.element.bar.ShortcutAdapter;
import app.camera.element.bar.ShortcutItem;
import app.imaging.bitmap.DensityUtils;

import kotlin.collections.CollectionsKt;

public final class ClickThrottledSheet extends ConstraintLayout {
    /**
     * Sheet bounds with origin 0,0: width is the container width, height is the item size plus an
     * 8-unit DensityUtils.dp margin, both set in setup. containsPoint and containsSheetRect test
     * against it.
     */
    public final RectF sheetRect;
    /**
     * Time of the last moveToDropTarget call that passed the 150 ms throttle.
     */
    public long lastClickTime;
    public ElementBar elementBar;
    /**
     * Backing list in display order; each item's position is rewritten after moves and
     * replacements.
     */
    public final ArrayList<ShortcutItem> elements;
    /**
     * Gap used when more than five items are shown; normalSpacing is used for five or fewer.
     */
    public final int compactSpacing;
    public final int normalSpacing;
    /**
     * Whether show has passed the elements to the adapter through loadItems since the last setup.
     */
    public boolean dataLoaded;
    public ShortcutAdapter adapter;
    public View.OnClickListener elementClickListener;
    public View.OnLongClickListener elementLongClickListener;

    public ClickThrottledSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.sheetRect = new RectF();
        this.elements = new ArrayList<>();
        Context sheetContext = this.getContext();
        this.compactSpacing = DensityUtils.dp(sheetContext, 6.0F);
        sheetContext = this.getContext();
        this.normalSpacing = DensityUtils.dp(sheetContext, 10.0F);
        // Inflating with this view as root attaches the layout's children, so the rv_top_sheet
        // lookups below can find the list.
        LayoutInflater.from(this.getContext()).inflate(R.layout.u4, this);
        ShortcutAdapter shortcutAdapter = new ShortcutAdapter();
        shortcutAdapter.setClickListener(new ClickFunction(this));
        shortcutAdapter.setLongClickListener(new LongClickFunction(this));
        // A missing recycler view is tolerated; the adapter is still stored and used by the other
        // methods.
        RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (recyclerView != null) {
            recyclerView.setAdapter(shortcutAdapter);
        }

        this.adapter = shortcutAdapter;
        recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (recyclerView != null) {
            (new HorizontalStartSnapHelper()).attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RotateOnScrollListener(this));
        }
    }

    // Static accessors for the helper classes that receive this sheet.
    public static final View.OnClickListener elementClickListenerOf(ClickThrottledSheet sheet) {
        return sheet.elementClickListener;
    }

    public static final ShortcutAdapter adapterOf(ClickThrottledSheet sheet) {
        return sheet.adapter;
    }

    /**
     * Delegates to isItemVisible, which applies the 80% width rule.
     */
    public static final boolean isItemVisibleAt(ClickThrottledSheet sheet, int position) {
        return sheet.isItemVisible(position);
    }

    public static final View.OnLongClickListener elementLongClickListenerOf(ClickThrottledSheet sheet) {
        return sheet.elementLongClickListener;
    }

    // Default-argument bridge: bit 2 of the mask selects includeSeparator = true.
    public static View findChildViewDefault(ClickThrottledSheet sheet, Rect target, boolean includeSeparator, int mask, Object unused) {
        boolean include = includeSeparator;
        if ((mask & 2) != 0) {
            include = true;
        }

        return sheet.findChildView(target, include);
    }

    /**
     * Returns the visible rect of the first flagged item, or null when no item is flagged or its
     * view isn't laid out. With no elementBar the rect stays empty but is still returned.
     */
    public final Rect getTempDataRect() {
        int tempIndex = -1;

        Rect result;
        search: {
            Iterator<ShortcutItem> iterator = this.elements.iterator();
            int index = 0;

            while (iterator.hasNext()) {
                if (iterator.next().isInTopSheet()) {
                    tempIndex = index;
                    break;
                }

                ++index;
            }

            if (tempIndex != -1) {
                RecyclerView rv = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                View itemView = this.findViewAtPosition(rv, tempIndex);
                if (itemView != null) {
                    Rect bounds = new Rect();
                    ElementBar bar = this.elementBar;
                    if (bar != null) {
                        bar.getVisibleRect(itemView, bounds);
                    }

                    result = bounds;
                    // Leaving the labelled block skips the null assignment below, so a found view
                    // always yields its rect.
                    break search;
                }
            }

            result = null;
        }

        return result;
    }

    /**
     * Returns the live field, not a copy, so callers that change it also change what containsPoint
     * tests.
     */
    public final RectF getTopSheetRectF() {
        RectF rect = this.sheetRect;

        return rect;
    }

    public final void setElementClickListener(View.OnClickListener listener) {
        this.elementClickListener = listener;
    }

    public final void setElementLongClickListener(View.OnLongClickListener listener) {
        this.elementLongClickListener = listener;
    }

    /**
     * Must run before show or any drag call, since it sets elementBar, the item list, the sizes
     * and the layout manager.
     */
    public final void setup(ElementBar elementHelper) {
        if (elementHelper == null) {
            throw new NullPointerException("elementHelper must not null ");
        } else {
            this.elementBar = elementHelper;
            this.elements.clear();
            Collection<ShortcutItem> topElements = elementHelper.getHiddenItems();
            if (!topElements.isEmpty()) {
                // The items are added to this sheet's own list, so later reordering changes this
                // list's order, not the collection that getHiddenItems returned.
                this.elements.addAll(topElements);
            }

            // When items were already loaded, the adapter gets the new list at once. The flag is
            // then cleared so the next show reloads with spacing chosen by the new count.
            if (this.dataLoaded && this.adapter != null) {
                this.adapter.setItems(this.elements);
                this.adapter.notifyDataSetChanged();
            }
            this.dataLoaded = false;

            // Example: container width 1080, item size 120 and an 8-unit dp value of 24 give a
            // 1080 by 144 rect, and the layout height becomes 144.
            this.sheetRect.set(0.0F, 0.0F, elementHelper.getContainerWidth(), elementHelper.getItemSize() + DensityUtils.dp(this.getContext(), 8.0F));
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // The float height is cut to an int for the layout params.
            layoutParams.height = (int) this.sheetRect.height();
            ShortcutAdapter shortcutAdapter = this.adapter;
            if (shortcutAdapter != null) {
                ElementBar bar = this.elementBar;
                // Normal spacing is set here; show may switch it to compact once the item count is
                // known.
                shortcutAdapter.setElementWidth(bar == null ? 0 : bar.getItemSize());
                shortcutAdapter.setElementSpacing(this.normalSpacing);
            }

            RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
            if (recyclerView != null) {
                // A new HorizontalLayoutManager is built on every setup, using the element helper
                // given here.
                recyclerView.setLayoutManager(new HorizontalLayoutManager(this.getContext(), elementHelper));
            }

        }
    }

    /**
     * True only when the whole given rect lies inside sheetRect; null gives false.
     */
    public final boolean containsSheetRect(RectF rectF) {
        return rectF == null ? false : this.sheetRect.contains(rectF);
    }

    /**
     * Walks positions 0 to count-1 and returns the first laid-out child whose visible rect holds
     * the target's centre X. Positions with no view are skipped, and null comes back when nothing
     * matches or the list is absent.
     */
    public final View findChildView(Rect target, boolean includeSeparator) {
        RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (recyclerView == null) {
            return null;
        }

        Rect childRect = new Rect();
        // Uses the same more-than-five rule as show, so the widened hit area matches the gap the
        // adapter was given.
        int spacing = this.getAdapterItemCount(recyclerView) > 5 ? this.compactSpacing : this.normalSpacing;
        int count = this.getAdapterItemCount(recyclerView);
        for (int index = 0; index < count; index++) {
            View child = this.findViewAtPosition(recyclerView, index);
            if (child != null) {
                ElementBar bar = this.elementBar;
                if (bar != null) {
                    bar.getVisibleRect(child, childRect);
                }

                if (includeSeparator && index != 0) {
                    // Every child but the first is widened leftward by twice the spacing, so a
                    // target over the gap before a child still hits it. Example: spacing 10 and
                    // left edge 200 give a left edge of 180.
                    this.extendRectLeft(childRect, spacing * 2);
                }

                // Only the horizontal position of the target matters here.
                if (childRect.contains(target.centerX(), childRect.centerY())) {
                    return child;
                }
            }
        }

        return null;
    }

    public final void onDrag(float touchX, float touchY) {
        RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (recyclerView != null) {
            ShortcutAdapter shortcutAdapter = this.adapter;
            if (shortcutAdapter != null) {
                // The adapter keeps the new angle for items bound later, then the visible children
                // turn to it.
                shortcutAdapter.setRotation(touchY);
            }

            // Only children that are DragItemView instances are moved; any other child type is
            // left as it is.
            if (recyclerView.getChildCount() != 0) {
                int childCount = recyclerView.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = recyclerView.getChildAt(index);
                    if (child instanceof DragItemView) {
                        // Each icon turns from the old angle to the new one. Mask 4 leaves the
                        // third argument at its default.
                        DragItemView.dragTo$default((DragItemView) child, touchX, touchY, 0L, 4, null);
                    }
                }
            }

        }
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

    /**
     * The point must be in the sheet's own coordinates, since sheetRect starts at 0,0.
     */
    public final boolean containsPoint(float touchX, float touchY) {
        boolean contains = this.sheetRect.contains(touchX, touchY);

        return contains;
    }

    /**
     * Loads the adapter at most once per setup; an empty list leaves dataLoaded false, so a later
     * show tries again. The sheet is made visible in every case.
     */
    public final void show() {
        if (!this.dataLoaded) {
            if (!this.elements.isEmpty()) {
                ShortcutAdapter shortcutAdapter = this.adapter;
                if (shortcutAdapter != null) {
                    int space;
                    // Example: six items get the 6-unit compactSpacing, five items the 10-unit
                    // normalSpacing.
                    if (this.elements.size() > 5) {
                        space = this.compactSpacing;
                    } else {
                        space = this.normalSpacing;
                    }

                    shortcutAdapter.setElementSpacing(space);
                    shortcutAdapter.loadItems(this.elements);
                }

                this.dataLoaded = true;
            }
        }

        this.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the first flagged item, if any.
     */
    public final void removeSelectedElement() {
        int index = 0;

        Iterator<ShortcutItem> iterator = this.elements.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (iterator.next().isInTopSheet()) {
                break;
            }

            index++;
        }

        if (!(index == -1)) {
            this.elements.remove(index);
            ShortcutAdapter shortcutAdapter = this.adapter;
            if (shortcutAdapter != null) {
                shortcutAdapter.setItems(this.elements);
                // The removal notice is followed by a range change for the items that shifted
                // left. Example: size 7 with index 2 removed leaves size 6, and rows 2 to 5, four
                // items, are rebound.
                shortcutAdapter.notifyItemRemoved(index);
                int itemCount = this.elements.size() - index;
                shortcutAdapter.notifyItemRangeChanged(index, itemCount);
            }
        }
    }

    /**
     * Finds the item with the same id and sends a change with payload 1, so the adapter can apply
     * a partial rebind instead of a full one.
     */
    public final void refreshElement(ShortcutItem item) {
        int index = 0;

        Iterator<ShortcutItem> iterator = this.elements.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (iterator.next().getId() == item.getId()) {
                break;
            }

            index++;
        }

        ShortcutAdapter shortcutAdapter = this.adapter;
        if (shortcutAdapter != null) {
            shortcutAdapter.notifyItemChanged(index, Integer.valueOf(1));
        }

    }

    /**
     * Puts the given item into the flagged item's slot and marks it flagged, so it becomes the new
     * placeholder. Returns false for null input or when no item is flagged.
     */
    public final boolean replaceTempElement(ShortcutItem item) {
        if (item == null) {
            return false;
        }

        int index = 0;
        Iterator<ShortcutItem> iterator = this.elements.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (iterator.next().isInTopSheet()) {
                break;
            }

            index++;
        }

        if (index == -1) {
            return false;
        }

        item.setInTopSheet(true);
        item.setPosition(index);
        this.elements.set(index, item);
        ShortcutAdapter shortcutAdapter = this.adapter;
        if (shortcutAdapter != null) {
            shortcutAdapter.setItems(this.elements);
            shortcutAdapter.notifyItemChanged(index);
        }

        // After the replacement every item is renumbered to its list index.
        int size = this.elements.size();
        for (int position = 0; position < size; position++) {
            this.elements.get(position).setPosition(position);
        }

        return true;
    }

    /**
     * Moves the flagged item toward the view under target, or inserts a new flagged ShortcutItem
     * there when none exists yet.
     */
    public final void moveSelectedToView(View target) {
        if (target == null) {
            return;
        }

        // The inset shrinks the target's range, but its centre, which findChildView uses, is
        // unchanged.
        Rect targetRect = this.getViewRectInset(target);
        int index = 0;

        Iterator<ShortcutItem> iterator = this.elements.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (iterator.next().isInTopSheet()) {
                break;
            }

            index++;
        }

        int newIndex;
        if (index != -1) {
            View child = this.findViewAtPosition((RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet), index);
            if (child == null) {
                return;
            }

            Rect childRect = new Rect();
            ElementBar bar = this.elementBar;
            if (bar != null) {
                bar.getVisibleRect(child, childRect);
            }

            // The target's inset span already lies within the flagged item's span, so no move is
            // needed.
            if (targetRect.left >= childRect.left && targetRect.right <= childRect.right) {
                return;
            }

            // Mask 2 forces includeSeparator to true, so gaps between children count as hits.
            View targetChild = findChildViewDefault(this, targetRect, false, 2, null);
            if (targetChild == null) {
                // With no child under the target's centre, the flagged item goes to the last
                // index.
                newIndex = CollectionsKt.getLastIndex(this.elements);
            } else {
                RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                if (recyclerView == null) {
                    newIndex = -1;
                } else {
                    // This branch takes the adapter position of the child, while the insert branch
                    // below takes its layout position.
                    newIndex = recyclerView.getChildAdapterPosition(targetChild);
                }

                if (newIndex == -1) {
                    return;
                }
            }

            if (index == newIndex) {
                return;
            }

            this.moveElement(index, newIndex);
        } else {
            View targetChild = findChildViewDefault(this, targetRect, false, 2, null);
            if (targetChild == null) {
                // With no child under the target, the placeholder is appended, so its index is the
                // old size.
                newIndex = this.elements.size();
                this.elements.add(new ShortcutItem(true));
            } else {
                RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                if (recyclerView == null) {
                    newIndex = -1;
                } else {
                    newIndex = recyclerView.getChildLayoutPosition(targetChild);
                }

                if (newIndex == -1) {
                    return;
                }

                this.elements.add(newIndex, new ShortcutItem(true));
            }

            ShortcutAdapter shortcutAdapter = this.adapter;
            if (shortcutAdapter != null) {
                shortcutAdapter.setItems(this.elements);
                shortcutAdapter.notifyItemInserted(newIndex);
                // Example: size 4 with an insert at 1 gives size 5, and rows 1 to 4, four items,
                // are rebound.
                shortcutAdapter.notifyItemRangeChanged(newIndex, this.elements.size() - newIndex);
            }

        }
    }

    /**
     * Returns the target's visible rect shrunk on all four sides by a quarter of its width.
     * Example: 100 by 100 gives a margin of 25 and a centred 50 by 50 rect. Widths under 4 give a
     * margin of 0.
     */
    public final Rect getViewRectInset(View target) {
        Rect rect = new Rect();

        ElementBar bar = this.elementBar;
        if (bar != null) {
            bar.getVisibleRect(target, rect);
        }

        int margin = rect.width() / 4;
        rect.inset(margin, margin);
        return rect;
    }

    /**
     * Finds the item with indexOf, which uses equals; null or unknown items leave the list
     * unchanged.
     */
    public final void removeElement(ShortcutItem item) {
        if (item != null) {
            int index = this.elements.indexOf(item);
            if (!(index == -1)) {
                this.elements.remove(index);
                ShortcutAdapter shortcutAdapter = this.adapter;
                if (shortcutAdapter != null) {
                    shortcutAdapter.setItems(this.elements);
                    shortcutAdapter.notifyItemRemoved(index);
                    int itemCount = this.elements.size() - index;
                    shortcutAdapter.notifyItemRangeChanged(index, itemCount);
                }

            }
        }
    }

    /**
     * True when the laid-out view for the position shows at least 80% of the item size in width.
     * Example: item size 120 needs 96 visible pixels. It is false when there is no view, no layout
     * manager or no elementBar.
     */
    public final boolean isItemVisible(int position) {
        View itemView = null;
        RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                itemView = layoutManager.findViewByPosition(position);
            }
        }

        if (itemView == null) {
            return false;
        }

        ElementBar bar = this.elementBar;
        if (bar == null) {
            return false;
        }

        int itemSize = bar.getItemSize();
        Rect tempRect = new Rect();
        itemView.getLocalVisibleRect(tempRect);
        return tempRect.width() >= itemSize * 0.8;
    }

    /**
     * @param currentIndex 当前选中元素的位置
     * @param targetIndex  目标元素的位置
     */
    public final void moveElement(int currentIndex, int targetIndex) {
        // Adjacent swaps shift every item between the two indices by one step, the same as
        // removing and reinserting. Example: [A,B,C,D] moved from 0 to 2 gives B,A,C,D and then
        // B,C,A,D, which fits the single notifyItemMoved below.
        if (currentIndex < targetIndex) {
            for (int position = currentIndex; position < targetIndex; position++) {
                Collections.swap(this.elements, position, position + 1);
            }
        } else {
            for (int position = currentIndex; position > targetIndex; position--) {
                Collections.swap(this.elements, position, position - 1);
            }
        }

        ShortcutAdapter shortcutAdapter = this.adapter;
        if (shortcutAdapter != null) {
            shortcutAdapter.setItems(this.elements);
            shortcutAdapter.notifyItemMoved(currentIndex, targetIndex);
            // Posted so it runs after the move is applied. With exactly five items the list
            // scrolls back to the start; otherwise a move to the first or last index scrolls that
            // position into view.
            this.post(new Runnable() {
                @Override
                public void run() {
                    Integer itemCount = null;
                    RecyclerView recyclerView = (RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            itemCount = layoutManager.getItemCount();
                        }
                    }
                    if (itemCount != null && itemCount == 5) {
                        recyclerView = (RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    } else if (targetIndex == 0 || targetIndex == CollectionsKt.getLastIndex(elements)) {
                        recyclerView = (RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(targetIndex);
                        }
                    }
                }
            });
        }

        // Each item's stored position is set to its new list index.
        int position = 0;
        //noinspection ForLoopReplaceableByForEach
        for (int size = this.elements.size(); position < size; position++) {
            this.elements.get(position).setPosition(position);
        }
    }


    /**
     * Only the left edge moves; the right edge stays, so the rect widens.
     */
    public final void extendRectLeft(Rect rect, int expandWidth) {
        rect.left -= expandWidth;
    }

    /**
     * Returns the visible rect of the element's laid-out view, or null for a null element, an
     * element not in the list, or a view that isn't laid out.
     */
    public final Rect getElementRect(ShortcutItem element) {
        if (element == null) {
            return null;
        } else {
            int position = this.elements.indexOf(element);
            if (position == -1) {
                return null;
            } else {
                View itemView = this.findViewAtPosition((RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet), position);
                if (itemView == null) {
                    return null;
                } else {
                    Rect outRect = new Rect();
                    ElementBar bar = this.elementBar;
                    if (bar != null) {
                        bar.getVisibleRect(itemView, outRect);
                    }

                    int width = outRect.width();
                    int height = outRect.height();
                    // When the rect isn't square, has some width and the view isn't at left 0, the
                    // horizontal edges are replaced by the view's own left and right in its
                    // parent. A clipped item then reports its full width.
                    if (width != height && outRect.width() != 0 && itemView.getLeft() != 0) {
                        outRect.left = itemView.getLeft();
                        outRect.right = itemView.getRight();
                        return outRect;
                    } else {
                        return outRect;
                    }
                }
            }
        }
    }

    public final void moveToDropTarget(View targetView, ShortcutItem item) {
        // Example: a call 100 ms after the last accepted one returns here with lastClickTime
        // unchanged; a call after 200 ms passes.
        boolean tooSoon = System.currentTimeMillis() - this.lastClickTime < 150L;

        if (tooSoon) {
            return;
        }

        // The time is stored before the target checks, so a call with a null or empty target still
        // starts a new 150 ms window.
        this.lastClickTime = System.currentTimeMillis();
        if (targetView == null) {
            return;
        }

        Rect targetRect = this.getViewRectInset(targetView);
        if (targetRect.isEmpty()) {
            return;
        }

        int index = 0;
        Iterator<ShortcutItem> iterator = this.elements.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (iterator.next().isInTopSheet()) {
                break;
            }

            index++;
        }

        if (index == -1) {
            // When no item is flagged, the given item's own index is used.
            index = CollectionsKt.indexOf(this.elements, item);
        }

        if (index == -1) {
            return;
        }

        // No separator widening here, so only a hit on a child's own visible rect counts.
        View targetChild = this.findChildView(targetRect, false);
        if (targetChild == null) {
            return;
        }

        Integer targetPosition;
        RecyclerView recyclerView = (RecyclerView) this.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (recyclerView == null) {
            targetPosition = null;
        } else {
            targetPosition = recyclerView.getChildLayoutPosition(targetChild);
        }

        // Null only when the list view is missing; a -1 layout position is rejected below.
        if (targetPosition == null) {
            return;
        }

        int newIndex = targetPosition;
        if (newIndex != -1 && index != newIndex) {
            this.moveElement(index, newIndex);
        }
    }


    /**
     * Returns null when the recycler view or its layout manager is missing.
     */
    public final View findViewAtPosition(RecyclerView recyclerView, int position) {
        View view = null;
        if (recyclerView == null) {
            return null;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            view = layoutManager.findViewByPosition(position);
        }

        // If the layout manager has no view for the position, null is returned.
        return view;
    }


    /**
     * Prefers the layout manager's item count, which includes items not laid out, over the child
     * count. Returns 0 when there is no recycler view.
     */
    public final int getAdapterItemCount(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return 0;
        } else {
            Integer itemCount;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                itemCount = null;
            } else {
                itemCount = layoutManager.getItemCount();
            }

            return itemCount == null ? recyclerView.getChildCount() : itemCount;
        }
    }
}
