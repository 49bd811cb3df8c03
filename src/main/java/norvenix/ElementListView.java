/*
 * Hosts the shortcut element bar: it inflates a layout holding a drag overlay, a top sheet, a
 * spacer, a workspace and a hint text, and hands each child the same ElementBar of ShortcutItems.
 * Throttled clicks on DragItemView children are matched by item id and sent to handlers. Most
 * handlers advance the item's icon state, redraw it, save the bar and report the result to the
 * ShortcutCallback. topSheetOpen is the state they share: toggleTopSheet flips it, several
 * handlers close the sheet first, and a long-press drag starts only while it is true. The bar is
 * saved again on detach, and after inflation the view's on-screen top becomes the bar's Y offset.
 */
package norvenix;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.camera.element.bar.ElementBar;
import app.camera.element.bar.ShortcutCallback;
import app.camera.element.bar.ShortcutItem;
import app.camera.util.ClickThrottle;

import app.imaging.bitmap.DensityUtils;

import com.normetra.cameraorpcts.R;

import kotlin.Unit;

public final class ElementListView extends FrameLayout implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Set only by updateTopOffset, and only to a nonzero global top.
     */
    public int topOffset;
    public ShortcutCallback clickListener;
    /**
     * Starts false and is changed only at the end of toggleTopSheet.
     */
    public boolean topSheetOpen;
    public WorkspaceLayout workspace;
    public ClickThrottledSheet topSheet;
    public View topSpacer;
    public DragOverlayView firstPanel;
    public ElementBar elementBar;
    public TextView hintView;

    public ElementListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(getContext()).inflate(R.layout.u2, this);

        // The bar is created before setupElementBar and before any child lookup, because each
        // child's setup call receives it.
        elementBar = new ElementBar(this);

        setupElementBar();

        DragOverlayView firstPanel = findViewById(R.id.ns);
        this.firstPanel = firstPanel != null ? firstPanel : null;
        if (this.firstPanel != null) {
            firstPanel.setup(this, elementBar);
        }

        // The top sheet is looked up before the spacer and the workspace, because both are sized
        // from its rectangle.
        ClickThrottledSheet topSheet = findViewById(com.filter.camera.lite.R.id.element_top_sheet);
        this.topSheet = topSheet != null ? topSheet : null;
        if (this.topSheet != null) {
            topSheet.setup(elementBar);
            topSheet.setElementClickListener(this);
            topSheet.setElementLongClickListener(this);
        }

        View topSpacer = findViewById(R.id.b6z);
        this.topSpacer = topSpacer != null ? topSpacer : null;
        if (topSpacer != null) {
            ViewGroup.LayoutParams params = topSpacer.getLayoutParams();
            ClickThrottledSheet currentTopSheet = this.topSheet;
            RectF topSheetRect = currentTopSheet != null ? currentTopSheet.getTopSheetRectF() : null;
            // Without a top sheet or a rectangle, the spacer's height becomes 0.
            params.height = topSheetRect == null ? 0 : (int) topSheetRect.height();
        }

        WorkspaceLayout workspace = findViewById(com.filter.camera.lite.R.id.element_workspace);
        this.workspace = workspace != null ? workspace : null;
        if (workspace != null) {
            ElementBar bar = elementBar;
            ClickThrottledSheet currentTopSheet2 = topSheet;
            workspace.setup(bar, currentTopSheet2 != null ? currentTopSheet2.getTopSheetRectF() : null);
            workspace.setElementClickListener(this);
            workspace.setElementLongClickListener(this);
        }
        hintView = findViewById(R.id.axm);
    }

    /**
     * Unlike the other handlers, this passes no state to the callback, though the state is still
     * advanced and saved.
     */
    public void flipItem(ShortcutItem info) {
        refreshElement(info);
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onFlipClicked();
        }
    }

    public void moveItem(ShortcutItem info) {
        int isMoveLeft = refreshElement(info);
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onItemRemoved(isMoveLeft);
        }
    }

    /**
     * While the sheet is open, the first call closes it and returns false; the next call returns
     * true.
     */
    public boolean canProceed() {
        boolean open = topSheetOpen;
        if (open) {
            toggleTopSheet();
            return false;
        }
        return !open;
    }

    /**
     * A linear search that returns the position of the first item with this id. It returns 0 when
     * there is no bar, no items or no match, the same value as an item at position 0.
     */
    public int findIndexById(int id) {
        Iterable<?> items;
        ShortcutItem found;
        ElementBar bar = elementBar;
        if (bar != null && (items = bar.getItems()) != null) {
            found = null;
            for (Object element : items) {
                // Items are typed Iterable<?>, so each element is cast; an element that is not a
                // ShortcutItem throws ClassCastException.
                if (((ShortcutItem) element).getId() == id) {
                    found = (ShortcutItem) element;
                    break;
                }
            }
        } else {
            found = null;
        }
        if (found != null) {
            Object itemObj = found;
            return ((ShortcutItem) itemObj).getPosition();
        }
        return 0;
    }

    /**
     * Returns the icon state of the first item with this id (the setting the camera page starts
     * with: flash, timer, ratio, burst), or 0 when there is no bar, no items or no match.
     */
    public int getElementCount(int id) {
        if (elementBar != null && elementBar.getItems() != null) {
            for (Object element : elementBar.getItems()) {
                if (((ShortcutItem) element).getId() == id) return ((ShortcutItem) element).getIconState();
            }
        }
        return 0;
    }

    /**
     * Closes an open sheet before telling the callback that the drag ended.
     */
    public void onRefresh() {
        boolean open = topSheetOpen;
        if (open) {
            toggleTopSheet();
        }
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onDragEnded();
        }
    }

    /**
     * Moves the item on to its next icon state, redraws it in the sheet or the workspace,
     * depending on where it belongs, then saves all elements. Returns the new state, and callers
     * pass it on to the callback.
     */
    public int refreshElement(ShortcutItem info) {
        // The value from getNextIconIndex becomes the item's state and is also the return value.
        int oldSlotId = info.getNextIconIndex();
        info.setIconState(oldSlotId);
        // isInTopSheet picks which view redraws the item; if that view is missing, nothing is
        // redrawn, but the save below still runs.
        if (info.isInTopSheet()) {
            ClickThrottledSheet topSheet = this.topSheet;
            if (topSheet != null) {
                topSheet.refreshElement(info);
            }
        } else {
            WorkspaceLayout workspace = this.workspace;
            if (workspace != null) {
                workspace.updateElementIcon(info);
            }
        }
        ElementBar bar = elementBar;
        if (bar != null) {
            bar.saveElements();
        }
        return oldSlotId;
    }

    public void onSettingsItem(ShortcutItem info) {
        int isMoveLeft = refreshElement(info);
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onItemAdded(isMoveLeft);
        }
    }

    /**
     * The callback receives true only when the new state is 1.
     */
    public void onElementChecked(ShortcutItem info) {
        int isMoveLeft = refreshElement(info);
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onDragStateChanged(isMoveLeft == 1);
        }
    }

    /**
     * As in onElementChecked, a new state of 1 sends true and any other state, such as 2, sends
     * false.
     */
    public void onToggleElement(ShortcutItem info) {
        int isMoveLeft = refreshElement(info);
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onTopSheetToggled(isMoveLeft == 1);
        }
    }

    /**
     * Closes an open sheet before telling the callback that a drag started.
     */
    public void onElementPin() {
        boolean open = topSheetOpen;
        if (open) {
            toggleTopSheet();
        }
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onDragStarted();
        }
    }

    public void changePosition(ShortcutItem info) {
        // The hint is tried before the state changes; it appears only if ElementBar.hintState is
        // still pending.
        showHint();
        int isMoveLeft = refreshElement(info);
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            shortcutCallback.onPositionChanged(isMoveLeft);
        }
    }

    public void showHint() {
        // hintState is static on ElementBar, so clearing it below stops the hint for every
        // instance until something sets it pending again.
        if (!ElementBar.hintState.isPending()) {
            return;
        }
        View view = hintView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        ElementBar.hintState.setPending(false);
        // Hides the hint 3000 ms later. A second call within that time finds pending already
        // false, so it posts nothing more.
        postDelayed(() -> hideHint(this), 3000L);
    }

    public static final void hideHint(ElementListView listView) {
        View view = listView.hintView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the view's global visible rectangle. A top of 0 is skipped and leaves both the bar
     * offset and topOffset unchanged; this file posts the call only once, from onFinishInflate.
     */
    public static final void updateTopOffset(ElementListView listView) {
        Rect rect = new Rect();
        listView.getGlobalVisibleRect(rect);
        int top = rect.top;
        if (top != 0) {
            ElementBar bar = listView.elementBar;
            if (bar != null) {
                bar.setOffsetY(top);
            }
            listView.topOffset = rect.top;
        }
    }

    public void toggleTopSheet() {
        ClickThrottledSheet clickThrottledSheet = topSheet;
        // Without a sheet or a rectangle, the toggle does nothing and topSheetOpen keeps its
        // value.
        final RectF topSheetRect = clickThrottledSheet != null ? clickThrottledSheet.getTopSheetRectF() : null;
        if (topSheetRect == null) {
            return;
        }
        boolean isOpened = !topSheetOpen;
        ShortcutCallback shortcutCallback = clickListener;
        if (shortcutCallback != null) {
            // The callback hears the new state before any animation, with the height truncated to
            // an int, e.g. 240.7 becomes 240.
            shortcutCallback.onElementToggled(isOpened, (int) topSheetRect.height());
        }
        if (isOpened) {
            WorkspaceLayout workspaceLayout = workspace;
            // If there is no workspace, the sheet and spacer are never shown, yet topSheetOpen
            // still becomes true below.
            if (workspaceLayout != null) {
                // the sheet and its spacer appear once the workspace has moved down
                workspaceLayout.animateElementOut(topSheetRect.height(), () -> {
                    ClickThrottledSheet sheet = topSheet;
                    if (sheet != null) {
                        sheet.show();
                    }
                    View spacer = topSpacer;
                    if (spacer != null) {
                        spacer.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                });
            }
        } else {
            // Closing hides the sheet and spacer at once, then animates the workspace back by the
            // same height that opening used.
            ClickThrottledSheet clickThrottledSheet2 = topSheet;
            if (clickThrottledSheet2 != null) {
                clickThrottledSheet2.hide();
            }
            View view = topSpacer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            WorkspaceLayout workspaceLayout2 = workspace;
            if (workspaceLayout2 != null) {
                workspaceLayout2.animateElementIn(topSheetRect.height());
            }
        }
        topSheetOpen = isOpened;
    }

    /**
     * The same cx and cy go to the sheet's drag, the workspace's child translation and a 300 ms
     * rotation of the hint from cx to cy.
     */
    public void onSheetSlide(float cx, float cy) {
        ClickThrottledSheet clickThrottledSheet = topSheet;
        if (clickThrottledSheet != null) {
            clickThrottledSheet.onDrag(cx, cy);
        }
        WorkspaceLayout workspaceLayout = workspace;
        if (workspaceLayout != null) {
            workspaceLayout.translateChildren(cx, cy);
        }
        TextView textView = hintView;
        if (textView != null) {
            ObjectAnimator.ofFloat(textView, "rotation", cx, cy).setDuration(300L).start();
        }
    }

    public void setElementClickListener(ShortcutCallback clickListener2) {
        this.clickListener = clickListener2;
    }

    /**
     * Changes only the sheet's visibility; topSheetOpen and the spacer stay as they are.
     */
    public void setTopSheetVisible(boolean show) {
        ClickThrottledSheet clickThrottledSheet = topSheet;
        if (clickThrottledSheet != null) {
            clickThrottledSheet.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setupElementBar() {
        int widthPixels = DensityUtils.getScreenWidth(getContext());
        Context context = getContext();
        float margin = DensityUtils.dpToPx(context, 20.0f);
        // Divides the screen width, minus four times the 20 dp margin, by five. With a 1080 px
        // width and a 60 px margin this gives (1080 - 240) / 5 = 168.
        int iconWidth = (int) ((widthPixels - (4 * margin)) / 5);
        ElementBar bar = elementBar;
        if (bar != null) {
            bar.setup(widthPixels, iconWidth);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickThrottle refuses for the 1000 ms window are dropped before any bounce
        // or dispatch.
        if (!ClickThrottle.isAllowed(1000L)) {
            return;
        }
        // Only DragItemView children that carry element info are handled; any other view returns
        // silently.
        DragItemView dragItemView = view instanceof DragItemView ? (DragItemView) view : null;
        ShortcutItem elementInfo = dragItemView != null ? dragItemView.getElementInfo() : null;
        if (elementInfo == null) {
            return;
        }
        ShortcutItem shortcutItem = elementInfo;
        ElementBar bar = elementBar;
        if (bar != null) {
            // only the view is passed; the other arguments take their defaults
            bar.playBounce(view, false, null);
        }
        // Each listed id goes to one handler. Any other id, such as 20010, gets only the bounce.
        switch (shortcutItem.getId()) {
            case 20001:
                ShortcutCallback shortcutCallback = clickListener;
                // With no callback, 20001 does nothing beyond the bounce.
                if (shortcutCallback != null) {
                    shortcutCallback.onCloseClicked();
                    break;
                }
                break;
            case 20002:
                toggleTopSheet();
                break;
            case 20003:
                flipItem(shortcutItem);
                break;
            case 20004:
                onRefresh();
                break;
            case 20005:
                onElementChecked(shortcutItem);
                break;
            case 20006:
                onSettingsItem(shortcutItem);
                break;
            case 20007:
                moveItem(shortcutItem);
                break;
            case 20008:
                onToggleElement(shortcutItem);
                break;
            case 20009:
                onElementPin();
                break;
            case 20011:
                changePosition(shortcutItem);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        DragItemView dragItemView = view instanceof DragItemView ? (DragItemView) view : null;
        ShortcutItem elementInfo = dragItemView != null ? dragItemView.getElementInfo() : null;
        if (elementInfo == null) {
            return false;
        }
        ShortcutItem shortcutItem = elementInfo;
        boolean sheetOpened = topSheetOpen;
        // Returning false leaves the long press unconsumed. Drags start only while the sheet is
        // open and the item is not locked.
        if (!sheetOpened || shortcutItem.isLocked()) {
            return false;
        }
        DragOverlayView dragOverlayView = firstPanel;
        // The press counts as consumed only when the overlay exists and startDrag reports true.
        return dragOverlayView != null && dragOverlayView.startDrag(dragItemView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ElementBar bar = elementBar;
        if (bar != null) {
            // Saving here as well keeps state that changed since the last handler call.
            bar.saveElements();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Posted rather than run directly, because the view has no on-screen position when
        // inflation finishes.
        post(() -> updateTopOffset(this));
    }
}
