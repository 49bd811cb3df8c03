/*
 * Lays out one DragItemView for each visible item from an ElementBar, placing each view at its
 * item's location, and defines ten fixed slot rectangles below workspaceBounds.bottom for hit
 * testing. setup must run first: it stores the bar, builds the children and then computes the
 * slots, and both builders throw without it. Child i is paired with elements[i] because children
 * are added in list order, and onLayout, icon updates and both animations look children up by that
 * index. Slot rectangles are offset by workspaceBounds.bottom while item locations are local, so
 * lookups shift between the two spaces. Child clicks go to listeners set from outside.
 */
package norvenix;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.camera.element.bar.ElementBar;
import app.camera.element.bar.ShortcutItem;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

public final class WorkspaceLayout extends FrameLayout implements View.OnLongClickListener, View.OnClickListener {
    public ElementBar elementBar;

    /**
     * Its bottom is the vertical origin of every slot rectangle. It stays empty, with bottom 0,
     * until setup receives non-null bounds.
     */
    public final RectF workspaceBounds = new RectF();
    /**
     * Filled by computeSlotRects in a fixed order: indices 0 to 2 are the top slots, 3 to 7 the
     * right slots, and 8 and 9 the left slots. The index-based reads there depend on this order.
     */
    public final ArrayList<RectF> slotRects = new ArrayList<>();
    /**
     * Bounding boxes of the top, right and left slot groups, used by the edge tests.
     */
    public final RectF topRect = new RectF();
    public final RectF rightRect = new RectF();
    public final RectF leftRect = new RectF();

    /**
     * Kept in the same order as the children, so element i is drawn by child i.
     */
    public final ArrayList<ShortcutItem> elements = new ArrayList<>();
    /**
     * findElementAt can match only an element with this id.
     */
    public int tempValidRectElementId;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;

    public WorkspaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setElementLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public final void setElementClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private final int getInLeftLineCount() {
        // Counts elements whose location lies wholly inside leftRect. The check after the
        // increment throws if the count wraps past Integer.MAX_VALUE.
        int count = 0;
        for (ShortcutItem element : this.elements) {
            if (this.leftRect.contains(new RectF(element.getLocation())) && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    public final int getTempValidRectElementId() {
        return this.tempValidRectElementId;
    }

    public final void setTempValidRectElementId(int elementId) {
        this.tempValidRectElementId = elementId;
    }

    private final int getInTopLineCount() {
        // Same counting as for the left line, against topRect.
        int count = 0;
        for (ShortcutItem element : this.elements) {
            if (this.topRect.contains(new RectF(element.getLocation())) && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    private final int getInRightLineCount() {
        // Same counting as for the left line, against rightRect.
        int count = 0;
        for (ShortcutItem element : this.elements) {
            if (this.rightRect.contains(new RectF(element.getLocation())) && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    public final String getEdgeName(RectF rect) {
        // The rect must lie wholly inside an edge box. Boxes are tried in the order top, left,
        // right, and null means none contains it.
        if (isInTopRect(rect)) {
            return "top";
        }
        if (isInLeftRect(rect)) {
            return "left";
        }
        return isInRightRect(rect) ? "right" : null;
    }

    public final boolean isInTopRect(RectF rectF) {
        if (rectF == null) {
            return false;
        }
        return topRect.contains(rectF);
    }

    public final boolean isInLeftRect(RectF rectF) {
        if (rectF == null) {
            return false;
        }
        return leftRect.contains(rectF);
    }

    public final boolean isInRightRect(RectF rectF) {
        if (rectF == null) {
            return false;
        }
        return rightRect.contains(rectF);
    }

    public final void setup(ElementBar elementBar, RectF workspaceBounds) {
        // Children are rebuilt before the bounds are stored, but slots are computed after, because
        // computeSlotRects reads workspaceBounds.bottom. A null workspaceBounds keeps the bounds
        // already held.
        if (elementBar == null) {
            throw new NullPointerException("elementHelper must not null ");
        }
        this.elementBar = elementBar;
        rebuildElementViews();
        if (workspaceBounds != null) {
            this.workspaceBounds.set(workspaceBounds);
        }
        computeSlotRects();
    }

    public final void rebuildElementViews() {
        ElementBar helper = this.elementBar;
        // Throws unless setup has stored an ElementBar.
        if (helper == null) {
            throw new NullPointerException("must invoke setup first");
        }
        Collection<ShortcutItem> workspaceElements = helper.getUnhiddenItems();
        View childAt = getChildAt(0);
        // The rotation is read from the first child before the children are removed, so the
        // rebuilt items keep the old orientation.
        float rotation = childAt == null ? 0.0f : childAt.getRotation();
        // Children and elements are cleared together so their indices stay paired. An empty item
        // list leaves the layout with no children.
        removeAllViewsInLayout();
        this.elements.clear();
        if (!workspaceElements.isEmpty()) {
            this.elements.addAll(workspaceElements);
            int itemSize = helper.getItemSize();
            int size = this.elements.size();
            if (size > 0) {
                int i = 0;
                do {
                    ShortcutItem rect = this.elements.get(i);
                    Intrinsics.checkNotNullExpressionValue(rect, "mWorkspaceElements[i]");
                    ShortcutItem element = rect;
                    Context context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    DragItemView dragItemView = new DragItemView(context);
                    dragItemView.setElementInfo(element);
                    dragItemView.setIcon(element.getIcon());
                    // The item with id 20002 is left unrotated.
                    if (element.getId() != 20002) {
                        dragItemView.setRotation(rotation);
                    }
                    dragItemView.setOnClickListener(this);
                    dragItemView.setOnLongClickListener(this);
                    // Each child is a square of getItemSize pixels. Its position is applied later
                    // in onLayout.
                    addView(dragItemView, itemSize, itemSize);
                    i++;
                } while (i < size);
            }
        }
    }

    // Slots: three along the top, five down the right side, two down the left side.
    public final void computeSlotRects() {
        ElementBar helper = this.elementBar;
        if (helper == null) {
            throw new NullPointerException("must invoke setup first");
        }
        int width = helper.getContainerWidth();
        int itemSize = helper.getItemSize();
        this.slotRects.clear();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // 20 dp converted to pixels for this display.
        float spacing = DensityUtils.dpToPx(context, 20.0f);
        int i = 1;
        do {
            RectF rect = new RectF();
            // Top slot i, for i from 1 to 3, starts at i * (spacing + itemSize), which leaves one
            // step clear at the left. With itemSize 100 and spacing 60 px, the slots span 160 to
            // 260, 320 to 420 and 480 to 580.
            rect.left = (((float) i) * spacing) + (((float) i) * ((float) itemSize));
            rect.top = this.workspaceBounds.bottom;
            rect.right = rect.left + ((float) itemSize);
            rect.bottom = rect.top + ((float) itemSize);
            this.slotRects.add(rect);
            i++;
        } while (i < 4);
        // topRect spans the three top slots, from the left of index 0 to the right of index 2.
        this.topRect.set(CollectionsKt.first(this.slotRects).left, CollectionsKt.first(this.slotRects).top, this.slotRects.get(2).right, CollectionsKt.first(this.slotRects).bottom);
        int rightRow = 0;
        do {
            rightRow++;
            RectF rect2 = new RectF();
            // Right slots sit against the right edge of the container width reported by the bar.
            rect2.left = ((float) width) - ((float) itemSize);
            // rightRow runs from 1 to 5, so the first right slot begins one item height below
            // workspaceBounds.bottom, not at it.
            rect2.top = this.workspaceBounds.bottom + (((float) rightRow) * ((float) itemSize));
            rect2.right = rect2.left + ((float) itemSize);
            rect2.bottom = rect2.top + ((float) itemSize);
            this.slotRects.add(rect2);
        } while (rightRow < 5);
        // rightRect covers indices 3 to 7, the five right slots.
        this.rightRect.set(this.slotRects.get(3).left, this.slotRects.get(3).top, this.slotRects.get(3).right, this.slotRects.get(7).bottom);
        int leftRow = 0;
        do {
            leftRow++;
            RectF rect3 = new RectF();
            // Left slots sit at x 0 with no spacing, at the same heights as the first two right
            // slots.
            rect3.left = 0.0f;
            rect3.top = this.workspaceBounds.bottom + (((float) leftRow) * ((float) itemSize));
            rect3.right = rect3.left + ((float) itemSize);
            rect3.bottom = rect3.top + ((float) itemSize);
            this.slotRects.add(rect3);
        } while (leftRow < 2);
        // leftRect covers indices 8 and 9.
        this.leftRect.set(0.0f, this.slotRects.get(8).top, this.slotRects.get(8).right, this.slotRects.get(9).bottom);
    }

    public final void translateChildren(float dx, float dy) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int i = 0;
            do {
                View childAt = getChildAt(i);
                // Only DragItemView children are handled. Each one is passed (dx, dy) through
                // dragTo.
                if (childAt != null && (childAt instanceof DragItemView)) {
                    DragItemView.dragTo$default(
                            (DragItemView) childAt, dx, dy, 0, 4, null);
                }
                i++;
            } while (i < childCount);
        }
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bounds passed in are ignored. Child i is placed at elements[i].getLocation() in this
        // view's coordinates, and a child with no matching element is not laid out.
        int childCount = getChildCount();
        if (childCount > 0) {
            int i = 0;
            do {
                ShortcutItem element = CollectionsKt.getOrNull(this.elements, i);
                if (element != null) {
                    View childAt = getChildAt(i);
                    if (childAt != null) {
                        childAt.layout(element.getLocation().left, element.getLocation().top, element.getLocation().right, element.getLocation().bottom);
                    }
                }
                i++;
            } while (i < childCount);
        }
    }

    public final boolean isEmptyTouch(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // Touch coordinates are tested against the slot rectangles directly. A touch counts as
        // empty when it misses every slot, or when its slot holds no element that findElementAt
        // accepts.
        RectF findSlotAt = findSlotAt(motionEvent.getX(), motionEvent.getY());
        if (findSlotAt == null) {
            return true;
        }
        return findElementAt(findSlotAt) == null;
    }

    public final Rect toLocalRect(RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        // The argument itself is shifted up by workspaceBounds.bottom, then rounded outward to
        // whole pixels. With bottom 1000, a top of 1200.4 becomes 200 and a bottom of 1300.2
        // becomes 301.
        rectF.offset(0.0f, -this.workspaceBounds.bottom);
        Rect rect = new Rect();
        rectF.roundOut(rect);
        return rect;
    }

    public final RectF findSlotAt(float x, float y) {
        RectF rectF = null;
        // Slots are scanned in list order, and the first one containing the point wins.
        for (RectF rectF2 : this.slotRects) {
            if (rectF2.contains(x, y)) {
                rectF = rectF2;
                break;
            }
        }
        if (rectF == null) {
            return null;
        }
        // A copy is returned, so callers such as toLocalRect can change it without moving the
        // stored slot.
        return new RectF(rectF);
    }

    public final ShortcutItem findElementAt(RectF rectF) {
        Object found = null;
        if (rectF == null) {
            return null;
        }
        // Keeps only elements whose id equals tempValidRectElementId; no other element can be
        // matched here.
        final class ElementIdPredicate extends Lambda implements Function1 {
            @Override
            public Object invoke(Object objectParam) {
                ShortcutItem element = (ShortcutItem) objectParam;
                Intrinsics.checkNotNullParameter(element, "it");
                return element.getId() == WorkspaceLayout.this.getTempValidRectElementId();
            }
            public ElementIdPredicate() {
                super(1);
            }
        }
        Iterator it = SequencesKt.filter(CollectionsKt.asSequence(this.elements), new ElementIdPredicate()).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            ShortcutItem element = (ShortcutItem) next;
            // Element locations are local, so the centre is shifted down by workspaceBounds.bottom
            // into slot coordinates. A location of 0,100,100,200 with bottom 1000 is tested at
            // (50, 1150).
            if (rectF.contains(element.getLocation().centerX(), element.getLocation().centerY() + this.workspaceBounds.bottom)) {
                found = next;
                break;
            }
        }
        return (ShortcutItem) found;
    }

    public void onClick(View view) {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public boolean onLongClick(View view) {
        View.OnLongClickListener onLongClickListener = this.longClickListener;
        // Without a listener the long click is not consumed.
        if (onLongClickListener == null) {
            return false;
        }
        return onLongClickListener.onLongClick(view);
    }

    /**
     * If no element has a matching id, index becomes -1. getChildAt then returns null, and nothing is
     * updated.
     */
    public final void updateElementIcon(ShortcutItem element) {
        Intrinsics.checkNotNullParameter(element, "element");
        Iterator<ShortcutItem> it = this.elements.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (it.next().getId() == element.getId()) {
                break;
            } else {
                index++;
            }
        }
        // The child index equals the element index because rebuildElementViews adds the views in
        // list order.
        View childAt = getChildAt(index);
        DragItemView dragItemView = null;
        if (childAt instanceof DragItemView) {
            dragItemView = (DragItemView) childAt;
        }
        if (dragItemView != null) {
            dragItemView.setIcon(element.getIcon());
        }
    }

    /**
     * Slides the whole layout by offset along translationY over 200 ms. The state of element 20002 is
     * set to 1 first. If no element has that id, nothing animates and animateEnd is never called.
     */
    public final void animateElementOut(float offset, Function0<Unit> animateEnd) {
        Intrinsics.checkNotNullParameter(animateEnd, "animateEnd");
        Iterator<ShortcutItem> it = this.elements.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (it.next().getId() == 20002) {
                break;
            } else {
                index++;
            }
        }
        ShortcutItem element = CollectionsKt.getOrNull(this.elements, index);
        if (element == null) {
            return;
        }
        // The state changes before the animation starts. The child's icon is refreshed only when
        // the animation ends.
        element.setIconState(1);
        // translationY moves this whole layout, children included.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", 0.0f, offset);
        anim.setDuration(200);
        Intrinsics.checkNotNullExpressionValue(anim, "");
        final ShortcutItem elementInfo = element;
        final Function0<Unit> onEnd = animateEnd;
        final int i2 = index;
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            // Android calls onAnimationEnd after a cancel as well, so the icon refresh and
            // animateEnd also run if the animation is cancelled.
            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // i2 is the index found before the animation, and the child there gets the icon
                // for the state just set.
                View childAt = WorkspaceLayout.this.getChildAt(i2);
                DragItemView dragItemView = null;
                if (childAt instanceof DragItemView) {
                    dragItemView = (DragItemView) childAt;
                }
                if (dragItemView != null) {
                    dragItemView.setIcon(elementInfo.getIcon());
                }
                onEnd.invoke();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
        anim.start();
    }

    /**
     * This is the reverse of animateElementOut. It sets the state back to 0 and moves translationY
     * from offset to 0. No completion callback is offered.
     */
    public final void animateElementIn(float offset) {
        Iterator<ShortcutItem> it = this.elements.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (it.next().getId() == 20002) {
                break;
            } else {
                index++;
            }
        }
        ShortcutItem element = CollectionsKt.getOrNull(this.elements, index);
        if (element == null) {
            return;
        }
        // The state is reset before the slide, so the icon applied at the end matches state 0.
        element.setIconState(0);
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", offset, 0.0f);
        anim.setDuration(200);
        Intrinsics.checkNotNullExpressionValue(anim, "");
        final ShortcutItem elementInfo = element;
        final int i2 = index;
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // The same index lookup as in animateElementOut, refreshing the icon once the
                // slide back finishes.
                View childAt = WorkspaceLayout.this.getChildAt(i2);
                DragItemView dragItemView = null;
                if (childAt instanceof DragItemView) {
                    dragItemView = (DragItemView) childAt;
                }
                if (dragItemView != null) {
                    dragItemView.setIcon(elementInfo.getIcon());
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
        anim.start();
    }
}
