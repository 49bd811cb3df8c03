/*
 * Keeps one process-wide cache of the device's photos, videos, albums and recent photos. It loads
 * them from MediaStore on a background HandlerThread and reports results to ViewerCallback
 * listeners on the main thread. requestMedia either notifies at once from a cached list or sends a
 * numbered message to the worker. handleMessage then runs the matching MediaQueryHelper query,
 * stores the result in a field and calls postNotify. A ContentObserver on the image and video URIs
 * feeds scheduleRefresh, whose debounce task later triggers a full reload. The copy methods return
 * new lists built from each element's clone().
 */
package app.gallery.media.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.bramerel.edit.free.CameraApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.config.remote.RemoteConfigFlags;
import app.image.gallery.view.contract.ViewerCallback;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.PickerMode;
import app.gallery.model.VideoItem;
import app.album.image.MediaQueryHelper;

public class MediaGalleryLoader implements Handler.Callback {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built loader to
     * other threads.
     */
    public static volatile MediaGalleryLoader instance;

    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * Read once at construction and passed as the count to every recent-photo query.
     */
    public final int limit = RemoteConfigFlags.getPageLimit();
    /**
     * Null until registerContentObservers assigns CameraApp's global context; every query uses
     * this field.
     */
    public Context context;
    /**
     * Bound to the current handlerThread's looper and replaced each time initWorker runs.
     */
    public Handler workerHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HandlerThread handlerThread;
    /**
     * Keyed by tag, so adding a second callback under an existing tag replaces the first.
     */
    public ArrayMap<String, ViewerCallback> observers;
    public MediaChangeObserver observer;

    /**
     * These lists stay null until their first load; requestMedia treats null and empty alike as
     * not loaded.
     */
    public List<MediaItem2> photos = null;
    public List<VideoItem> videos = null;
    public List<GalleryAlbum> albumSets = null;
    public List<GalleryAlbum> albumSetCache = null;
    public List<MediaItem2> recentPhotos = null;
    public List<MediaItem2> albumPictures = null;
    public List<String> albumItemIds = null;
    /**
     * Zero means no album is selected, so reloadAll and notifyObservers skip album items.
     */
    public long albumId = 0;

    /**
     * Both fields are guarded by the loader's monitor and shared by scheduleRefresh and
     * refreshTask.
     */
    public boolean refreshScheduled = false;
    public long lastRequestTime = 0;


    /**
     * Holds the loader only weakly, so the registered observer does not keep the loader reachable.
     * The null Handler means onChange is not posted to any looper.
     */
    public static class MediaChangeObserver extends ContentObserver {
        public WeakReference<MediaGalleryLoader> loaderRef;

        public MediaChangeObserver(MediaGalleryLoader loader) {
            super(null);
            loaderRef = new WeakReference<>(loader);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (loaderRef.get() == null) {
                return;
            }
            MediaGalleryLoader loader = loaderRef.get();
            // A restarted worker schedules its own full reload through initWorker, so no debounced
            // refresh is needed in that branch.
            if (!loader.handlerThread.isAlive()) {
                loader.initWorker();
            } else {
                loader.scheduleRefresh();
            }
        }
    }


    // Debounces media changes: reloads only once no change came in for 600 ms
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            synchronized (MediaGalleryLoader.this) {
                // Example: a change at t=0 posts this task for t=600. A second change at t=500
                // moves lastRequestTime to 500. At 600 the gap is 100, so the task reposts for
                // 900. At 900 the gap is 400, so it reposts for 1200. At 1200 the gap is 700, so
                // message 4 is sent.
                if (new Date().getTime() - lastRequestTime < 600) {
                    workerHandler.postDelayed(refreshTask, 300L);
                } else {
                    Message msg = workerHandler.obtainMessage(4);
                    workerHandler.sendMessage(msg);
                    // Clearing the flag lets the next scheduleRefresh post a fresh task.
                    refreshScheduled = false;
                }
            }
        }
    };

    public static MediaGalleryLoader getInstance() {
        if (instance == null) {
            synchronized (MediaGalleryLoader.class) {
                if (instance == null) {
                    instance = new MediaGalleryLoader();
                }
            }
        }
        return instance;
    }

    /**
     * context is set before the reload that initWorker posts 200 ms later. The observers map also
     * exists before any notification can run.
     */
    public MediaGalleryLoader() {
        initWorker();
        observers = new ArrayMap<>();
        registerContentObservers();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) return false;
        switch (msg.what) {
            case 1:
                photos = MediaQueryHelper.getAllImageList(context);
                postNotify(PickerMode.PHOTO);
                break;
            case 2:
                albumSets = MediaQueryHelper.getAlbums(context);
                albumSetCache = albumSets;
                postNotify(PickerMode.ALBUMSET);
                break;
            case 3:
                albumItemIds = MediaQueryHelper.getAlbumItems(context, albumId);
                postNotify(PickerMode.ALBUMITEM);
                break;
            case 4:
                // Code 4 comes from the debounced refreshTask, while code 8 comes from initWorker.
                // Each first calls a different NotificationHelper method on the worker looper.
                NotificationHelper.getInstance().refresh(getWorkerLooper());
                reloadAll();
                break;
            case 5:
                long recentDurationMillis = monthAgo();
                long recentSeconds = recentDurationMillis / 1000L;
                recentPhotos = MediaQueryHelper.getRecentPhotos(context, limit);
                postNotify(PickerMode.RECENTPHOTOS);
                break;
            case 8:
                NotificationHelper.getInstance().scheduleRefresh(getWorkerLooper());
                reloadAll();
                break;
            case 9:
                videos = MediaQueryHelper.getVideos(context);
                postNotify(PickerMode.VIDEO);
                break;
            default:
                handleExtraMessage(msg);
        }
        return true;
    }

    /**
     * Runs every query one after another on the worker thread and then sends a single ALL
     * notification, which notifyObservers expands per mode. Album items reload only while an album
     * is selected.
     */
    public final void reloadAll() {
        photos = MediaQueryHelper.getAllImageList(context);
        albumSets = MediaQueryHelper.getAlbums(context);
        albumSetCache = albumSets;
        videos = MediaQueryHelper.getVideos(context);
        if (albumId != 0) {
            albumItemIds = MediaQueryHelper.getAlbumItems(context, albumId);
        }
        long recentDurationMillis = monthAgo();
        long recentSeconds = recentDurationMillis / 1000L;
        recentPhotos = MediaQueryHelper.getRecentPhotos(context, limit);
        postNotify(PickerMode.ALL);
    }

    /**
     * Handles codes 7 and 6 and ignores every other code.
     */
    public final void handleExtraMessage(Message msg) {
        switch (msg.what) {
            case 7:
                photos = MediaQueryHelper.getAllImageList(context);
                postNotify(PickerMode.ALLPHOTOS);
                break;
            case 6:
                if (msg.getData() != null) {
                    // The album id comes from the message's "albumID" bundle entry written by
                    // requestMedia, not from the field.
                    long albumId = msg.getData().getLong("albumID");
                    albumPictures = MediaQueryHelper.getAlbumPhotos(context, albumId);
                    postNotify(PickerMode.ALBUMEPICTURE);
                }
                break;
        }
    }

    /**
     * Each call starts a new thread named "gallery" and rebinds workerHandler to it. After 200 ms
     * on the main thread, message 8 sends a full reload through whichever workerHandler is current
     * at that moment.
     */
    public final void initWorker() {
        handlerThread = new HandlerThread("gallery");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper(), this);
        mainHandler.postDelayed(() -> {
            Message msg = workerHandler.obtainMessage(8);
            workerHandler.sendMessage(msg);
        }, 200);
    }

    /**
     * Returns null only before any worker thread has been created.
     */
    public Looper getWorkerLooper() {
        if (handlerThread != null) return handlerThread.getLooper();
        else return null;
    }


    /**
     * Refreshes context from CameraApp's global context and registers one observer for both URIs,
     * with descendants included so a change to any single item fires onChange. Any exception is
     * printed and swallowed.
     */
    public void registerContentObservers() {
        try {
            if (context != CameraApp.getGlobalContext()) {
                context = CameraApp.getGlobalContext();
            }

            if (observer == null) {
                observer = new MediaChangeObserver(this);

                if (context == null) return;

                ContentResolver resolver = context.getContentResolver();
                if (resolver == null) return;

                resolver.registerContentObserver(imageUri, true, observer);
                resolver.registerContentObserver(videoUri, true, observer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null callback or empty tag is ignored, and tag must be non-null because isEmpty is called
     * on it.
     */
    public void addObserver(String tag, ViewerCallback observer) {
        if (observer != null && !tag.isEmpty())
            observers.put(tag, observer);
    }

    public void removeObserver(String tag) {
        if (!tag.isEmpty())
            observers.remove(tag);
    }

    /**
     * Reached only through postNotify, so callbacks always run on the main thread.
     */
    public final void notifyObservers(PickerMode mode) {
        for (Map.Entry<String, ViewerCallback> entry : observers.entrySet()) {
            // ALL expands to separate PHOTO, ALBUMSET, VIDEO, optional ALBUMITEM and RECENTPHOTOS
            // callbacks.
            if (mode == PickerMode.ALL) {
                entry.getValue().onViewReady(PickerMode.PHOTO);
                entry.getValue().onViewReady(PickerMode.ALBUMSET);
                entry.getValue().onViewReady(PickerMode.VIDEO);
                if (albumId != 0)
                    entry.getValue().onViewReady(PickerMode.ALBUMITEM);
                entry.getValue().onViewReady(PickerMode.RECENTPHOTOS);
            } else {
                entry.getValue().onViewReady(mode);
            }
        }
    }

    public List<MediaItem2> getAlbumPictures() {
        return albumPictures;
    }


    /**
     * Returns an empty list when the cache is null or empty. Otherwise returns a new list holding
     * each album's clone(), in the same order.
     */
    public List<GalleryAlbum> copyAlbumSets() {
        List<GalleryAlbum> outputSet;
        if (isNullOrEmpty(albumSets)) {
            outputSet = new ArrayList<>();
        } else {
            outputSet = new ArrayList<>(albumSets.size());
            for (GalleryAlbum item : albumSets) {
                outputSet.add(item.clone());
            }
        }
        return outputSet;
    }

    /**
     * Works like copyAlbumSets, but reads albumSetCache, which each album load sets to the same
     * list as albumSets.
     */
    public List<GalleryAlbum> copyAlbumSetCache() {
        List<GalleryAlbum> outputSet;
        if (isNullOrEmpty(albumSetCache)) {
            outputSet = new ArrayList<>();
        } else {
            outputSet = new ArrayList<>(albumSetCache.size());
            for (GalleryAlbum item : albumSetCache) {
                outputSet.add(item.clone());
            }
        }
        return outputSet;
    }

    /**
     * Returns an empty list for a null or empty cache, otherwise a new list of each recent photo's
     * clone().
     */
    public List<MediaItem2> copyRecentPhotos() {
        List<MediaItem2> outputSet;
        if (isNullOrEmpty(recentPhotos)) {
            outputSet = new ArrayList<>();
        } else {
            outputSet = new ArrayList<>(recentPhotos.size());
            for (MediaItem2 item : recentPhotos) {
                item.setFlag(item.getFlag());
                outputSet.add(item.clone());
            }
        }
        return outputSet;
    }

    /**
     * Queries MediaStore directly on the caller's thread instead of searching the cached lists.
     */
    public MediaItem2 findPhoto(String mPath) {
        return MediaQueryHelper.findPhotoInMedia(context, mPath);
    }


    /**
     * Checks whether the current thread is the main thread; if not, it posts the notification to
     * mainHandler, so observers are called only on the main looper.
     */
    public final synchronized void postNotify(PickerMode mode) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mainHandler.post(() -> {
                notifyObservers(mode);
            });
        } else {
            notifyObservers(mode);
        }
    }

    /**
     * For VIDEO, PHOTO, ALBUMSET and RECENTPHOTOS, a non-empty cache triggers an immediate
     * notification and an empty one sends a load message. ALLPHOTOS and ALBUMEPICTURE always
     * reload. A null workerHandler is rebuilt on the existing handlerThread.
     */
    public synchronized void requestMedia(PickerMode mode, long albumId) {
        if (workerHandler == null) {
            workerHandler = new Handler(handlerThread.getLooper(), this);
        }

        switch (mode) {
            case VIDEO:
                if (isNullOrEmpty(videos)) {
                    Message msg = workerHandler.obtainMessage(9);
                    workerHandler.sendMessage(msg);
                } else {
                    postNotify(PickerMode.VIDEO);
                }
                break;
            case PHOTO:
                if (isNullOrEmpty(photos)) {
                    Message msg = workerHandler.obtainMessage(1);
                    workerHandler.sendMessage(msg);
                } else {
                    postNotify(PickerMode.PHOTO);
                }
                break;
            case ALBUMSET:
                if (isNullOrEmpty(albumSets)) {
                    Message msg = workerHandler.obtainMessage(2);
                    workerHandler.sendMessage(msg);
                } else {
                    postNotify(PickerMode.ALBUMSET);
                }
                break;
            case ALLPHOTOS:
                Message msg = workerHandler.obtainMessage(7);
                workerHandler.sendMessage(msg);
                break;
            case ALBUMITEM:
                // Cached ids are reused only for the same album. Example: ids cached for album 5
                // and a request for album 7 set albumId to 7 and send message 3.
                if (!isNullOrEmpty(albumItemIds) && this.albumId == albumId) {
                    postNotify(PickerMode.ALBUMITEM);
                } else {
                    this.albumId = albumId;
                    Message albumMsg = workerHandler.obtainMessage(3);
                    workerHandler.sendMessage(albumMsg);
                }
                break;
            case ALBUMEPICTURE:
                // Switching albums drops the old album's item ids, so the next ALBUMITEM request
                // reloads them.
                if (this.albumId != albumId) albumItemIds = null;
                this.albumId = albumId;
                Message albumPicturesMessage = workerHandler.obtainMessage(6);
                Bundle data = new Bundle();
                data.putLong("albumID", albumId);
                albumPicturesMessage.setData(data);
                workerHandler.sendMessage(albumPicturesMessage);
                break;
            case RECENTPHOTOS:
                if (isNullOrEmpty(recentPhotos)) {
                    Message recentMsg = workerHandler.obtainMessage(5);
                    workerHandler.sendMessage(recentMsg);
                } else {
                    postNotify(PickerMode.RECENTPHOTOS);
                }
                break;
        }
    }


    /**
     * Subtracts one from the month field of a lenient Calendar, which normalizes the result.
     * January wraps to December of the previous year. From March 31 the result is February 31,
     * which rolls forward into early March.
     */
    public final long monthAgo() {
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        Date thirtyEightHoursAgo = calendar.getTime();
        return thirtyEightHoursAgo.getTime();
    }

    /**
     * Treats null and empty the same.
     */
    public final boolean isNullOrEmpty(@Nullable Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /**
     * Records the time of the latest change but posts refreshTask only when none is pending, so a
     * burst of changes yields one task. Shares the monitor with refreshTask.
     */
    public final synchronized void scheduleRefresh() {
        lastRequestTime = new Date().getTime();
        if (!refreshScheduled) {
            workerHandler.postDelayed(refreshTask, 600L);
            refreshScheduled = true;
        }
    }
}
