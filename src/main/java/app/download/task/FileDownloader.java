package app.download.task;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into a file on the calling thread; the listener may refuse the result.
 */
public final class FileDownloader {
    private FileDownloader() {
    }

    public interface DownloadListener {
        /** Whether the downloaded file is kept. */
        boolean isAccepted(String url, File file);

        /** Bytes already in the file that need not be downloaded again. */
        int getResumeOffset();

        void onDownloadComplete(String url, File file);
    }

    /** Whether the file was downloaded and accepted; a refused or failed file is deleted. */
    public static boolean download(Context context, String url, File file, DownloadListener listener) {
        int offset = Math.max(0, listener.getResumeOffset());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            boolean append = offset > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                file.delete();
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (!listener.isAccepted(url, file)) {
            file.delete();
            return false;
        }
        listener.onDownloadComplete(url, file);
        return true;
    }
}
