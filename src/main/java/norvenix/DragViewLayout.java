/*
 * Hosts a fixed inflated layout holding a top view, a draggable DragLayout and a bottom anchor
 * view, and sizes them in onMeasure from XML attributes given either in pixels or as a percent of
 * its own height. After the first layout pass, a one-shot listener sets the DragLayout's maximum
 * drag distance and starts its initial animation. The listener reads viewTopHeight, which only
 * onMeasure writes, so the drag limit depends on measuring having run first. A wrapped state
 * listener shows or hides the top view as the DragLayout changes state. A shared preference flag
 * records whether the slow intro animation has already played.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.resource.drawable.ResourceIds;
import com.normetra.cameraorpcts.R;

public final class DragViewLayout extends FrameLayout {

    /**
     * Compile-time switch; while false, every log call below is skipped.
     */
    public static final boolean DEBUG = false;

    /**
     * Pixel height of the top view; when nonzero it wins over marginTopPercent.
     */
    public int marginTop;
    /**
     * Integer percent of this view's height spec size, used only when marginTop is 0.
     */
    public int marginTopPercent;
    /**
     * Pixel height for the bottom anchor before bottom padding is subtracted; wins over
     * minHeightPercent.
     */
    public int minHeight;
    public int minHeightPercent;
    public boolean initAnimationEnable = true;
    /**
     * Written by onMeasure and read by the global layout listener to compute the maximum drag.
     */
    public int viewTopHeight;
    /**
     * A value of 1 skips the initial animation, though the drag limit is still set.
     */
    public int initGravity;

    public DragViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the attributes with the given defStyleAttr and no default style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragViewLayout,
                defStyleAttr, 0);

        marginTop = typedArray.getDimensionPixelSize(R.styleable.DragViewLayout_drag_margin_top, 0);
        marginTopPercent = typedArray
                .getInt(R.styleable.DragViewLayout_drag_margin_top_percent_of_parent, 0);

        minHeight = typedArray.getDimensionPixelSize(R.styleable.DragViewLayout_drag_min_height, 0);
        minHeightPercent = typedArray
                .getInt(R.styleable.DragViewLayout_drag_min_height_percent_of_parent, 0);

        initAnimationEnable = typedArray
                .getBoolean(R.styleable.DragViewLayout_init_animation_enable, true);
        initGravity = typedArray.getInt(R.styleable.DragViewLayout_init_gravity, 0);
        int dragBackgroundColor = typedArray.getColor(R.styleable.DragViewLayout_drag_scroll_background, 0);
        // The children are inflated into this view, so every findViewById below depends on this
        // running first.
        LayoutInflater.from(context).inflate(R.layout.drag_view_layout, this);
        // A color of 0 means the attribute was not set, and the layout keeps its own background.
        if (dragBackgroundColor != 0) {
            ((DragLayout) findViewById(ResourceIds.drag_layout)).setBackgroundColor(dragBackgroundColor);
        }
        // Registered on the anchor so it fires once layout has run and the anchor's getTop is
        // known.
        findViewById(ResourceIds.bottom_anchor_point).getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (findViewById(ResourceIds.bottom_anchor_point) == null) {
                            return;
                        }

                        if (DEBUG) {
                            Log.d("DragViewLayout", "");
                        }
                        // Removed on its first call, so the setup below runs once per instance.
                        findViewById(ResourceIds.bottom_anchor_point).getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        if (((DragLayout) findViewById(ResourceIds.drag_layout)) == null) {
                            return;
                        }

                        // Stays false until the intro animation has been played once.
                        boolean hasShake = CommonSharedPrefs
                                .getBoolean("sticker_page", context,
                                        "first_in_sticker", false);

                        if (DEBUG) {
                            Log.d("DragViewLayout", "hasShake" + hasShake);
                        }

                        // The drag range runs from the bottom of the top area to the anchor's top;
                        // for example, an anchor top of 1500 and viewTopHeight of 300 give 1200.
                        float currMaxDrag = (findViewById(ResourceIds.bottom_anchor_point).getTop() * 1f)
                                - viewTopHeight;
                        ((DragLayout) findViewById(ResourceIds.drag_layout))
                                .setMaxTopDrag(currMaxDrag);

                        if (initGravity == 1) {
                            return;
                        }
                        // The hint animation runs only once, the first time the sticker page is shown
                        if (!hasShake && initAnimationEnable) {
                            // The flag is written before the animation starts, so every later load
                            // takes the else branch and passes 0, 0.
                            CommonSharedPrefs.putBoolean("sticker_page",
                                    context, "first_in_sticker", true);
                            ((DragLayout) findViewById(ResourceIds.drag_layout))
                                    .playInitAnimation(500, 900);
                        } else {
                            ((DragLayout) findViewById(ResourceIds.drag_layout))
                                    .playInitAnimation(0, 0);
                        }
                    }
                });
        // The listener reads only fields, never typedArray, so recycling it here is fine.
        typedArray.recycle();

        // Runs after inflation, so view_top already exists.
        initTopClickListener();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super measures every child first; the three children below are then measured again with
        // exact heights, which replace super's values while this view's own size stays as super
        // set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Spec size is used whatever the spec mode is.
        int selfSize = MeasureSpec.getSize(heightMeasureSpec);
        // If both minHeight and minHeightPercent are 0, the anchor keeps super's measurement.
        if (minHeight != 0) {
            int childHeightSpec = MeasureSpec
                    .makeMeasureSpec(minHeight - getPaddingBottom(),
                            MeasureSpec.EXACTLY);
            findViewById(ResourceIds.bottom_anchor_point)
                    .measure(widthMeasureSpec, childHeightSpec);
        } else if (minHeightPercent != 0) {
            // For example, 30 percent of a selfSize of 2000, with bottom padding 40, gives an
            // exact height of 560.
            int childHeightSpec = MeasureSpec
                    .makeMeasureSpec(minHeightPercent * selfSize / 100 - getPaddingBottom(),
                            MeasureSpec.EXACTLY);

            findViewById(ResourceIds.bottom_anchor_point)
                    .measure(widthMeasureSpec, childHeightSpec);
        }

        // If both margins are 0, viewTopHeight keeps its earlier value, which is 0 at first.
        if (marginTop != 0) {
            viewTopHeight = marginTop;

            int childHeightSpec = MeasureSpec.makeMeasureSpec(marginTop, MeasureSpec.EXACTLY);
            findViewById(ResourceIds.view_top)
                    .measure(widthMeasureSpec, childHeightSpec);

            childHeightSpec = MeasureSpec
                    .makeMeasureSpec(selfSize - marginTop - getPaddingBottom(),
                            MeasureSpec.EXACTLY);

            ((DragLayout) findViewById(ResourceIds.drag_layout))
                    .measure(widthMeasureSpec, childHeightSpec);
        } else if (marginTopPercent != 0) {
            // For example, 25 percent of 2000 gives a top view of 500, and the drag layout gets
            // 1500 minus bottom padding.
            int heightTop = marginTopPercent * selfSize / 100;
            viewTopHeight = heightTop;

            int childHeightSpec = MeasureSpec.makeMeasureSpec(heightTop, MeasureSpec.EXACTLY);
            findViewById(ResourceIds.view_top)
                    .measure(widthMeasureSpec, childHeightSpec);

            childHeightSpec = MeasureSpec
                    .makeMeasureSpec(selfSize - heightTop - getPaddingBottom(),
                            MeasureSpec.EXACTLY);

            ((DragLayout) findViewById(ResourceIds.drag_layout))
                    .measure(widthMeasureSpec, childHeightSpec);
        }
    }

    /**
     * Forwards straight to the DragLayout.
     */
    public final void setDragEnable(boolean enable) {
        ((DragLayout) findViewById(ResourceIds.drag_layout)).setDragEnable(enable);
    }

    /**
     * Wraps the caller's listener so the top view's visibility follows the drag state.
     */
    public final void setOnStateChangeListener(final DragLayout.OnStateChangeListener onStateChangeListener) {
        ((DragLayout) findViewById(ResourceIds.drag_layout))
                .setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // The caller is notified before the top view's visibility changes.
                        onStateChangeListener.onStateChanged(state);
                        if (DEBUG) {
                            Log.d("DragViewLayout", "state:" + state);
                        }
                        // States 1 and 2 hide the top view, state 0 shows it, and any other value
                        // leaves it as it is.
                        switch (state) {
                            case 1:
                                findViewById(ResourceIds.view_top).setVisibility(GONE);
                                break;
                            case 2:
                                findViewById(ResourceIds.view_top).setVisibility(GONE);
                                break;
                            case 0:
                                findViewById(ResourceIds.view_top).setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onScrolled(int scrollYDelta, float scrollYPercent, int scrollYOffset) {
                        // Scroll events pass through unchanged.
                        onStateChangeListener.onScrolled(scrollYDelta, scrollYPercent, scrollYOffset);
                    }
                });
    }

    /**
     * Returns quietly if the drag layout is not present.
     */
    public final void resetDragPosition() {
        if (((DragLayout) findViewById(ResourceIds.drag_layout)) == null) {
            return;
        }
        ((DragLayout) findViewById(ResourceIds.drag_layout)).resetPosition();

    }

    public final void initTopClickListener() {
        // A tap on the top area is handed to the DragLayout.
        findViewById(ResourceIds.view_top).setOnClickListener(v -> {
            if (((DragLayout) findViewById(ResourceIds.drag_layout)) == null) {
                return;
            }
            ((DragLayout) findViewById(ResourceIds.drag_layout)).onTopViewClicked();
        });
    }

    /**
     * Replaces whatever the DragLayout held, so it keeps a single content child.
     */
    public final void setDragView(View view) {
        ((DragLayout) findViewById(ResourceIds.drag_layout)).removeAllViews();
        ((DragLayout) findViewById(ResourceIds.drag_layout)).addView(view);
    }

}
