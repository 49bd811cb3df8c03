package com.abc.camera.view.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import app.camera.list.effects.adapter.recycler.CameraFilterAdapter;
import app.prefs2.DefaultPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CameraBottomAuditedLayoutTest {

    @Test
    public void theFilterButtonWaitsForTheCameraPermissionThenShowsTheListAndClearsTheNewDot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraBottomAuditedLayout bar = new CameraBottomAuditedLayout(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(bar);
        bar.filterAdapter = new CameraFilterAdapter(activity);
        bar.setFilterIndicatorVisible(true);

        bar.filterButton.performClick();
        assertFalse(bar.isFilterShowing());

        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bar.filterButton.performClick();
        assertTrue(bar.isFilterShowing());
        assertEquals(View.VISIBLE, bar.filterList.getVisibility());
        assertEquals(View.GONE, bar.filterIndicator.getVisibility());
        assertFalse(DefaultPrefs.getBoolean("key_filter_indicate_show", true));
    }
}
