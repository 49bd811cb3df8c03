package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.common.util.StoreServer;
import app.frame.cache.FramePanel;
import app.frame.cache.FrameCache;
import app.ui.dialog3.ResourceNotSupportDialog;
import norvenix.Finger;

/**
 * A frame of the frame tool's served list whose config asks for a newer version than the app
 * reads: tapped, it downloads and unpacks, and the not-supported dialog shows with its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameNotSupportedTest {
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
    public void aFrameWhoseConfigAsksForANewerVersionShowsTheNotSupportedDialog() throws Exception {
        FrameCache.frameMap.clear();
        FrameCache.INSTANCE.getPrefs().edit().clear().commit();
        // the served blue frame's archive, made here: its config asks for version 2
        File archive = File.createTempFile("newer", ".7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            out.putArchiveEntry(out.createArchiveEntry(new File("config.json"), "config.json"));
            out.write("{\"version\":2}".getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        byte[] newer = Files.readAllBytes(archive.toPath());
        StoreServer server = new StoreServer();
        server.server.handle("/files/frames/blue.7z", exchange -> {
            exchange.sendResponseHeaders(200, newer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(newer);
            }
        });
        try {
            StoreServer.startAgreed();
            SnapEditActivity page = tools.tools.open(R.id.iv_xiangkuang, 10014);
            FramePanel panel = (FramePanel) page.menuPresenter.getView().getCurrentPanel();
            StoreServer.waitFor(() -> panel.menuView.getAdapter().getDataList().size() == 3);
            RecyclerView list = panel.menuView.findViewById(R.id.amn);
            Finger.tap(list.findViewHolderForAdapterPosition(1).itemView);
            StoreServer.runFor(() -> ShadowDialog.getLatestDialog() instanceof ResourceNotSupportDialog);
            ResourceNotSupportDialog dialog = (ResourceNotSupportDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.titleImage.getDrawable());
        } finally {
            server.stop();
            FrameCache.frameMap.clear();
        }
    }
}
