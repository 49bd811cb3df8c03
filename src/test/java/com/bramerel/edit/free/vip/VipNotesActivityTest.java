package com.bramerel.edit.free.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipNotesActivityTest {

    @Test
    public void ordersThatCannotBeLoadedShowTheRefreshPanel() throws Exception {
        VipNotesActivity screen = Robolectric.buildActivity(VipNotesActivity.class).setup().get();

        // No order server here: the first page fails and the screen offers a refresh.
        // Every view of the layout starts visible: wait until the first page's answer has hidden the list.
        View refresh = screen.findViewById(R.id.llRefresh);
        View list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < 1500 && list.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }

        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
