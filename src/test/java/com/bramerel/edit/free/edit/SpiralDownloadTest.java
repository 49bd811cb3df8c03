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
import app.filter.panel.SpiralFragment;
import app.filter.panel.StickerCacheManager;
import norvenix.Finger;

/**
 * The spiral tool's list from the local server: its item, tapped, downloads, unpacks and lays its
 * back and front pictures over the photo; confirm keeps them and save writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class SpiralDownloadTest {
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
    public void theSpiralItemFromTheServerIsLaidOnThePhotoAndKept() throws Exception {
        // no list in memory and none fetched lately (the store is kept across tests)
        StickerCacheManager.INSTANCE.clearAll();
        StickerCacheManager.INSTANCE.getPrefs().edit().clear().commit();
        StoreServer server = new StoreServer();
        try {
            StoreServer.startAgreed();
            SnapEditActivity page = tools.tools.open(R.id.iv_crop, 10010);
            SpiralFragment panel = (SpiralFragment) EditorToolsTest.tapTool(page, 10015);
            RecyclerView list = panel.spiralMenuView.findViewById(R.id.amn);
            // the original, then the server's groups: Fusion A, Fusion B and the spiral with its bands
            StoreServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
            Finger.tap(list.findViewHolderForAdapterPosition(3).itemView);
            // a cyan band along the top, a magenta one along the bottom
            StoreServer.runFor(() -> page.editor.bitmap.getPixel(30, 38) == 0xFFFF00FF);
            assertEquals(0xFF00FFFF, page.editor.bitmap.getPixel(30, 2));
            assertEquals(0xFFFF00FF, page.editor.bitmap.getPixel(30, 38));

            Finger.tap(panel.rootView.findViewById(R.id.an0));
            Bitmap saved = tools.saveToCompletePage(page);
            assertTrue(PhotoToolsTest.distance(0xFFFF00FF, saved.getPixel(30, 38)) < 60);
            assertTrue(PhotoToolsTest.distance(0xFF50B450, saved.getPixel(45, 10)) < 40);
        } finally {
            server.stop();
            StickerCacheManager.INSTANCE.clearAll();
        }
    }
}
