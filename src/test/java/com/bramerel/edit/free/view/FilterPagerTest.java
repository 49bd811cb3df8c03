package com.bramerel.edit.free.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterPagerTest {

    private final int[] clicks = new int[2];

    private FilterPager pagerWithTwoPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPager pager = new FilterPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                page.setOnClickListener(v -> clicks[position]++);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 400);
        return pager;
    }

    private static void touch(FilterPager pager, float downX, float upX) {
        long now = SystemClock.uptimeMillis();
        pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downX, 100f, 0));
        pager.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, upX, 100f, 0));
    }

    @Test
    public void aTapClicksThePageUnderItButARepeatOrADragDoesNot() {
        FilterPager pager = pagerWithTwoPages();
        touch(pager, 100f, 105f);
        assertEquals(1, clicks[0]);
        // A second tap right after the first falls inside the click interval and is ignored.
        touch(pager, 100f, 100f);
        assertEquals(1, clicks[0]);
        pager.clickTime = 0;
        // A finger that moved more than 40 px is a swipe, not a tap.
        touch(pager, 100f, 200f);
        assertEquals(1, clicks[0]);
        assertEquals(0, clicks[1]);
    }
}
