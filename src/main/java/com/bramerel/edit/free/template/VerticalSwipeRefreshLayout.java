package com.bramerel.edit.free.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/*
 * Custom SwipeRefreshLayout chỉ hỗ trợ vuốt dọc
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    public int touchSlop;
    public float downX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /*
     * Không chặn sự kiện khi người dùng vuốt ngang vượt ngưỡng
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Nếu di chuyển ngang đủ lớn → bỏ qua sự kiện swipe refresh
                float moveX = ev.getX();
                if (Math.abs(moveX - downX) > touchSlop + 20) {
                    return false;
                }
                break;
        }

        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // Lỗi từ SwipeRefreshLayout → không chặn sự kiện
            return false;
        }
    }
}
