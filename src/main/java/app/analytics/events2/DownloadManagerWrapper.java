package app.analytics.events2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.event.NetworkEvent;

/**
 * The app's download manager: downloads one request after the other into its destination file
 * and tells its listeners each step. Its rows are queried as a cursor with the columns of the
 * platform's download manager ("_id", "status", "local_uri", "bytes_so_far", "total_size");
 * the statuses are 1 pending, 2 running, 8 successful, 16 failed. As the platform's broadcasts do,
 * the steps of a running download reach the listeners on the main thread.
 */
public class DownloadManagerWrapper {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    private static final String[] COLUMNS = {"_id", "status", "local_uri", "bytes_so_far", "total_size"};

    private static DownloadManagerWrapper instance;

    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    /** Listeners that hear only the broadcasts of one download, by download id. */
    private final Map<Long, List<NetworkListener>> listenersMap = new ConcurrentHashMap<>();
    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long nextId = 1;

    public static synchronized DownloadManagerWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManagerWrapper();
        }
        return instance;
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    /** The listeners that hear every download. */
    public List<NetworkListener> getAllListeners() {
        return listeners;
    }

    public Map<Long, List<NetworkListener>> getListenersMap() {
        return listenersMap;
    }

    /**
     * Runs the failed downloads again (when the network is back or the device has started):
     * with {@code retryFailed} each failed download is queued anew, and with {@code notify} its
     * listeners hear {@code onRetry} first.
     */
    public void refresh(boolean retryFailed, boolean notify) {
        if (!retryFailed) {
            return;
        }
        List<Row> failed = new ArrayList<>();
        synchronized (this) {
            for (Row row : rows.values()) {
                if (row.status == STATUS_FAILED) {
                    row.status = STATUS_PENDING;
                    row.downloaded = 0;
                    row.total = -1;
                    failed.add(row);
                }
            }
        }
        for (final Row row : failed) {
            if (notify) {
                for (NetworkListener listener : listeners) {
                    listener.onRetry(row.id);
                }
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(row);
                }
            });
        }
    }

    public long enqueue(final DownloadRequest request) {
        final Row row;
        synchronized (this) {
            row = new Row(nextId++, request);
            rows.put(row.id, row);
        }
        for (NetworkListener listener : listeners) {
            listener.onCreate(row.id);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(row);
            }
        });
        return row.id;
    }

    public void cancel(long downloadId) {
        Row row;
        synchronized (this) {
            row = rows.remove(downloadId);
        }
        if (row == null) {
            return;
        }
        row.canceled = true;
        for (NetworkListener listener : listeners) {
            listener.onCanceled(row.event());
        }
    }

    public synchronized Cursor query(DownloadQuery query) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Row row : rows.values()) {
            if (query.ids != null && !query.ids.contains(row.id)) {
                continue;
            }
            String localUri = row.status == STATUS_SUCCESSFUL ? Uri.fromFile(row.file).toString() : null;
            cursor.addRow(new Object[]{row.id, row.status, localUri, row.downloaded, row.total});
        }
        return cursor;
    }

    private void download(Row row) {
        if (row.canceled) {
            return;
        }
        row.status = STATUS_RUNNING;
        tell(row.id, listener -> listener.onStart(row.id));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(row.request.uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            row.total = connection.getContentLengthLong();
            File parent = row.file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(row.file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (row.canceled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    row.downloaded += n;
                    NetworkEvent progress = row.event();
                    tell(row.id, listener -> listener.onProgress(progress));
                }
            }
            if (row.canceled) {
                row.file.delete();
                return;
            }
            row.status = STATUS_SUCCESSFUL;
            NetworkEvent event = row.event();
            event.filePath = row.file.getAbsolutePath();
            tell(row.id, listener -> listener.onSuccess(event));
        } catch (IOException e) {
            row.status = STATUS_FAILED;
            row.file.delete();
            NetworkEvent event = row.event();
            event.errorMessage = e.getMessage();
            tell(row.id, listener -> listener.onFailed(event));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void tell(final Consumer<NetworkListener> call) {
        mainHandler.post(() -> {
            for (NetworkListener listener : listeners) {
                call.accept(listener);
            }
        });
    }

    private void tell(final long downloadId, final Consumer<NetworkListener> call) {
        tell(call);
        mainHandler.post(() -> {
            List<NetworkListener> forId = listenersMap.get(downloadId);
            if (forId != null) {
                for (NetworkListener listener : forId) {
                    call.accept(listener);
                }
            }
        });
    }

    private static final class Row {
        final long id;
        final DownloadRequest request;
        final File file;
        volatile int status = STATUS_PENDING;
        volatile long downloaded;
        volatile long total = -1;
        volatile boolean canceled;

        Row(long id, DownloadRequest request) {
            this.id = id;
            this.request = request;
            this.file = new File(request.directory, request.fileName);
        }

        NetworkEvent event() {
            NetworkEvent event = new NetworkEvent(id, status);
            event.bytesDownloaded = downloaded;
            event.totalBytes = total;
            return event;
        }
    }

    /** Which downloads a query returns: all, or those with the given ids. */
    public static class DownloadQuery {
        List<Long> ids;

        public DownloadQuery setFilterById(long... downloadIds) {
            ids = new ArrayList<>();
            for (long id : downloadIds) {
                ids.add(id);
            }
            return this;
        }
    }

    /**
     * A download: the url and the file it goes to. Network types, metered use, notification,
     * title and MIME type are kept with it.
     */
    public static class DownloadRequest {
        final Uri uri;
        String directory;
        String fileName;
        boolean allowedOverMetered = true;
        int networkTypes = ~0;
        int notificationVisibility;
        String title;
        String mimeType;

        public DownloadRequest(Uri uri) {
            this.uri = uri;
        }

        public DownloadRequest setDestination(String directory, String fileName) {
            this.directory = directory;
            this.fileName = fileName;
            return this;
        }

        public DownloadRequest setAllowedOverMetered(boolean allowed) {
            this.allowedOverMetered = allowed;
            return this;
        }

        public DownloadRequest setNetworkTypes(int flags) {
            this.networkTypes = flags;
            return this;
        }

        public DownloadRequest setNotificationVisibility(int visibility) {
            this.notificationVisibility = visibility;
            return this;
        }

        public DownloadRequest setTitle(String title) {
            this.title = title;
            return this;
        }

        public DownloadRequest setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }
    }
}
