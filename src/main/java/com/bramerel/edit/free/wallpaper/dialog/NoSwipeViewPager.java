/*
 * Gives a ViewPager vertical drag handling: on touch-down it records where the finger landed
 * against two rectangles from the BoundsProvider. Horizontal or short vertical moves go to normal
 * paging, while a longer upward drag turns paging off and moves the whole view up with the finger.
 * On release or cancel the view either snaps up by maxOffset or back to zero, and the
 * PreviewListener is told which outcome happened and for which region. swipeEnabled is shared
 * between interception and touch handling and is reset at the end of every gesture.
 */
package com.bramerel.edit.free.wallpaper.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.wallpaper.preview.BoundsProvider;
import app.wallpaper.preview.PreviewListener;
import app.imaging.bitmap.DensityUtils;
import lib.core.ui2.util.StatusBarUtils;

public final class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The status bar height is the upward translation used every time the view snaps open.
        maxOffset = StatusBarUtils.getStatusBarHeight(context);
        swipeEnabled = true;
    }

    public final BoundsProvider getDataSource() {
        return dataSource;
    }

    public final PreviewListener getDelegate() {
        return delegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a vertical drag has turned swipeEnabled off, the pager stops intercepting, so
        // horizontal paging cannot take over mid-gesture.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (ev == null) {
                return super.onTouchEvent(ev);
            }

            // Raw screen coordinates stay stable while setTranslationY moves this view, and the
            // bounds rectangles are compared against them.
            float currentX = ev.getRawX();
            float currentY = ev.getRawY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // touch region: 1 inside the container bounds, 2 inside the preview bounds, 0 anywhere else
                    Rect containerBounds = dataSource == null ? null : dataSource.getContainerBounds();
                    // The comparisons are strict, so a point exactly on an edge is outside; the
                    // container is tested first and wins where the two rectangles overlap.
                    if (containerBounds != null && containerBounds.top < currentY && containerBounds.left < currentX
                            && containerBounds.bottom > currentY && containerBounds.right > currentX) {
                        touchRegion = 1;
                    } else {
                        Rect previewBounds = dataSource == null ? null : dataSource.getPreviewBounds();
                        if (previewBounds != null && previewBounds.top < currentY && previewBounds.left < currentX
                                && previewBounds.bottom > currentY && previewBounds.right > currentX) {
                            touchRegion = 2;
                        } else {
                            touchRegion = 0;
                        }
                    }

                    downX = currentX;
                    downY = currentY;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // A mostly horizontal move goes to paging; for example dx 30 and dy 10 pages
                    // instead of dragging.
                    if (Math.abs(downX - currentX) > Math.abs(downY - currentY)) {
                        return swipeEnabled && super.onTouchEvent(ev);
                    }
                    // Vertical travel under 20 px is not yet a drag, so small jitter does not
                    // freeze paging.
                    if (Math.abs(downY - currentY) < 20) {
                        return swipeEnabled && super.onTouchEvent(ev);
                    }
                    // Paging stays off for the rest of this gesture, until up or cancel restores
                    // it.
                    swipeEnabled = false;

                    // For example, down at y 800 and a move to y 700 gives -100, moving the view
                    // 100 px up; onDragStart fires on every such upward move event.
                    int translationY = (int) (currentY - downY);
                    if (translationY < 0) {
                        PreviewListener previewListener = delegate;
                        if (previewListener != null) {
                            previewListener.onDragStart(touchRegion);
                        }
                    } else {
                        // Downward drags are clamped so the view never moves below its resting
                        // position.
                        translationY = 0;
                    }
                    setTranslationY(translationY);
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // swipeEnabled still true here means no vertical drag occurred, which covers a
                    // tap or a horizontal swipe; a non-zero region then snaps open, with region 2
                    // reporting previous and region 1 reporting next.
                    if (swipeEnabled && touchRegion != 0) {
                        setTranslationY(-maxOffset);
                        if (touchRegion == 2) {
                            PreviewListener previewListener = delegate;
                            if (previewListener != null) {
                                previewListener.onSnapToPrevious();
                            }
                        } else {
                            PreviewListener previewListener = delegate;
                            if (previewListener != null) {
                                previewListener.onSnapToNext();
                            }
                        }
                    } else {
                        // After a vertical drag, more than 32 dp of travel commits; at density 2
                        // that threshold is 64 px, so a -100 translation snaps open and a -50 one
                        // springs back to 0.
                        final float translationY = Math.abs(getTranslationY());
                        if (translationY > DensityUtils.dp2px(getContext(), 32.0F)) {
                            setTranslationY(-maxOffset);

                            PreviewListener previewListener = delegate;
                            if (previewListener != null) {
                                previewListener.onPageSelected(touchRegion);
                            }
                        } else {
                            setTranslationY(0);

                            PreviewListener previewListener = delegate;
                            if (previewListener != null) {
                                previewListener.onPositionChanged(touchRegion);
                            }
                        }
                    }
                    // Re-enabled so the next gesture starts with normal paging.
                    swipeEnabled = true;
                    break;
                }
            }
            return swipeEnabled && super.onTouchEvent(ev);
        } catch (Exception e) {
        }
        // Any exception thrown above is swallowed, and the event is then reported as not consumed.
        return false;
    }

    public final void setDataSource(BoundsProvider boundsProvider) {
        this.dataSource = boundsProvider;
    }

    public final void setDelegate(PreviewListener previewListener) {
        this.delegate = previewListener;
    }

    /**
     * Set only on ACTION_DOWN and passed unchanged to every listener callback of that gesture.
     */
    public int touchRegion;
    public float downX;
    public float downY;
    public float maxOffset;
    public boolean swipeEnabled;

    public PreviewListener delegate;

    public BoundsProvider dataSource;

}
