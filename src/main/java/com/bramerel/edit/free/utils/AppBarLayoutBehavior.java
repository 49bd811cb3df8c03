package com.bramerel.edit.free.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import app.common.util.StringDecoder;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public final static String TAG = StringDecoder.decode("");

    public boolean blockNestedScroll;

    public boolean nestedPreScrolled;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                                   View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        nestedPreScrolled = false;
        blockNestedScroll = false;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type) {
        if (!blockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nestedPreScrolled = true;
        }
        if (!blockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    // Looks up the scroller field of the behavior's base class by reflection.
    public final Field getScrollerField() throws NoSuchFieldException {
        Class<?> byClass = AppBarLayoutBehavior.class;
        Class<?> superclass = byClass.getSuperclass();
        if (superclass != null) {
            superclass = superclass.getSuperclass();
        }
        Field declaredField = null;
        try {
            if (superclass == null) {
                return null;
            }
            declaredField = superclass.getDeclaredField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Class<?> cls = byClass.getSuperclass().getSuperclass().getSuperclass();
            if (cls == null) {
                return null;
            }
            declaredField = cls.getDeclaredField(StringDecoder.decode(""));
        }
        return declaredField;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    // Cancels a running fling of the base behavior and stops its scroller.
    public final void stopFling(AppBarLayout appBarLayout) {
        try {
            Field flingRunnableField = getFlingRunnableField();
            Field scrollerField = getScrollerField();
            if (flingRunnableField != null) {
                flingRunnableField.setAccessible(true);
            }
            if (scrollerField != null) {
                scrollerField.setAccessible(true);
            }
            Runnable flingRunnable = flingRunnableField != null ? (Runnable) flingRunnableField.get(this) : null;
            OverScroller overScroller = (OverScroller) scrollerField.get(this);

            if (flingRunnable != null) {
                Logger.log(TAG, StringDecoder.decode(""));
                appBarLayout.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child,
                                         MotionEvent ev) {
        blockNestedScroll = nestedPreScrolled;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    // Looks up the fling runnable field of the behavior's base class by reflection.
    public final Field getFlingRunnableField() throws NoSuchFieldException {
        Class<?> byClass = AppBarLayoutBehavior.class;
        Class<?> superclass = byClass.getSuperclass();
        if (superclass != null) {
            superclass = superclass.getSuperclass();
        }
        Field declaredField = null;
        try {
            if (superclass == null) {
                return null;
            }
            declaredField = superclass.getDeclaredField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Class<?> cls = byClass.getSuperclass().getSuperclass().getSuperclass();
            if (cls == null) {
                return null;
            }
            declaredField = cls.getDeclaredField(StringDecoder.decode(""));
        }
        return declaredField;
    }

    public static class Logger {
        // Logging is disabled.
        public static void log(String tag, String msg) {
        }
    }
}
