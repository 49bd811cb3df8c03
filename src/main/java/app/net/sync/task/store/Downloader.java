package app.net.sync.task.store;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import app.download.task.FileDownloader;

/**
 * Downloads the pages of a cached download one after another and joins them, in order, into the
 * file saveName under rootDir. A page address is read relative to the download's url.
 */
public final class Downloader {

    /** Whether every page was downloaded; on a failure the joined file is deleted. */
    public boolean download(Context context, String url, List<PageItem> pages, String saveName, String rootDir) {
        File dir = new File(rootDir);
        dir.mkdirs();
        File target = new File(dir, saveName);
        File part = new File(dir, saveName + ".part");
        try (OutputStream out = new FileOutputStream(target)) {
            for (PageItem page : pages) {
                String pageUrl = new URL(new URL(url), page.getKey()).toString();
                if (!FileDownloader.download(context, pageUrl, part, WHOLE_FILE)) {
                    throw new IOException(pageUrl);
                }
                try (InputStream in = new FileInputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            target.delete();
            return false;
        } finally {
            part.delete();
        }
        return true;
    }

    /** Each page is fetched whole and kept as it comes. */
    private static final FileDownloader.DownloadListener WHOLE_FILE = new FileDownloader.DownloadListener() {
        @Override
        public boolean isAccepted(String url, File file) {
            return true;
        }

        @Override
        public int getResumeOffset() {
            return 0;
        }

        @Override
        public void onDownloadComplete(String url, File file) {
        }
    };
}
