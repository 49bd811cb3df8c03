package com.bramerel.edit.free.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.viewpager.widget.ViewPager;

import com.normetra.cameraorpcts.R;

import app.common.util.ui.common.view.transform.PageZoomTransformer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Keep
public final class FilterPager extends ViewPager {

    public float xDown, yDown;

    public Function0<Unit> onTouchEvent;

    public int[] loc = new int[2];

    public boolean isUserAgent;

    public long clickTime;

    public long clickSpace = 300;

    public FilterPager(Context context) {
        this(context, null);
    }

    public FilterPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setId(R.id.qe);
        setClipChildren(false);
        setClipToPadding(false);
        setPageTransformer(true, new PageZoomTransformer());
    }

    // Whether the screen x coordinate lies within the child's horizontal bounds.
    private boolean childContains(View child, int x) {
        child.getLocationOnScreen(loc);
        int left = loc[0];
        int right = left + child.getWidth();
        return left <= x && x < right;
    }

    public final boolean isUserAgent() {
        return isUserAgent;
    }

    public final void setUserAgent(boolean userAgent) {
        isUserAgent = userAgent;
    }

    public final Function0<Unit> getOnTouchEvent() {
        return onTouchEvent;
    }

    public final void setOnTouchEvent(Function0<Unit> onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Function0<Unit> onTouchEvent = this.onTouchEvent;
        if (onTouchEvent != null) {
            onTouchEvent.invoke();
        }
        if (ev == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isUserAgent = true;
                xDown = ev.getX();
                yDown = ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                isUserAgent = false;
                float xDiff = Math.abs(ev.getX() - xDown);
                float yDiff = Math.abs(ev.getY() - yDown);
                if (xDiff > 40 || yDiff > 40) {
                    return super.onTouchEvent(ev);
                }
                // Ignore taps that follow the previous one within clickSpace.
                if (System.currentTimeMillis() - clickTime <= clickSpace) {
                    return super.onTouchEvent(ev);
                }
                clickTime = System.currentTimeMillis();
                int childCount = getChildCount();
                if (childCount > 0) {
                    for (int i = 0; i < childCount; i++) {
                        View child = getChildAt(i);
                        if (childContains(child, (int) ev.getRawX())) {
                            child.callOnClick();
                            return true;
                        }
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
