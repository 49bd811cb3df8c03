package app.gallery.media.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.album.image.GalleryAlbumQueriesTest.SqlMediaStore;
import app.camera.util.ActivityTracker;
import app.gallery.model.MediaItem2;
import app.photo.config.Notify;
import app.photo.core.push.config.rule.NewPhotoNotifyRule;
import norvenix.MediaSelectActivity;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.PickerMode;
import app.image.gallery.view.contract.GalleryModel;
import norvenix.ScreenshotShareActivity;

/**
 * The gallery loader and its notices, over rows inserted into a media store: albums loaded on the
 * worker and handed to the listeners on the main thread, a fresh screenshot offered in the share
 * window, and the push rules' new-photo notice opening the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryNoticeTest {

    private Application context;
    private SqlMediaStore store;

    @Before
    public void setUp() {
        store = Robolectric.buildContentProvider(SqlMediaStore.class).create("media").get();
        context = RuntimeEnvironment.getApplication();
        MediaGalleryLoader.instance = null;
        NotificationHelper.instance = null;
        ScreenshotShareActivity.running = false;
        // Screens that earlier tests left open are counted process-wide: start with none on top.
        ActivityTracker.activityCount = 0;
    }

    @After
    public void tearDown() {
        store.shutdown();
    }

    private void insert(String path, long bucketId, String bucket, long addedSeconds) {
        ContentValues values = new ContentValues();
        values.put(Media.DATA, path);
        values.put(Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(Media.BUCKET_ID, bucketId);
        values.put(Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(Media.MIME_TYPE, "image/png");
        values.put(Media.DATE_MODIFIED, addedSeconds);
        values.put(Media.DATE_ADDED, addedSeconds);
        context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void albumsAskedOfTheGalleryReachItsListenerOnTheMainThread() {
        insert("/sdcard/DCIM/Camera/a.jpg", 1, "Camera", 1000);
        insert("/sdcard/Trips/b.jpg", 9, "Trips", 2000);
        GalleryModel model = new NoticeRepository();
        List<PickerMode> told = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        model.openViewer("albums", mode -> {
            told.add(mode);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        });

        model.loadItems(PickerMode.ALBUMSET, 0);
        shadowOf(MediaGalleryLoader.getInstance().getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PickerMode.ALBUMSET, told.get(0));
        assertTrue(onMain.get(0));
        List<GalleryAlbum> albums = model.getMediaList();
        assertEquals(2, albums.size());
        assertEquals("Camera", albums.get(0).getName());
    }

    @Test
    public void aScreenshotJustTakenIsOfferedInTheShareWindow() {
        long now = System.currentTimeMillis() / 1000;
        insert("/sdcard/Pictures/Screenshots/s.png", 2, "Screenshots", now);

        NotificationHelper.getInstance().refresh(Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(context).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ScreenshotShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/Screenshots/s.png",
                started.getStringArrayListExtra("share_images_file_path").get(0));
        long stamp = NotificationHelper.getInstance().getLastScreenshotsTime();
        assertTrue(stamp == now || stamp == now + 1);

        // The window opens on the screenshot; while it is open a second screenshot opens no other.
        ScreenshotShareActivity window = Robolectric.buildActivity(ScreenshotShareActivity.class, started).setup().get();
        assertTrue(ScreenshotShareActivity.running);
        assertTrue(window.imagePaths.contains("/sdcard/Pictures/Screenshots/s.png"));
        insert("/sdcard/Pictures/Screenshots/t.png", 2, "Screenshots", now);
        NotificationHelper.getInstance().refresh(Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void aScreenshotOfferedOnceIsNotOfferedAgainByTheNextRefresh() {
        insert("/sdcard/Pictures/Screenshots/s.png", 2, "Screenshots", System.currentTimeMillis() / 1000);
        NotificationHelper.getInstance().refresh(Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(context).getNextStartedActivity());

        // With no window open, a refresh a moment later still finds the same screenshot.
        NotificationHelper.getInstance().refresh(Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void aNewPictureOutsideTheScreenshotFolderOpensNothing() {
        insert("/sdcard/DCIM/Camera/c.jpg", 1, "Camera", System.currentTimeMillis() / 1000);

        NotificationHelper.getInstance().refresh(Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void aScreenshotTakenBackOnTheFirstScreenAfterASecondOneClosedOpensNoWindow() {
        ActivityTracker.register(context);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup().pause();
        ActivityController<FragmentActivity> second = Robolectric.buildActivity(FragmentActivity.class).setup();
        first.stop();
        second.pause();
        first.restart().resume();
        second.stop().destroy();
        insert("/sdcard/Pictures/Screenshots/u.png", 2, "Screenshots", System.currentTimeMillis() / 1000);

        NotificationHelper.getInstance().refresh(Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void theNewPhotoNoticeOfThePushRulesOpensThePicker() throws InterruptedException {
        List<MediaItem2> photos = new ArrayList<>();
        photos.add(new MediaItem2("/sdcard/DCIM/Camera/new.jpg", 0L));

        NewPhotoNotifyRule.showPics(photos, new Notify("New photos", "Edit them"));

        ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
        long deadline = System.currentTimeMillis() + 10_000;
        while (notifications.getNotification(273) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification notice = notifications.getNotification(273);
        assertNotNull(notice);
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MediaSelectActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("newphoto", MediaSelectActivity.getPendingConfig().builder.source);
    }
}
