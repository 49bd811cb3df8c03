/*
 * Starts template and sticker downloads through MaterialDownloader, unless ActivityGate intercepts
 * the context for "download_page", and relays callbacks to one caller-supplied listener held in a
 * field. Each call that passes the gate replaces that field, so an earlier, still-running sticker
 * download sends its callbacks to the newer listener, and after clearListener its relays find null
 * and skip. For stickers, completion caches the file in the background, reports timing stats and
 * posts a DownLoadMessage on the default EventBus before telling the listener. Template downloads
 * hand their callbacks to a DownloadListenerWrapper built with this instance.
 */
package app.quanodor.store.download;

import android.content.Context;

import bolts.Task;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.material.download.MaterialDownloader;
import app.material.download.DownloadListener;
import app.face.extract.ActivityGate;
import app.face.extract.CacheTable;
import app.face.extract.StatReporter;
import material.model.StickerMaterial;
import app.model2.TemplateInfo;
import app.resource.drawable.DownLoadMessage;
import org.greenrobot.eventbus.EventBus;

import app.photo.store.module.base.download.DownloadListenerWrapper;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class StickerDownloader {
    /**
     * The sticker callbacks read this field through getListener each time they fire rather than
     * capturing it, so clearing or replacing it takes effect for downloads already in flight.
     */
    public DownloadListener listener;

    public final void clearListener() {
        this.listener = null;
    }

    public final void doDownload(Context srcContext, TemplateInfo templateInfo, String source, DownloadListener listener) {
        this.listener = listener;
        MaterialDownloader materialDownloader = new MaterialDownloader(srcContext);
        // The template's origin fills the argument that the sticker path fills with its download
        // URL.
        materialDownloader.download(templateInfo.getOrigin(), templateInfo.getId(), templateInfo.getType(), new DownloadListenerWrapper(this, templateInfo, srcContext, source));
    }

    public final void doDownloadSticker(final Context srcContext, final StickerMaterial stickerInfo, final String source, DownloadListener listener) {
        this.listener = listener;
        new MaterialDownloader(srcContext).download(stickerInfo.getDownloadUrl(), stickerInfo.getId(), stickerInfo.getType(), new DownloadListener() {
            // Stays 0 until onStarted runs, so the elapsed times reported by onStopped and
            // onCompleted count from the start callback.
            public long startTime;

            // Records the downloaded sticker file; run off the main thread.
            public static final Unit saveSticker(Context context,
                                                 Ref.ObjectRef<String> filePath,
                                                 StickerMaterial stickerInfo) {
                CacheTable cacheTable = CacheTable.INSTANCE;
                String path = filePath.element;

                cacheTable.cacheSticker(context, path, stickerInfo);
                return Unit.INSTANCE;
            }

            // Clamps the reported progress to 0..100.
            @Override
            public void onProgress(int progress) {
                // For example, -5 is forwarded as 0, 130 as 100, and 42 unchanged.
                if (progress < 0) {
                    DownloadListener listener = StickerDownloader.this.getListener();
                    if (listener != null) {
                        listener.onProgress(0);
                    }
                } else if (progress > 100) {
                    DownloadListener listener2 = StickerDownloader.this.getListener();
                    if (listener2 != null) {
                        listener2.onProgress(100);
                    }
                } else {
                    DownloadListener listener3 = StickerDownloader.this.getListener();
                    if (listener3 != null) {
                        listener3.onProgress(progress);
                    }
                }
            }

            @Override
            public void onStopped(BaseDownloadTask task) {
                StatReporter statReporter = StatReporter.INSTANCE;
                // Reports the failure as "err" with the elapsed milliseconds and the sticker size
                // as text, before the listener hears of the stop.
                StatReporter.report(srcContext, stickerInfo.getType(), stickerInfo.getId(), System.currentTimeMillis() - this.startTime, "err", source, String.valueOf(stickerInfo.getSize()));
                DownloadListener listener = StickerDownloader.this.getListener();
                if (listener != null) {
                    listener.onStopped(task);
                }
            }

            @Override
            public void onStarted(BaseDownloadTask task) {
                DownloadListener listener = StickerDownloader.this.getListener();
                if (listener != null) {
                    listener.onStarted(task);
                }
                // Set after the listener's onStarted returns, so time spent in that callback is
                // not counted in the reported duration.
                this.startTime = System.currentTimeMillis();
            }

            @Override
            public void onCompleted(BaseDownloadTask task) {
                // The holder gives the background lambda a final reference through which it reads
                // the path, which is stored before the task is queued.
                Ref.ObjectRef<String> filePath = new Ref.ObjectRef<>();
                filePath.element = task.getTargetFilePath();
                // Caching runs asynchronously, so the stats report, event and listener calls below
                // may happen before the cache entry is written.
                Task.callInBackground(() -> saveSticker(srcContext, filePath, stickerInfo));
                StatReporter statReporter = StatReporter.INSTANCE;
                StatReporter.report(srcContext, stickerInfo.getType(), stickerInfo.getId(), System.currentTimeMillis() - this.startTime, "200", source, String.valueOf(stickerInfo.getSize()));

                // Carries type, topic id, id and the local file path to any subscribers of the
                // default EventBus.
                EventBus.getDefault().post(new DownLoadMessage(stickerInfo.getType(), stickerInfo.getTopicId(), stickerInfo.getId(), filePath.element));

                DownloadListener listener = StickerDownloader.this.getListener();
                if (listener != null) {
                    // Sends a final 100 before onCompleted, even if the last progress the
                    // downloader reported was lower.
                    listener.onProgress(100);
                }
                DownloadListener listener2 = StickerDownloader.this.getListener();
                if (listener2 != null) {
                    listener2.onCompleted(task);
                }
            }
        });
    }

    public final DownloadListener getListener() {
        return this.listener;
    }

    public final void download(Context srcContext, TemplateInfo iTemplateStoreBean, String source, DownloadListener listener) {
        // Skip the download when the gate intercepts it.
        if (ActivityGate.Companion.getInstance().intercept(srcContext, "download_page")) {
            return;
        }
        doDownload(srcContext, iTemplateStoreBean, source, listener);
    }

    public final void downloadSticker(Context srcContext, StickerMaterial stickerInfo, String source, DownloadListener listener) {
        // When intercepted, the listener field is left as it was and no callback reaches the given
        // listener.
        if (ActivityGate.Companion.getInstance().intercept(srcContext, "download_page")) {
            return;
        }
        doDownloadSticker(srcContext, stickerInfo, source, listener);
    }
}
