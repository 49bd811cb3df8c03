package app.upload.zip;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the files of a crash report into one zip and posts it to the report's server.
 */
public class ZipUploader {

    public static final int TIMEOUT_MILLIS = 15000;

    public final Context context;
    public final ReportMeta reportMeta;

    public ZipUploader(Context context, ReportMeta reportMeta) {
        this.context = context;
        this.reportMeta = reportMeta;
    }

    /**
     * Returns true when the server accepted the report; false when there is no server, no report
     * directory, or the post fails.
     */
    public boolean uploadReport() {
        if (reportMeta == null || TextUtils.isEmpty(reportMeta.serverUrl) || reportMeta.bundle == null) {
            return false;
        }
        File directory = reportMeta.bundle.getRootDir();
        if (directory == null || !directory.isDirectory()) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            byte[] zip = zip(directory);
            connection = (HttpURLConnection) new URL(reportMeta.serverUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/zip");
            if (reportMeta.sessionId != null) {
                connection.setRequestProperty("X-Session-Id", reportMeta.sessionId);
            }
            if (reportMeta.versionName != null) {
                connection.setRequestProperty("X-Version-Name", reportMeta.versionName);
            }
            connection.setFixedLengthStreamingMode(zip.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(zip);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static byte[] zip(File directory) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        try {
            addFiles(zip, directory, "");
        } finally {
            zip.close();
        }
        return bytes.toByteArray();
    }

    public static void addFiles(ZipOutputStream zip, File directory, String prefix) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                addFiles(zip, file, name + "/");
                continue;
            }
            zip.putNextEntry(new ZipEntry(name));
            InputStream in = new FileInputStream(file);
            try {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    zip.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            zip.closeEntry();
        }
    }
}
