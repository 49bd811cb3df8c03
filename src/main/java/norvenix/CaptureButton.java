package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.filter.view.ItemActionListener;
import app.filter.view.PlayerStateListener;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;

/**
 * The shutter of the camera page (layout om): a tap takes the picture, the filter element opens or
 * closes its filter list, and during a burst it counts the shots on its ring. Its members are those
 * of the first commit's fuller shutter-and-filter-pager view {@link FilterPanelView} (same listener
 * types), which is not in this build; this view has no pager, so it knows filters by id only.
 */
public class CaptureButton extends FrameLayout {
    public PlayerStateListener mListener;
    private ItemActionListener valueChangeListener;
    private boolean expanded;
    private int filterId = -1;
    public int ringCount = 1;
    public int selectedRingCount;
    /** 1 shows the strength bar's progress, 2 hides it. */
    public int progressBackground;
    private final View shutter;

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shutter = new View(context);
        addView(shutter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shutter.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStarted();
            }
        });
    }

    public void setValueChangeListener(ItemActionListener l) {
        valueChangeListener = l;
    }

    /** True when the list was already closed; false when this call closed it. */
    public boolean collapseIfExpanded() {
        if (!expanded) {
            return true;
        }
        collapse();
        return false;
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        if (mListener != null) {
            mListener.onPaused();
        }
    }

    public void expandShutter() {
        if (expanded) {
            return;
        }
        expanded = true;
        if (mListener != null) {
            mListener.onCompleted();
        }
    }

    public void toggleShutter() {
        if (expanded) {
            collapse();
        } else {
            expandShutter();
        }
    }

    /** Back to a one-part ring that can be tapped. */
    public void enableShutter() {
        ringCount = 1;
        shutter.setClickable(true);
    }

    /** Closes the list; taps do nothing until enableShutter. */
    public void disableShutter() {
        collapse();
        shutter.setClickable(false);
    }

    public void setRingCount(int ringCount) {
        this.ringCount = ringCount;
    }

    public void setSelectedRingCount(int count) {
        selectedRingCount = count;
    }

    public void setProgressBackground(int background) {
        progressBackground = background;
    }

    /** Index 0 is the original filter; other pages need the filter pager. */
    public void setFilterIndex(int index) {
        if (index == 0) {
            filterId = -1;
            select(FilterCache.INSTANCE.getOriginalFilter());
        }
    }

    /** Applies the filter with this id (-1: none) with its saved strength. */
    public void applyFilterId(int id) {
        if (id == -1) {
            return;
        }
        FilterInfo filter = FilterCache.INSTANCE.getFilterById(id);
        if (filter != null) {
            filterId = id;
            select(filter);
        }
    }

    public void setFilterId(int id) {
        if (id == -1) {
            return;
        }
        applyFilterId(id);
        expandShutter();
    }

    public void setCategoryId(int id) {
        if (id != -1) {
            expandShutter();
        }
    }

    /** Hands the current filter on again. */
    public void reloadFilters() {
        applyFilterId(filterId);
    }

    private void select(FilterInfo filter) {
        if (mListener != null) {
            mListener.onFilterSelected(filter);
        }
        if (valueChangeListener != null) {
            valueChangeListener.onItemMoved((int) (filter.percent * 100));
        }
    }
}
