package app.sticker.model.module.loader.layout.page;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import bolts.Task;

import app.guide.cutout.TemplateWrapper;
import app.material.download.DownloadHelperKt;
import app.material.download.DownloadListener;
import app.quanodor.store.download.StickerDownloader;
import app.sticker.model.EditLayer;
import app.sticker.model.Sticker;
import material.model.StickerMaterial;

/**
 * Loads one cutout template: downloads its archive, unpacks it into a folder beside the archive
 * and reads the folder's config.json (data.background and data.foreground, mode 1, version 3 to 6,
 * as the template reader beside the cutout guide accepts) into a TemplateWrapper. Callbacks run
 * on the UI thread once the download has ended.
 */
public class StickerLoader {
    public interface Callback {
        void onStart(int position);

        void onProgress(int position, int total);

        void onError();

        void onSuccess();
    }

    public Callback callback;
    public TemplateWrapper wrapper;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public TemplateWrapper getWrapper() {
        return wrapper;
    }

    public void loadSticker(Context context, StickerMaterial sticker) {
        if (callback != null) {
            callback.onStart(0);
        }
        new StickerDownloader().downloadSticker(context, sticker, "pre_download", new DownloadListener() {
            @Override
            public void onStarted(BaseDownloadTask task) {
                DownloadHelperKt.notifyStarted(this, task);
            }

            @Override
            public void onProgress(int progress) {
                if (callback != null) {
                    callback.onProgress(progress, 100);
                }
            }

            @Override
            public void onStopped(BaseDownloadTask task) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCompleted(BaseDownloadTask task) {
                String path = task.getTargetFilePath();
                Task.callInBackground(() -> read(unzip(path), sticker)).continueWith(result -> {
                    wrapper = result.getResult();
                    if (callback != null) {
                        if (wrapper == null) {
                            callback.onError();
                        } else {
                            callback.onSuccess();
                        }
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            }
        });
    }

    /** Unpacks the archive into a folder named after it; entries that would land outside are skipped. */
    public static String unzip(String archive) throws Exception {
        File dir = new File(archive + "_dir");
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(archive))) {
            byte[] buffer = new byte[4096];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (!file.getCanonicalPath().startsWith(root) || entry.isDirectory()) {
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int len; (len = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
        return dir.getPath();
    }

    /** Null for a config of another mode or version, or one that does not parse. */
    public static TemplateWrapper read(String dir, StickerMaterial sticker) throws Exception {
        StringBuilder text = new StringBuilder();
        try (Reader in = new InputStreamReader(new FileInputStream(new File(dir, "config.json")), "UTF-8")) {
            char[] buffer = new char[4096];
            for (int len; (len = in.read(buffer)) > 0; ) {
                text.append(buffer, 0, len);
            }
        }
        JSONObject json = new JSONObject(text.toString());
        int version = json.optInt("version");
        if (json.optInt("mode") != 1 || version < 3 || version > 6) {
            return null;
        }
        TemplateWrapper result = new TemplateWrapper();
        result.stickerInfo = sticker;
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            result.layer = EditLayer.parse(data.optJSONObject("background"), dir);
            JSONArray foreground = data.optJSONArray("foreground");
            if (foreground != null) {
                result.items = new ArrayList<>();
                for (int i = 0; i < foreground.length(); i++) {
                    Sticker item = Sticker.parse(foreground.optJSONObject(i), dir);
                    if (item != null) {
                        result.items.add(item);
                    }
                }
            }
        }
        return result;
    }
}
