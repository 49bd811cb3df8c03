/*
 * A horizontal RecyclerView of text labels that tracks the label nearest the horizontal middle of
 * the screen. During a scroll, updateCenterItem runs at most once per snapInterval and moves the
 * highlight by dimming the old label and brightening the new one. When scrolling goes idle,
 * snapToCenter finds the middle label, scrolls to it and reports it through
 * ValueListener.onCommitted. setData adds edge spacing based on the first and last labels. A touch
 * calls onReset, a tap calls onChanged, and horizontal flings are damped by scaleFactor.
 */
package norvenix;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.filter.FilterCategoryLayoutManager;

import java.util.List;

import app.billing.flow.purchase.ui.SpacingItemDecoration;
import app.imaging.bitmap.DensityUtils;
import app.filter.view.ValueListener;
import app.gallery.preview2.FilterAdapter;
import app.gallery.preview2.FilterViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CenterSnapRecyclerView extends RecyclerView {

    // Minimum time in milliseconds between two center-item updates while scrolling
    public final long snapInterval;

    /**
     * Time at which updateCenterItem last ran its scan; compared with snapInterval to skip scans
     * that come too soon.
     */
    public long lastSnapTime;

    /**
     * Scratch rect shared by both scans; when findViewByPosition returns null, the bounds of the
     * previous view stay in it and are tested again.
     */
    public final Rect visibleRect = new Rect();

    // Damps the horizontal fling velocity
    public float scaleFactor = 0.8f;

    /**
     * Adapter position treated as centered; written by smoothScrollToPosition and highlightItem.
     */
    public int currentItem;

    /**
     * Set when a snap lands on the last item, so that repeated snaps there report onCommitted only
     * once; any snap elsewhere clears it.
     */
    public boolean reachedEnd;

    /**
     * Reused by measureTextWidth together with textBounds, so that measuring allocates no new
     * objects.
     */
    public final Paint textPaint = new Paint();

    public final Rect textBounds = new Rect();

    public final FilterCategoryLayoutManager categoryLayoutManager;

    public final FilterAdapter adapter;

    public ValueListener mListener;

    public final ValueListener getMListener() {
        return this.mListener;
    }

    public final void setMListener(ValueListener listener) {
        this.mListener = listener;
    }

    /**
     * Read once here and handed to FilterAdapter; the center scans read the width again on each
     * call.
     */
    public final int screenWidth;

    public final int getCurrentItem() {
        return this.currentItem;
    }

    public CenterSnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.snapInterval = 200L;
        this.categoryLayoutManager = new FilterCategoryLayoutManager(context, RecyclerView.HORIZONTAL, false);
        this.screenWidth = DensityUtils.getScreenWidth(context);

        FilterAdapter adapter = new FilterAdapter(screenWidth);
        adapter.setOnItemClickListener(new Function1<Integer, Unit>() {

            @Override
            public Unit invoke(Integer value) {
                // Forwards the integer from the adapter's click callback to mListener.onChanged
                // when a listener is set.
                notifyValueChanged(value.intValue());
                return Unit.INSTANCE;
            }

            private void notifyValueChanged(int value) {
                ValueListener mListener1 = CenterSnapRecyclerView.this.getMListener();
                if (mListener1 != null) {
                    mListener1.onChanged(value);
                }
            }
        });
        this.adapter = adapter;
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Dragging resets the layout manager's scroll count, idle triggers a snap, and
                // settling does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        LayoutManager layoutManager = recyclerView.getLayoutManager();
                        FilterCategoryLayoutManager categoryLayoutManager = null;

                        if (layoutManager instanceof FilterCategoryLayoutManager) {
                            categoryLayoutManager = (FilterCategoryLayoutManager) layoutManager;
                        }

                        if (categoryLayoutManager != null) {
                            categoryLayoutManager.resetScrollCount();
                        }
                    }
                } else {
                    snapToCenter();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Each scroll step asks for a center update; the throttle inside updateCenterItem
                // drops most of them.
                updateCenterItem();
            }
        });
        this.setAdapter(adapter);
        this.setLayoutManager(categoryLayoutManager);
    }

    public final void setData(List<String> data) {
        // A null list throws NullPointerException. An empty list is ignored, so no decoration is
        // added and the adapter data stays as it was.
        Intrinsics.checkNotNullParameter(data, "d");
        if (!data.isEmpty()) {
            // Each call adds another decoration on top of any earlier ones, built from the offsets
            // of the first and last labels and the last index.
            this.addItemDecoration(new SpacingItemDecoration(
                calculateItemOffset(data.get(0)),
                calculateItemOffset(data.get(data.size() - 1)),
                data.size() - 1)
            );
            adapter.replaceData(data);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, including moves and lifts, calls onReset before RecyclerView handles
        // it.
        if (mListener != null) {
            this.mListener.onReset();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only horizontal velocity is scaled; for example, 1000 becomes 800, and the int cast
        // truncates fractions.
        return super.fling((int) (scaleFactor * velocityX), velocityY);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // currentItem and the adapter selection move to the target before the animated scroll
        // starts.
        this.currentItem = position;
        this.adapter.setSelectedPosition(position);
        super.smoothScrollToPosition(position);
    }

    public final void snapToCenter() {
        int firstPos = categoryLayoutManager.findFirstVisibleItemPosition();
        int lastPos = categoryLayoutManager.findLastVisibleItemPosition();
        // Picks the first visible item whose visible right edge (left plus width) reaches half the
        // screen width. With a 1080 px screen the threshold is 540, so a view at 400 that is 100
        // wide (500) is skipped, and the next view at 500 that is 120 wide (620) is chosen.
        if (firstPos <= lastPos) {
            int i = firstPos;
            while (true) {
                View view = this.categoryLayoutManager.findViewByPosition(i);
                if (view != null) {
                    view.getGlobalVisibleRect(visibleRect);
                }

                if (visibleRect.width() + this.visibleRect.left >= (DensityUtils.getScreenWidth(getContext()) / 2)) {
                    smoothScrollToPosition(i);
                    // currentItem now equals i, so this checks whether the snap landed on the last
                    // item; any other item is committed every time.
                    if (currentItem != categoryLayoutManager.getItemCount() - 1) {
                        reachedEnd = false;
                        if (mListener != null)
                            mListener.onCommitted(i);
                        return;
                    }

                    if (!reachedEnd) {
                        reachedEnd = true;
                        if (mListener != null)
                            mListener.onCommitted(i);
                    }
                    return;
                }
                if (i == lastPos) {
                    return;
                }
                i++;
            }
        }
    }

    public final void updateCenterItem() {
        // The throttle works like this: after a scan at 1000 ms, every call before 1200 ms returns
        // at once.
        if (System.currentTimeMillis() - this.lastSnapTime >= this.snapInterval) {
            // The timestamp is stored before scanning, so a scan that finds no center item still
            // blocks the next 200 ms.
            this.lastSnapTime = System.currentTimeMillis();
            int firstPos = categoryLayoutManager.findFirstVisibleItemPosition();
            int lastPos = categoryLayoutManager.findLastVisibleItemPosition();
            if (firstPos <= lastPos) {
                int i = firstPos;
                while (true) {
                    View view = this.categoryLayoutManager.findViewByPosition(i);
                    if (view != null) {
                        view.getGlobalVisibleRect(visibleRect);
                    }

                    // Uses the same right-edge test as snapToCenter, but only moves the highlight
                    // and does not scroll or commit.
                    if (visibleRect.width() + this.visibleRect.left >= (DensityUtils.getScreenWidth(getContext()) / 2)) {
                        highlightItem(i);
                        return;
                    }
                    if (i == lastPos) {
                        return;
                    }
                    i++;
                }
            }
        }
    }

    public final int measureTextWidth(String text, float textSize) {
        this.textPaint.setTextSize(textSize);
        // getTextBounds returns tight ink bounds, which can be narrower than the advance width of
        // the text.
        this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        return this.textBounds.width();
    }

    public final int calculateItemOffset(String text) {
        int screenWidth = DensityUtils.getScreenWidth(this.getContext());
        int textWidth = this.measureTextWidth(text, DensityUtils.sp2px(this.getContext(), 13.0F));
        int padding = DensityUtils.dp2px(this.getContext(), 30.0F);
        // This is the margin that lets a label sit centered at a list end; for example, (1080 − 60
        // − 90) / 2 = 465, and the integer division drops any remainder.
        return (screenWidth - textWidth - padding) / 2;
    }

    public final void highlightItem(int position) {
        // Dims the label at the old currentItem only when its holder is attached; a detached
        // holder is skipped.
        RecyclerView.ViewHolder holder = this.findViewHolderForAdapterPosition(this.currentItem);
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            TextView textView = filterViewHolder != null ? filterViewHolder.getTextView() : null;
            if (textView != null) {
                textView.setAlpha(0.4f);
            }
        }

        // currentItem moves even when the new holder is not attached, in which case no label is
        // brightened.
        this.currentItem = position;
        RecyclerView.ViewHolder newHolder = this.findViewHolderForAdapterPosition(position);
        if (newHolder instanceof FilterViewHolder) {
            FilterViewHolder filterViewHolder = newHolder == null ? null : (FilterViewHolder) newHolder;
            TextView textView = filterViewHolder != null ? filterViewHolder.getTextView() : null;
            if (textView != null) {
                textView.setAlpha(1.0f);
                return;
            }
        }
    }
}
