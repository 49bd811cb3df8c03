package com.abc.camera.view.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.camera.list.effects.adapter.recycler.CameraFilterAdapter;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.promo.ui.tab.model.item.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraBottomLayoutTest {

    @After
    public void tearDown() {
        FilterCache.INSTANCE.removeFilterById(7);
    }

    @Test
    public void anUndownloadedFilterWaitsForItsDownloadWhileTheOriginalAppliesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraBottomLayout bar = new CameraBottomLayout(activity, Robolectric.buildAttributeSet().build());
        List<FilterInfo> applied = new ArrayList<>();
        bar.setListener(new CameraBottomLayout.OnCameraActionListener() {
            public void switchCamera() { }
            public void takePicture() { }
            public int getCameraState() { return 3; }
            public void onPageChanged(int page) { }
            public void onFilterSelected(FilterInfo filterInfo) { applied.add(filterInfo); }
        });
        FilterInfo original = FilterCache.INSTANCE.getOriginalFilter();
        FilterInfo remote = new FilterInfo();
        remote.id = 7;
        remote.name = "Film";
        remote.fromSource = 1;
        bar.filterAdapter = new CameraFilterAdapter(activity);
        bar.filterList = Arrays.asList(new Item(original.name, original, true), new Item(remote.name, remote, true));

        bar.selectFilter(1);
        assertTrue(applied.isEmpty());
        assertTrue(remote.cached);
        assertSame(remote, FilterCache.INSTANCE.getFilterById(7));

        bar.resetFilterState(7);
        assertFalse(remote.cached);
        assertNull(FilterCache.INSTANCE.getFilterById(7));
        assertEquals(activity.getString(com.normetra.cameraorpcts.R.string.amt), ShadowToast.getTextOfLatestToast());

        bar.selectFilter(0);
        assertEquals(Arrays.asList(original), applied);
    }
}
