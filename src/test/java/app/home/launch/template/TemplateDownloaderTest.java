package app.home.launch.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.home.launch.template.editor.resource.downloader.TemplateDownloader;
import material.model.MaterialKind;
import material.model.StickerMaterial;

/**
 * A template whose zip is already on disk (the server is never asked): it is unzipped and its
 * config read; one of another mode fails, told through the detail page's downloader.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloaderTest {
    private static final String URL = "http://localhost/t1.zip";
    private final Application app = RuntimeEnvironment.getApplication();
    private final StickerMaterial sticker = new StickerMaterial("t1", 0, "", 700000, "", "", "", URL, "",
            false, "", MaterialKind.NORMAL, 0, 0, null, 0);

    @Before
    public void grantStorage() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes the template zip where the downloader looks for the URL's zip. */
    private void writeZip(TemplateDownloader downloader, int mode) throws Exception {
        File zip = new File(downloader.getDownloadFilePath(), "t1.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write(("{\"mode\":" + mode + ",\"version\":3,\"data\":{\"background\":{\"type\":\"0\",\"name\":\"bg.png\"},"
                    + "\"foreground\":[{\"id\":\"s1\",\"name\":\"s1.png\",\"sticker_type\":0}]}}").getBytes("UTF-8"));
        }
    }

    @Test
    public void aTemplateOnDiskIsUnzippedAndRead() throws Exception {
        TemplateDownloader downloader = new TemplateDownloader();
        writeZip(downloader, 1);
        CountDownLatch done = new CountDownLatch(1);
        List<String> heard = new ArrayList<>();
        downloader.setListener(new TemplateDownloader.Listener() {
            @Override public void onProgress(int progress) { }
            @Override public void onProgress(int progress, int total) { }
            @Override public void onSuccess() { heard.add("success"); done.countDown(); }
            @Override public void onError() { heard.add("error"); done.countDown(); }
        });

        downloader.download(app, sticker);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("[success]", heard.toString());
        assertEquals(TemplateDownloader.Status.DONE, downloader.getStatus());
        assertSame(sticker, downloader.getTemplate().stickerInfo);
        assertTrue(downloader.getTemplate().layer.path.endsWith("/bg.png"));
        assertEquals(1, downloader.getTemplate().items.size());
    }

    @Test
    public void aTemplateOfAnotherModeFailsOnTheDetailPagesDownloader() throws Exception {
        writeZip(new TemplateDownloader(), 2);
        com.filter.camera.lite.template.core.download.TemplateDownloader page =
                new com.filter.camera.lite.template.core.download.TemplateDownloader();
        List<String> heard = new ArrayList<>();
        page.start(app, sticker);
        page.startDownload(new com.filter.camera.lite.template.core.download.TemplateDownloader.Callback() {
            @Override public void onStart(int total, int size) { }
            @Override public void onProgress(int progress) { }
            @Override public void onSuccess() { heard.add("success"); }
            @Override public void onError() { heard.add("error"); }
        });

        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[error]", heard.toString());
        assertEquals(com.filter.camera.lite.template.core.download.TemplateDownloader.Mode.NONE, page.getDisplayMode());
    }
}
