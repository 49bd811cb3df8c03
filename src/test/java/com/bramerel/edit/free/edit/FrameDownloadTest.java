package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.util.StoreServer;
import app.frame.cache.FramePanel;
import app.frame.cache.FrameCache;
import norvenix.Finger;

/**
 * The frame tool's list from the local server (cut/v3/frame/list): each of its two frames, tapped,
 * downloads, unpacks and is laid over the photo, and the photo is saved with it.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameDownloadTest {
    private final EditorToolsTest tools = new EditorToolsTest();

    @Before
    public void start() throws Exception {
        tools.start();
    }

    @After
    public void dropSelectors() {
        tools.dropSelectors();
    }

    @Test
    public void eachFrameFromTheServerIsLaidOverThePhotoAndSaved() throws Exception {
        // no list in memory and none fetched lately (the store is kept across tests)
        FrameCache.frameMap.clear();
        FrameCache.INSTANCE.getPrefs().edit().clear().commit();
        StoreServer server = new StoreServer();
        try {
            StoreServer.startAgreed();
            SnapEditActivity page = tools.tools.open(R.id.iv_xiangkuang, 10014);
            FramePanel panel = (FramePanel) page.menuPresenter.getView().getCurrentPanel();
            // the original, then the server's blue and yellow frames
            StoreServer.waitFor(() -> panel.menuView.getAdapter().getDataList().size() == 3);
            RecyclerView list = panel.menuView.findViewById(R.id.amn);
            int[] borders = {0xFF0000FF, 0xFFFFFF00};
            for (int i = 0; i < 2; i++) {
                int border = borders[i];
                Finger.tap(list.findViewHolderForAdapterPosition(i + 1).itemView);
                StoreServer.runFor(() -> page.editor.bitmap.getPixel(58, 20) == border);
                assertEquals(border, page.editor.bitmap.getPixel(58, 20));
                Bitmap saved = tools.saveToCompletePage(page);
                assertTrue(PhotoToolsTest.distance(border, saved.getPixel(58, 20)) < 60);
                assertTrue(PhotoToolsTest.distance(0xFF3C8CC8, saved.getPixel(15, 30)) < 40);
            }
        } finally {
            server.stop();
            FrameCache.frameMap.clear();
        }
    }
}
