/*
 * Wraps a MediaScannerConnection that starts connecting as soon as the helper is built and
 * forwards each finished scan's path to a ScanCallback. scanFile sends a request only while the
 * connection is up; release disconnects and drops the callback, after which further scanFile calls
 * do nothing.
 */
package app.camera.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection connection;
    public String path;
    public ScanCallback callback = null;

    public MediaScanHelper(Context context, ScanCallback callback) {
        this.callback = callback;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {

    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (callback != null) {
            callback.onScanned(path);
        }
    }

    public void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
            callback = null;
        }
    }

    public void scanFile(String path) {
        this.path = path;
        if (connection != null && connection.isConnected()) {
            // A null MIME type lets the scanner infer the type from the file extension.
            connection.scanFile(this.path, null);
        }
    }

    public interface ScanCallback {
        void onScanned(String path);
    }
}
