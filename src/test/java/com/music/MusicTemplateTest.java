package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.normetra.cameraorpcts.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import app.common.util.StoreServer;
import app.filter.panel.StickerCacheManager;
import app.music.photoedit.presenter.TemplateBean;
import app.privacy.core.consent.PrivacyHelper;
import app.route.AppLinkRouter;
import norvenix.Finger;
import norvenix.MediaSelectActivity;
import norvenix.PickerDriver;
import norvenix.PictureStore;

/**
 * The music-photo video from its link against servers on this machine: the editor draws the
 * first picked picture as its cover, the template list comes from the store host, and the tapped
 * template's 7z archive is downloaded and unpacked, so the template becomes ready with its
 * animation and music, which its preview plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTemplateTest {

    private StoreServer store;
    private HttpServer files;

    @Before
    public void setUp() throws Exception {
        StickerCacheManager.INSTANCE.clearAll();
        // As on a new install: no list fetched yet (the prefs outlive a test's application).
        StickerCacheManager.INSTANCE.getPrefs().edit().remove("music_picture_data_time").commit();
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] archive = templateArchive();
        files.createContext("/m1.7z", exchange -> {
            exchange.sendResponseHeaders(200, archive.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(archive);
            }
        });
        files.start();
        String zipUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/m1.7z";
        store = new StoreServer("/cut/v3/sticker/list", "cut.store.host");
        store.answer = () -> "{\"code\":1,\"data\":{\"classifyList\":[{\"classifyId\":3,\"classifyName\":\"Music\","
                + "\"stickers\":[{\"id\":\"m1\",\"name\":\"Beat\",\"zipUrl\":\"" + zipUrl + "\"}]}]}}";
        // The downloads run in the downloader's service, here in the app's own process (as its
        // process.non-separate setting asks), started as the device starts it.
        Application app = RuntimeEnvironment.getApplication();
        // The cover's animation replays without end: frames come as the test's clock moves on,
        // not each time the looper idles.
        ShadowChoreographer.setPaused(true);
        PrivacyHelper.markAgreed(app);
        FileDownloader.setup(app);
        Field shared = FileDownloadProperties.class.getField("processNonSeparate");
        shared.setAccessible(true);
        shared.set(FileDownloadProperties.getImpl(), true);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 0);
    }

    @After
    public void tearDown() throws Exception {
        store.stop();
        files.stop(0);
        StickerCacheManager.INSTANCE.clearAll();
    }

    /** A template as the server packs it: its config, a Lottie animation and its music. */
    private static byte[] templateArchive() throws Exception {
        File file = File.createTempFile("template", ".7z");
        try (SevenZOutputFile out = new SevenZOutputFile(file)) {
            put(out, "config.json", "{\"version\":1,\"lottie\":\"data.json\",\"replace_id\":\"image_0\","
                    + "\"width\":720,\"height\":960,\"music\":\"music.mp3\"}");
            put(out, "data.json", "{\"v\":\"5.5.7\",\"fr\":25,\"ip\":0,\"op\":50,\"w\":720,\"h\":960,"
                    + "\"assets\":[{\"id\":\"image_0\",\"w\":720,\"h\":960,\"u\":\"\",\"p\":\"img_0.png\"}],"
                    + "\"layers\":[{\"ty\":2,\"ind\":1,\"refId\":\"image_0\",\"ip\":0,\"op\":50,\"st\":0,\"ks\":{}}]}");
            put(out, "music.mp3", "ID3 beat");
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }

    private static void put(SevenZOutputFile out, String name, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        SevenZArchiveEntry entry = new SevenZArchiveEntry();
        entry.setName(name);
        entry.setSize(bytes.length);
        out.putArchiveEntry(entry);
        out.write(bytes);
        out.closeArchiveEntry();
    }

    /** Runs the main looper, its clock moving as time passes, until done holds (10 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void aTappedTemplateIsDownloadedUnpackedAndReadyOverThePickedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> picked = PictureStore.install(60, 80);

        Intent link = AppLinkRouter.INSTANCE.resolveIntent(app,
                new Intent().setData(Uri.parse("xapplink://com.normetra.cameraorpcts/music_album?form_source=banner")));
        MediaSelectActivity picker = PickerDriver.open(link);
        PickerDriver.pick(picker, 0);
        // (the tap's click waits for the next frame, which comes as the clock moves on)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Intent opened = shadowOf(picker).getNextStartedActivity();
        MusicPhotoEditActivity editor = Robolectric.buildActivity(MusicPhotoEditActivity.class, opened).setup().get();

        // The cover is the first picked picture, decoded from its path.
        waitFor(() -> editor.coverBitmap != null && editor.adapter.getItemCount() == 1);
        assertNotNull(editor.coverBitmap);
        assertEquals("Beat", editor.adapter.getData(0).title);

        RecyclerView list = editor.findViewById(R.id.ams);
        waitFor(() -> list.getChildCount() > 0);
        Finger.tap(list.getChildAt(0));
        waitFor(() -> editor.currentMusic != null);
        TemplateBean template = editor.currentMusic;
        assertNotNull(template);
        assertTrue(new File(template.lottiePath).exists());

        assertEquals(new File(template.lottiePath).getParent(), new File(template.getMusicPath()).getParent());
        assertTrue(new File(template.getMusicPath()).exists());

        // the cover plays the template's animation, its replaced picture the picked one (fitted to
        // the template's size)
        waitFor(() -> editor.coverView.getComposition() != null);
        assertTrue(editor.coverView.isAnimating());
        Bitmap photo = ((LottieDrawable) editor.coverView.getDrawable()).getImageAsset("image_0");
        assertEquals(720, photo.getWidth());
        assertEquals(960, photo.getHeight());

        // the cover opens the preview over the picked picture, playing the template's music
        // (known to the device's player as the mp3 it stands for)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(template.getMusicPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(editor.coverView);
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(editor).getNextStartedActivityForResult().intent;
        MusicPhotoPreviewActivity page = Robolectric.buildActivity(MusicPhotoPreviewActivity.class, preview).setup().get();
        assertFalse(page.isFinishing());
        assertEquals(picked.get(0), page.musicRecord.getFilePath());
        assertTrue(page.mediaPlayer.isPlaying());

        // its save is taken (the saving notice shows while the video is made), then its back
        // leaves it (a tap's click waits for the next frame here)
        View save = page.findViewById(com.filter.camera.lite.R.id.tv_save);
        View saving = page.findViewById(com.filter.camera.lite.R.id.loading_layout);
        waitFor(() -> save.getWidth() > 0);
        Finger.tap(save);
        waitFor(saving::isShown);
        assertTrue(saving.isShown());
        waitFor(() -> !saving.isShown());
        Finger.tap(page.findViewById(R.id.zg));
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
