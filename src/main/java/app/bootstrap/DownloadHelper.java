/*
 * Adapts a download-manager wrapper to the PluginDownloadTask contract. enqueue builds and submits
 * requests, and the query methods read one row by id to report a status or the local file. An
 * anonymous listener relays the wrapper's callbacks to the inherited notify methods, so events
 * flow from the wrapper to the listener, then to a static dispatch method, then to notify.
 * Construction registers that listener once per instance, using the wrapper obtained from the
 * app-wide context. Status values are plain integers whose meanings are fixed by the status
 * getters at the end of the class.
 */
package app.bootstrap;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import app.download.task.PluginDownloadTask;
import app.analytics.events2.DownloadManagerWrapper;
import app.analytics.events2.NetworkListener;
import app.event.NetworkEvent;
import app.platform.context.AppContext;

public class DownloadHelper extends PluginDownloadTask {
    /**
     * Each callback passes DownloadHelper.this to a static dispatch method, so every notification
     * reaches the instance that owns this listener.
     */
    public NetworkListener listener = new NetworkListener() {
        @Override
        public void onCreate(long downloadId) {
            dispatchDownloadCreate(DownloadHelper.this, downloadId);
        }

        @Override
        public void onWait(NetworkEvent networkEvent) {
            // A null event is ignored, so no wait notification is sent for it.
            if(networkEvent != null){
                dispatchDownloadOnWait(DownloadHelper.this, networkEvent.downloadId, networkEvent.status);
            }
        }

        @Override
        public void onStart(long downloadId) {
            dispatchDownloadStart(DownloadHelper.this, downloadId);
        }

        @Override
        public void onPaused(NetworkEvent networkEvent) {
            // Requires a non-null event, since downloadId is read without a check.
            dispatchDownloadPaused(DownloadHelper.this, networkEvent.downloadId);
        }

        @Override
        public void onProgress(NetworkEvent networkEvent) {
            if(networkEvent != null){
                // The (int) cast narrows the id to 32 bits before dispatchProgressChanged widens
                // it back to long. An id of 2147483648 therefore arrives as -2147483648, while ids
                // within int range pass unchanged.
                dispatchProgressChanged(DownloadHelper.this, (int) networkEvent.downloadId, networkEvent.bytesDownloaded, networkEvent.totalBytes);
            }
        }

        @Override
        public void onRetry(long downloadId) {

        }

        @Override
        public void onSuccess(NetworkEvent networkEvent) {
            // The id is narrowed to 32 bits here as it is in onProgress, and the event must be
            // non-null because its fields are read without a check.
            dispatchDownloadSuccess(DownloadHelper.this, (int) networkEvent.downloadId, networkEvent.filePath);
        }

        @Override
        public void onFailed(NetworkEvent networkEvent) {
            if(networkEvent != null){
                dispatchDownloadFailed(DownloadHelper.this, (int) networkEvent.downloadId, networkEvent.errorMessage);
            }
        }

        @Override
        public void onCanceled(NetworkEvent networkEvent) {

        }
    };
    /**
     * Lets initListener add this instance's listener to the wrapper at most once; it is only read
     * and written inside synchronized(this).
     */
    public boolean initialized = false;

    /**
     * The flag is checked and set under the instance lock, so concurrent calls on one instance
     * register the listener once. A second instance still registers its own listener.
     */
    public final void initListener(Context context) {
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                DownloadManagerWrapper dm = DownloadManagerWrapper.getInstance(context);
                dm.addListener(listener);
            }
        }
    }


    public DownloadHelper() {

        // Locking on the class serializes construction across all instances, and initListener then
        // also takes the instance lock. The context comes from AppContext, not from a caller.
        synchronized (DownloadHelper.class) {
            initListener(AppContext.getContext());
        }

    }

    /**
     * The dispatch methods forward straight to the inherited notify methods, with the helper
     * passed in by the listener that received the event.
     */
    public static void dispatchDownloadFailed(DownloadHelper helper, long downloadId, String errorMessage) {
        helper.notifyDownloadFailed(downloadId, errorMessage);
    }

    public static void dispatchDownloadCreate(DownloadHelper helper, long downloadId) {
        helper.notifyDownloadCreate(downloadId);
    }

    public static void dispatchDownloadOnWait(DownloadHelper helper, long downloadId, int status) {
        helper.notifyDownloadOnWait(downloadId, status);
    }

    public static void dispatchDownloadStart(DownloadHelper helper, long downloadId) {
        helper.notifyDownloadStart(downloadId);
    }

    public static void dispatchDownloadPaused(DownloadHelper helper, long downloadId) {
        helper.notifyDownloadPaused(downloadId);
    }

    public static void dispatchProgressChanged(DownloadHelper helper, long downloadId, long bytesDownloaded, long totalBytes) {
        helper.notifyProgressChanged(downloadId, bytesDownloaded, totalBytes);
    }

    public static void dispatchDownloadSuccess(DownloadHelper helper, long downloadId, String filePath) {
        helper.notifyDownloadSuccess(downloadId, filePath);
    }

    @Override
    public int queryDownloadStatus(Context context, long downloadId) {
        // Starts at 16, the value statusFailed() returns, so a missing cursor or an id with no row
        // reports failure.
        int status = 16;
        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery();
        query.setFilterById(downloadId);
        Cursor c = DownloadManagerWrapper.getInstance(context).query(query);
        // The cursor is closed in finally whether or not a row was found.
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    status = c.getInt(c
                            .getColumnIndex("status"));
                }
            } finally {
                c.close();
            }
        }
        return status;
    }

    @Override
    public boolean isDownloading(Context context, long downloadId) {

        // Negative ids are rejected before any query and count as not downloading.
        if (downloadId < 0) {
            return false;
        }

        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery();
        query.setFilterById(downloadId);
        Cursor c = DownloadManagerWrapper.getInstance(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int status = c.getInt(c
                            .getColumnIndex("status"));
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed on this path too.
                    return isDownloading(status);
                }
            } finally {
                c.close();
            }
        }
        // Reached when the query gives no cursor or no row for the id.
        return false;
    }

    @Override
    public boolean isDownloaded(Context context, long downloadId) {

        if (downloadId < 0) {
            return false;
        }

        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery();
        query.setFilterById(downloadId);
        Cursor c = DownloadManagerWrapper.getInstance(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int status = c.getInt(c
                            .getColumnIndex("status"));
                    // 8 is the code statusFinish() returns, so only a finished download counts as
                    // downloaded.
                    return status == 8;
                }
            } finally {
                c.close();
            }
        }
        return false;
    }

    @Override
    public File queryDownloadLocalFile(Context context, long downloadId) {

        // Stays null unless a row is found, which makes the method return null for an unknown id.
        String filepath = null;
        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery();
        query.setFilterById(downloadId);
        Cursor c = DownloadManagerWrapper.getInstance(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    String fileUri = c.getString(c
                            .getColumnIndex("local_uri"));
                    // The column holds a URI string, and only its path part is kept. For example,
                    // a file-scheme URI whose path is /data/x.apk yields /data/x.apk.
                    filepath = Uri.parse(fileUri).getPath();
                }
            } finally {
                c.close();
            }
        }

        // TextUtils.isEmpty covers both a null and an empty path, so either one yields null
        // instead of a File.
        if (TextUtils.isEmpty(filepath)) {
            return null;
        } else {
            return new File(filepath);
        }
    }

    @Override
    public long enqueue(Context context, String url, String filename, String description, String mimeType, boolean allowOnMobile, boolean showNotification) {

        DownloadManagerWrapper dm = DownloadManagerWrapper.getInstance(context);
        Uri downloadUri = Uri.parse(url);
        DownloadManagerWrapper.DownloadRequest request = new DownloadManagerWrapper.DownloadRequest(downloadUri);
        // destFile uses the same directory and name that setDestination receives below, so the
        // deletion clears the exact target of this request.
        File destFile = new File(getNeptuneDownloadDir(context), filename);
        // 目标文件已经存在则直接删除
        if (destFile.exists()) {
            destFile.delete();
        }

        request.setDestination(getNeptuneDownloadDir(context), filename);

        // 是否允许消耗流量下载
        request.setAllowedOverMetered(false);

        // Metered use is switched off above for every request, whatever this flag says;
        // allowOnMobile only picks which network-type code is sent.
        if (allowOnMobile) {
            request.setNetworkTypes(2);
        } else {
            request.setNetworkTypes(1);
        }

        // showNotification only picks one of two visibility codes; the title and MIME type are set
        // the same way in both cases.
        if (!showNotification) {
            request.setNotificationVisibility(-1);
        } else {
            request.setNotificationVisibility(2);
        }

        request.setTitle(description);
        request.setMimeType(mimeType);

        // The returned id is the key that the queries, cancel and the listener events above all
        // use.
        return dm.enqueue(request);
    }

    @Override
    public long enqueue(Context context, String url, String filename, String description, boolean allowOnMobile, boolean showNotification) {
        // Fills in the Android package archive MIME type, so this overload is meant for APK
        // downloads.
        return enqueue(context, url, filename, description,
                "application/vnd.android.package-archive",
                allowOnMobile, showNotification);
    }

    @Override
    public void cancel(Context context, long downloadId) {
        // Cancels by id through the same wrapper the queries use.
        DownloadManagerWrapper.getInstance(context).cancel(downloadId);
    }

    // 2 为 statusStart()，4 为 statusPause()，1、32、64 同样视为下载中
    @Override
    public boolean isDownloading(int status) {
        // 8 and 16 are not in the set, so finished and failed downloads are never reported as
        // downloading.
        return status == 1 || status == 2
                || status == 4
                || status == 32
                || status == 64;
    }

    /**
     * These four getters give the codes the queries compare against: 8 in isDownloaded, 16 as the
     * default of queryDownloadStatus, and 2 and 4 within the set isDownloading(int) accepts.
     */
    @Override
    public int statusStart() {
        return 2;
    }

    @Override
    public int statusPause() {
        return 4;
    }

    @Override
    public int statusFinish() {
        return 8;
    }

    @Override
    public int statusFailed() {
        return 16;
    }

}
