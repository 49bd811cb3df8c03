package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.StoreServer;
import app.frame.cache.FramePanel;
import app.frame.cache.FrameCache;
import norvenix.Finger;

/**
 * A frame of the frame tool's served list tapped while storage is not granted: nothing downloads;
 * once storage is granted, the same frame tapped again downloads and is laid over the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameStorageGrantTest {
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
    public void aFrameTappedWithoutStorageDownloadsOnceStorageIsGranted() throws Exception {
        FrameCache.frameMap.clear();
        FrameCache.INSTANCE.getPrefs().edit().clear().commit();
        StoreServer server = new StoreServer();
        try {
            StoreServer.startAgreed();
            SnapEditActivity page = tools.tools.open(R.id.iv_xiangkuang, 10014);
            FramePanel panel = (FramePanel) page.menuPresenter.getView().getCurrentPanel();
            StoreServer.waitFor(() -> panel.menuView.getAdapter().getDataList().size() == 3);
            RecyclerView list = panel.menuView.findViewById(R.id.amn);
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Finger.tap(list.findViewHolderForAdapterPosition(1).itemView);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Finger.tap(list.findViewHolderForAdapterPosition(1).itemView);
            StoreServer.runFor(() -> page.editor.bitmap.getPixel(58, 20) == 0xFF0000FF);
            assertEquals(0xFF0000FF, page.editor.bitmap.getPixel(58, 20));
        } finally {
            server.stop();
            FrameCache.frameMap.clear();
        }
    }
}
