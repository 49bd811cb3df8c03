package com.l.camera.lite.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.base.ui.R;
import app.editor.photo.effect.filter.model.FilterItem;
import app.filter2.CartoonFilterLoader;
import app.ui.callback.IndexCallback;

@RunWith(RobolectricTestRunner.class)
public class CFilterListViewLayoutTest {

    private static class Picks implements IndexCallback<FilterItem> {
        final List<FilterItem> applied = new ArrayList<>();

        @Override
        public void onIndex(int index) {
        }

        @Override
        public void onItem(int index, FilterItem item) {
            applied.add(item);
        }
    }

    private CFilterListViewLayout strip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new CFilterListViewLayout(activity, null);
    }

    @Test
    public void aCartoonFilterIsAppliedOnceItsFilesAreLocal() {
        CFilterListViewLayout strip = strip();
        Picks picks = new Picks();
        strip.setFilterClickListener(picks);
        // Position 1 is the first cartoon filter after the original; it needs no files.
        FilterItem rich = strip.items.get(1);
        assertEquals(1013, rich.id);

        strip.accept(1, rich);

        assertEquals(List.of(rich), picks.applied);
        assertFalse(rich.downloading);
        assertNull(CartoonFilterLoader.INSTANCE.getFilterItem(1013));
        assertSame(rich, strip.downloadCallback.getItem());
    }

    @Test
    public void aPaidPickWaitsForThePayCheckAndAFailedDownloadResetsTheItem() {
        CFilterListViewLayout strip = strip();
        Picks picks = new Picks();
        strip.setFilterClickListener(picks);
        List<FilterItem> asked = new ArrayList<>();
        strip.setPayAdvanceClickListener((index, item) -> asked.add((FilterItem) item));
        FilterItem rich = strip.items.get(1);

        strip.accept(1, rich);
        assertEquals(List.of(rich), asked);
        assertTrue(picks.applied.isEmpty());

        strip.applyPendingSelection();
        assertEquals(List.of(rich), picks.applied);

        rich.downloading = true;
        rich.progress = 40;
        CartoonFilterLoader.INSTANCE.addFilterItem(rich);
        strip.downloadCallback.onStopped(null);
        assertFalse(rich.downloading);
        assertEquals(0, rich.progress);
        assertNull(CartoonFilterLoader.INSTANCE.getFilterItem(1013));
        assertEquals(strip.getContext().getString(R.string.store_download_fail), ShadowToast.getTextOfLatestToast());
    }
}
