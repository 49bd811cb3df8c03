package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.common.util.StoreServer;
import app.filter.panel.list.FilterPanel;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import norvenix.Finger;

/**
 * The filter tool's list from the local server: a tapped filter downloads, unpacks and colours
 * the photo; the list's first row, the original, takes the filter off. It runs in a JVM of its own
 * (pom.xml): after another suite's download in the shared JVM the downloader never hands its result
 * over.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterDownloadTest {
    private final PhotoToolsTest tools = new PhotoToolsTest();

    @Before
    public void start() throws Exception {
        tools.start();
    }

    @After
    public void dropSelectors() {
        tools.dropSelectors();
    }

    @Test
    public void aFilterTappedInTheListFromTheServerDownloadsAndColoursThePhotoAndTheOriginalRowTakesItOff() throws Exception {
        // no list in memory and none fetched lately (the store is kept across tests)
        FilterCache.filterMap.clear();
        FilterCache.filterById.clear();
        FilterCache.INSTANCE.getPrefs().edit().clear().commit();
        StoreServer server = new StoreServer();
        try {
            StoreServer.startAgreed();
            SnapEditActivity page = tools.open(R.id.iv_lvjing, 10004);
            FilterPanel panel = (FilterPanel) page.menuPresenter.getView().getCurrentPanel();
            // the list of cut/v3/filter/list: the original, then the server's negative filter
            StoreServer.waitFor(() -> panel.filterListView.filters != null && panel.filterListView.filters.size() == 2);
            FilterInfo negative = panel.filterListView.filters.get(1).filter;
            assertEquals("Negative", negative.name);
            assertEquals(null, negative.onLineFilterPath);
            RecyclerView list = panel.filterListView.filterList;
            ShadowLooper.idleMainLooper();
            Finger.tap(list.findViewHolderForAdapterPosition(1).itemView);
            // its archive downloads, unpacks and its colour table is laid over the photo
            StoreServer.runFor(() -> negative.onLineFilterPath != null && page.editor.bitmap.getPixel(10, 10) != 0xFFC83C28);
            // the original row, as wide as the others, brings the photo back; the filter again
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Finger.tap(list.findViewHolderForAdapterPosition(0).itemView);
            assertEquals(0xFFC83C28, page.editor.bitmap.getPixel(10, 10));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Finger.tap(list.findViewHolderForAdapterPosition(1).itemView);
            Finger.tap(page.findViewById(R.id.an0));

            Bitmap saved = tools.save(page);
            int before = BitmapFactory.decodeFile(tools.photo).getPixel(10, 10);
            int after = saved.getPixel(10, 10);
            assertTrue(Integer.toHexString(after), PhotoToolsTest.distance(before, after) > 200);
            assertTrue(Integer.toHexString(after), Color.green(after) > Color.red(after));
        } finally {
            server.stop();
            FilterCache.filterMap.clear();
            FilterCache.filterById.clear();
        }
    }
}
