/*
 * Downloads a patch from the URL in an UpdateInfo into the given file, hashing the bytes as they
 * are written, and calls PatchManager.onFileReady only when the hex digest equals the info's md5.
 * A static Callback2, created lazily as AdCloseListener with one OkHttpClient, runs each
 * DownloadTask on a Bolts background thread. An AtomicReference holds the running task, so a
 * request that arrives while one runs is dropped, not queued. Each task makes up to three attempts
 * with growing pauses between them.
 */
package app.patch.report;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import bolts.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import bolts.Continuation;

import app.adid.helper.HexUtils;
import app.common.util.io.IoUtils;
import app.common.util.StringDecoder;
import app.patch.report.PatchManager;

@SuppressLint("LongLogTag")
public final class PatchDownloader {

    /**
     * Created on the first download call when unset; being public and static, it can be assigned
     * beforehand to replace the implementation.
     */
    public static Callback2 downloader;

    public static void download(PatchManager.UpdateInfo info,
                                File file,
                                PatchManager callback) {
        if (downloader == null) {
            downloader = new AdCloseListener();
        }
        downloader.download(info, file, callback);
    }

    public interface Callback2 {
        void download(PatchManager.UpdateInfo info,
                      File file,
                      PatchManager callback);
    }

    public static final class AdCloseListener implements Callback2 {

        /**
         * One client serves every task started by this instance.
         */
        public final OkHttpClient client;
        /**
         * Holds the task in progress or null; the slot acts as the one-at-a-time lock.
         */
        public final AtomicReference<DownloadTask>
                running = new AtomicReference<>(null);

        public AdCloseListener() {
            this.client = new OkHttpClient.Builder().build();
        }

        @Override
        public final void download(PatchManager.UpdateInfo info, File file, PatchManager callback) {
            final DownloadTask task = new DownloadTask(client, info, file, callback);
            // only one download runs at a time
            if (running.compareAndSet(null, task)) {
                Task.callInBackground(task).continueWith(new Continuation() {
                    @Override
                    public final Object then(Task completed) {
                        // continueWith runs whether the task succeeded or threw, so the slot is
                        // freed either way; comparing against this task leaves any other holder
                        // untouched.
                        running.compareAndSet(task, null);
                        return null;
                    }
                });
            }
        }
    }

    public static final class DownloadTask implements Callable {

        public OkHttpClient client;
        public PatchManager.UpdateInfo info;
        public final File file;
        public PatchManager callback;

        public DownloadTask(OkHttpClient client,
                            PatchManager.UpdateInfo info,
                            File file,
                            PatchManager callback) {
            this.client = client;
            this.info = info;
            this.file = file;
            this.callback = callback;
        }

        @Override
        public final Object call() {
            boolean success = false;
            // Pauses follow each failed attempt, including the last: fail, fail, fail sleeps 1 s,
            // 2 s and 3 s; fail then succeed sleeps only 1 s.
            for (int i = 0; i < 3; i++) {
                if (downloadToFile()) {
                    success = true;
                    break;
                }
                int j = i + 1;
                android.os.SystemClock.sleep(j * 1000);
            }
            // On failure no callback is made, and the file may still hold the last attempt's
            // partial or mismatched bytes.
            if (success) {
                callback.onFileReady(file);
            }
            return null;
        }

        /**
         * FileOutputStream truncates the file, so each attempt starts from empty; true means the
         * whole body was read and its digest matched.
         */
        public final boolean downloadToFile() {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
                fileOutputStream = new FileOutputStream(file);
                inputStream = client.newCall(new Request.Builder().url(info.getUrl()).build()).execute().body().byteStream();
                byte[] buffer = new byte[1024];
                int read = 0;
                // read returns -1 at end of stream, ending the loop; each chunk goes to both the
                // file and the digest.
                while ((read = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                }
                byte[] digestBytes = digest.digest();
                String hex = HexUtils.toHex(digestBytes);
                String infoMd5 = info.getMd5();
                // String.equals is exact and case-sensitive, so the expected md5 must use the same
                // hex form as HexUtils.
                if (hex != null && hex.equals(infoMd5)) {
                    return true;
                }
                return false;
            } catch (IOException | NoSuchAlgorithmException e) {
                // I/O and missing-algorithm errors are reported with their message; every failure
                // path falls through to return false.
                PatchReportUtil.report(StringDecoder.decode(""), e.getMessage());
            } catch (Exception e) {
                // other failures are not reported
            } finally {
                if (fileOutputStream != null) {
                    IoUtils.closeOutputQuietly(fileOutputStream);
                }
                if (inputStream != null) {
                    IoUtils.closeStreamQuietly(inputStream);
                }
            }
            return false;
        }
    }
}
