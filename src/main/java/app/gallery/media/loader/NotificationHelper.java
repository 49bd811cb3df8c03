/*
 * Decides on each refresh pass whether a fresh screenshot should open the share window, and builds
 * the photo notifications that open the picker, the cutout editor or the main screen. refresh
 * first sends gallery stats when their interval has elapsed. Then, if screenshots are enabled, it
 * scans recent media, and when no share window is launched it asks ScheduleService to refresh.
 * Timestamps for both checks persist in the private AceNofity preferences, and handleMessage
 * routes one message code to the same scheduling step. The singleton is built lazily and loads
 * PushMessageConfig while it is constructed.
 */
package app.gallery.media.loader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.StringRes;

import norvenix.MediaSelectActivity;
import norvenix.CutoutEditActivity;
import norvenix.ScreenshotShareActivity;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import norvenix.MainActivity;
import app.ads.core.recycler.edit.EditSession;
import app.ads.recycler.ShareItem;
import app.ads.recycler.NativeAdAdapter;
import app.ads.recycler.BannerAdLoader;
import app.analytics.event.StatsHelper;
import app.analytics.event.AnalyticsEvents;
import app.analytics.event.CameraModuleHolder;
import app.photo.config.ScheduleService;
import app.camera.core.feature.settings.GalleryStatsConfig;
import app.camera.util.CameraPrefs;
import android.hardware.Camera;
import app.camera.util.CameraUtils;
import app.camera.core.lib.util.ScreenshotShareConditions;
import app.imaging.bitmap.DensityUtils;
import app.album.image.MediaQueryHelper;

public class NotificationHelper implements Handler.Callback {
    public Context context;

    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully built
     * object to other threads.
     */
    public static volatile NotificationHelper instance;

    /**
     * The outer null test skips the lock after the first call, and the inner one stops two threads
     * that both saw null from each building an instance.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public NotificationHelper() {
        this.context = CameraApp.getGlobalContext();
        getString(R.string.xt);
        getString(R.string.xu);
        getString(R.string.x8);
        getString(R.string.x9);
        getString(R.string.x6);
        getString(R.string.x7);
        new ArrayList<>();
        new ArrayList<>();
        // Parses the push notice config during construction, so the first getInstance call pays
        // for reading the asset.
        PushMessageConfig.Companion.getInstance().load();
    }

    /**
     * Stored in seconds, as handleScreenshot writes it. The value is -1 when never set, so any
     * item with a positive date counts as newer.
     */
    public final long getLastScreenshotsTime() {
        return this.context.getSharedPreferences("AceNofity", Context.MODE_PRIVATE).getLong("LastScreenshotsTime", -1);
    }

    public final void setLastScreenshotsTime(long time) {
        this.context.getSharedPreferences("AceNofity", Context.MODE_PRIVATE).edit().putLong("LastScreenshotsTime", time).apply();
    }

    public long getRefreshTime() {
        return this.context.getSharedPreferences("AceNofity", Context.MODE_PRIVATE).getLong("time", -1);
    }

    /**
     * Stored in milliseconds and compared against System.currentTimeMillis in checkScreenshots.
     * The value is -1 when unset, so the first check passes once the config is enabled.
     */
    public final long getLastUploadGalleryTime() {
        return this.context.getSharedPreferences("AceNofity", Context.MODE_PRIVATE).getLong("LastUploadGalleryTime", -1);
    }

    public final void setLastUploadGalleryTime(long time) {
        // Uses commit, which writes synchronously, unlike the apply used by the other setters.
        this.context.getSharedPreferences("AceNofity", Context.MODE_PRIVATE).edit().putLong("LastUploadGalleryTime", time).commit();
    }

    public void setRefreshTime(long time) {
        this.context.getSharedPreferences("AceNofity", Context.MODE_PRIVATE).edit().putLong("time", time).apply();
    }

    public void refresh(Looper looper) {
        checkScreenshots();
        boolean hasFrontCamera = CameraUtils.hasFrontCamera(new Camera.CameraInfo());
        // Short-circuit: handleScreenshot runs only when screenshots are enabled. A true result
        // means the share window was launched, so the scheduled refresh is skipped for this pass.
        if (CameraPrefs.getInstance().isScreenshotsEnabled() && handleScreenshot(hasFrontCamera, isDisplayAllowed())) {
            return;
        }
        scheduleRefresh(looper);
    }

    public void scheduleRefresh(Looper looper) {
        ScheduleService.Companion.getInstance().refresh();
    }

    public final String getString(@StringRes int resId) {
        return CameraApp.getGlobalContext().getString(resId);
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        // Returns false in both branches, so the Handler's own handleMessage still runs after this
        // callback.
        if (message == null || message.what != 5) {
            return false;
        }
        scheduleRefresh(MediaGalleryLoader.getInstance().getWorkerLooper());
        return false;
    }

    /**
     * When isScreenshotEnabled is true, three bucket names match: one exactly and two ignoring
     * case. Otherwise only "screenshots" matches, ignoring case. For example, "Screenshot" matches
     * only in the first case.
     */
    public final boolean isScreenshotBucket(String bucketName) {
        if (ScreenshotShareConditions.isScreenshotEnabled()) {
            return "截屏".equals(bucketName) || "screenshot".equalsIgnoreCase(bucketName) || "screenshots".equalsIgnoreCase(bucketName);
        }
        return "screenshots".equalsIgnoreCase(bucketName);
    }

    public final boolean isDisplayAllowed() {
        return ScreenshotShareConditions.isEnabled() || ScreenshotShareConditions.isRunning();
    }

    public void checkScreenshots() {
        // Runs at most once per configured interval: with an interval of 3600 and a last upload at
        // t, the next send happens only after t + 3,600,000 ms. The timestamp is saved before
        // querying, so a query that finds nothing still waits a full interval.
        if (GalleryStatsConfig.getConfig(CameraApp.getGlobalContext()).isEnabled() && System.currentTimeMillis() - getLastUploadGalleryTime() > GalleryStatsConfig.getConfig(CameraApp.getGlobalContext()).getIntervalSeconds() * 1000) {
            setLastUploadGalleryTime(System.currentTimeMillis() );
            // Both slots start at -1, and the bundle is sent only if loadDateRange leaves stats[0]
            // at zero or more. The bundle keys treat the slots as a picture count and a last time.
            long[] stats = {-1, -1};
            MediaQueryHelper.loadDateRange(CameraApp.getGlobalContext(), stats);
            if (stats[0] >= 0) {
                Bundle bundle = new Bundle();
                bundle.putLong("pic_count_l", stats[0]);
                bundle.putLong("last_time_l", stats[1]);
                CameraModuleHolder.sendBundle(67273845, bundle);
            }
        }
    }

    public final boolean handleScreenshot(boolean hasFrontCamera, boolean displayAllowed) {
        MediaItem2 mediaItem2;
        long lastScreenshotsTime = getLastScreenshotsTime();
        // Both times here are in seconds, and queryRecent receives now minus ten seconds as its
        // bound.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        List<MediaItem2> itemsSince = MediaQueryHelper.queryRecent(this.context, currentTimeMillis - 10);
        int i = 0;
        // Picks the first item, in query order, that is dated after the last recorded screenshot,
        // is not later than now and whose bucket passes isScreenshotBucket. Example: with last =
        // 1000 and now = 1010, an item taken at 1005 in bucket Screenshots qualifies, but one
        // taken at 1000 does not.
        while (true) {
            if (i >= itemsSince.size()) {
                mediaItem2 = null;
                break;
            } else if (itemsSince.get(i).getDateTaken().getTime() / 1000 > lastScreenshotsTime && itemsSince.get(i).getDateTaken().getTime() / 1000 <= currentTimeMillis && isScreenshotBucket(itemsSince.get(i).getBucketName())) {
                mediaItem2 = itemsSince.get(i);
                itemsSince.clear();
                break;
            } else {
                i++;
            }
        }
        if (mediaItem2 == null) {
            return false;
        }
        // Saved before the branches below, so the same screenshot is not picked again on the next
        // pass even when no window is shown.
        setLastScreenshotsTime(currentTimeMillis  );
        // A front camera or an allowed display each return false without launching anything. With
        // a front camera, the event is logged only when CutoutEditActivity is on top.
        if (hasFrontCamera) {
            boolean isActivityOnTop = DensityUtils.isActivityOnTop(CutoutEditActivity.class, this.context);
            if (hasFrontCamera && isActivityOnTop) {
                AnalyticsEvents.logNamedTimedOnly("screenshot");
            }
            return false;
        } else if (displayAllowed) {
            return false;
        } else {
            // Only this branch opens the share window and returns true, which makes refresh skip
            // scheduling.
            ScreenshotShareActivity.launchViaPendingIntent(this.context, mediaItem2.getPath());
            AnalyticsEvents.logNamedTimedOnly("screenshot_window_ui");
            return true;
        }
    }

    public void showNewPhotoNotice(Context context, List<MediaItem2> list, String title, String content) {
        // A null or empty list shows nothing and logs nothing.
        if (list != null && list.size() > 0) {
            // The picker intent carries the title as its label and the source tag newphoto, which
            // is also the analytics tag below.
            Intent intent = MediaSelectActivity.Companion.getIntent(context, new PickerConfig.Builder().setShowBack(true).setShowCamera(true).setResultCallback(new ShareItem("gallery_page", "edit_page")).setAdView(new NativeAdAdapter()).setAdProvider(new BannerAdLoader()).setSource("newphoto").setLabel(false, title).build());
            // With FLAG_UPDATE_CURRENT and request code 0 a new
            // notice replaces the extras of the previous one.
            app.camera.util.NotificationHelper.showPhotoNotification(title, content, list, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            AnalyticsEvents.logNamedTimedWithText("notification_notice", "show", title, "newphoto");
        }
    }

    public void showGalleryNotice(Context context, List<MediaItem2> list, String title, String content) {
        if (list != null && list.size() > 0) {
            // The session marks the notice as coming from the background, and the editor opens on
            // the path of the first item in the list.
            EditSession editSession = new EditSession();
            editSession.source = "inbackground";
            editSession.flag = false;
            editSession.entry = "gallery_page";
            editSession.title = title;
            app.camera.util.NotificationHelper.showPhotoNotification(title, content, list, PendingIntent.getActivity(context, 0, CutoutEditActivity.newIntent(context, editSession, list.get(0).getPath()), PendingIntent.FLAG_UPDATE_CURRENT));
            AnalyticsEvents.logNamedTimedWithText("notification_notice", "show", title, "inbackground");
        }
    }

    /**
     * Unlike the other two notices, this one is shown even without media. A null bucketName passes
     * an empty list, and otherwise a single placeholder item that carries only the bucket name is
     * passed.
     */
    public void showOperateNotice(Context context, String url, String bucketName, String title, String content) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("notification_extra_tag", "operate");
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent
        // starts from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        List<MediaItem2> items = new ArrayList<>();
        if (bucketName != null) {
            MediaItem2 mediaItem2 = new MediaItem2(context);
            mediaItem2.setBucketName(bucketName);
            items.add(mediaItem2);
        }
        app.camera.util.NotificationHelper.showPhotoNotification(title, content, items, activity);
        AnalyticsEvents.logNamedTimedWithText("notification_notice", "show", title, "operate");
    }
}
