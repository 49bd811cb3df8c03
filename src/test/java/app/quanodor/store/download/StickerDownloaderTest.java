package app.quanodor.store.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.material.download.DownloadListener;
import app.model2.TemplateInfo;
import app.photo.store.module.base.download.DownloadListenerWrapper;
import app.ui.dialog3.PrivacyHelper;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class StickerDownloaderTest {

    private final List<String> calls = new ArrayList<>();

    private final DownloadListener recorder = new DownloadListener() {
        @Override public void onStarted(BaseDownloadTask task) { calls.add("started"); }
        @Override public void onCompleted(BaseDownloadTask task) { calls.add("completed " + task.getTargetFilePath()); }
        @Override public void onProgress(int progress) { calls.add("progress " + progress); }
        @Override public void onStopped(BaseDownloadTask task) { calls.add("stopped"); }
    };

    @After
    public void tearDown() {
        PrivacyHelper.privacyAccepted = false;
    }

    private static BaseDownloadTask task(final String path) {
        return (BaseDownloadTask) Proxy.newProxyInstance(BaseDownloadTask.class.getClassLoader(),
                new Class<?>[]{BaseDownloadTask.class},
                (proxy, method, args) -> "getTargetFilePath".equals(method.getName()) ? path : null);
    }

    @Test
    public void noStickerDownloadStartsBeforeThePrivacyAgreement() {
        Context context = RuntimeEnvironment.getApplication();
        PrivacyHelper.privacyAccepted = false;
        StickerDownloader downloader = new StickerDownloader();
        downloader.downloadSticker(context, new StickerMaterial("s1", false), "store", recorder);
        assertNull(downloader.getListener());
    }

    @Test
    public void aStoreDownloadReportsClampedProgressThenAFullBarAndTheFile() {
        Context context = RuntimeEnvironment.getApplication();
        StickerDownloader downloader = new StickerDownloader();
        downloader.listener = recorder;
        TemplateInfo template = new TemplateInfo("t1", 5, "", "", "", "", "", "http://localhost/t1.zip",
                3, "", 0, 0, 0, "", false, false, "", "");
        DownloadListenerWrapper wrapper = new DownloadListenerWrapper(downloader, template, context, "store");

        wrapper.onStarted(task(null));
        wrapper.onProgress(130);
        wrapper.onProgress(-5);
        wrapper.onCompleted(task("/files/t1.zip"));
        downloader.clearListener();
        wrapper.onProgress(40);

        assertEquals(Arrays.asList("started", "progress 100", "progress 0", "progress 100", "completed /files/t1.zip"), calls);
    }
}
