/*
 * Wraps a sticker downloader's listener so each download event is forwarded to whatever listener
 * the downloader holds at that moment, adding timing statistics, template caching and a broadcast
 * on success. onStarted records the start time that onStopped and onCompleted later subtract, so
 * they can report elapsed milliseconds with an "err" or "200" status. On success the file is
 * cached on a background thread, a DownLoadMessage is posted on the default EventBus, and progress
 * 100 and then completion are forwarded. For type 1100000 the file is extracted first, and it only
 * counts as a success if the extracted directory passes its check; otherwise it takes the stop
 * path.
 */
package app.photo.store.module.base.download;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.resource.drawable.DownLoadMessage;
import app.model2.TemplateInfo;
import app.face.extract.CacheTable;
import app.face.extract.FaceResources;
import app.face.extract.StatReporter;
import app.material.download.DownloadListener;
import org.greenrobot.eventbus.EventBus;

import app.quanodor.store.download.StickerDownloader;

import kotlin.Unit;

public final class DownloadListenerWrapper implements DownloadListener {

        public final Context context;
        /**
         * The item being downloaded; its type, id, topic id and size go into every statistics
         * report and into the posted message.
         */
        public final TemplateInfo storeBean;
        public final String from;
        /**
         * Set in onStarted and subtracted in onStopped and onCompleted to get the elapsed
         * milliseconds.
         */
        public long startTime;
        public final StickerDownloader downloader;

        public DownloadListenerWrapper(StickerDownloader downloader, TemplateInfo storeBean, Context context, String from) {
            this.downloader = downloader;
            this.storeBean = storeBean;
            this.context = context;
            this.from = from;
        }

        @Override
        public void onProgress(int progress) {
            // Clamps out-of-range values before forwarding them: -5 is passed on as 0, 130 as 100,
            // and values from 0 to 100 pass through unchanged.
            if (progress < 0) {
                // The listener is read from the downloader on every event rather than stored here,
                // and a null listener means nobody is told.
                DownloadListener listener = downloader.getListener();
                if (listener != null) {
                    listener.onProgress(0);
                }
            } else if (progress > 100) {
                DownloadListener listener = downloader.getListener();
                if (listener != null) {
                    listener.onProgress(100);
                }
            } else {
                DownloadListener listener = downloader.getListener();
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        }

        @Override
        public void onStarted(BaseDownloadTask task) {
            DownloadListener listener = downloader.getListener();
            if (listener != null) {
                listener.onStarted(task);
            }
            // The time is recorded after the listener call, so time spent in the listener's
            // onStarted is not part of the reported duration.
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onStopped(BaseDownloadTask task) {
            // Reports the time since onStarted with status "err"; onCompleted also lands here when
            // an extracted result fails its check.
            StatReporter.report(context, storeBean.getType(), storeBean.getId(), (System.currentTimeMillis() - startTime), "err", from, String.valueOf(storeBean.getSize()));

            DownloadListener listener = downloader.getListener();
            if (listener != null) {
                listener.onStopped(task);
            }
        }

        @Override
        public void onCompleted(final BaseDownloadTask task) {
            // Captured as final so the background callables and the continuation can use it.
            final String filePath = task.getTargetFilePath();
            if (storeBean.getType() == 1100000) {
                // this type is prepared in the background first and only counts as finished once the result checks out
                Task.callInBackground(new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        FaceResources.INSTANCE.extract(filePath);
                        return Unit.INSTANCE;
                    }
                }).continueWith(new Continuation<Unit, Unit>() {
                    @Override
                    public Unit then(Task<Unit> result) {
                        // Runs on the UI thread once extraction finishes, whether or not extract
                        // threw; success is decided only by the check on the extracted directory
                        // below.
                        File file = FaceResources.INSTANCE.getExtractDir(filePath);

                        String fileTemp = file.getAbsolutePath();

                        if (FaceResources.INSTANCE.hasFaceResources(fileTemp)) {
                            // Caching is started in the background and not awaited, so the report,
                            // the message and the completion below can go out before the cache
                            // entry is written.
                            Task.callInBackground(new Callable<Unit>() {
                                @Override
                                public Unit call() {
                                    CacheTable.INSTANCE.cacheTemplate(context, filePath, storeBean);
                                    return Unit.INSTANCE;
                                }
                            });

                            StatReporter.report(context, storeBean.getType(), storeBean.getId(), (System.currentTimeMillis() - startTime), "200", from, String.valueOf(storeBean.getSize()));
                            EventBus.getDefault().post(
                                    new DownLoadMessage(storeBean.getType(), storeBean.getTopicId(), storeBean.getId(), filePath));

                            // Progress is forced to 100 before onCompleted so the listener ends at
                            // full even if the last onProgress it saw was lower.
                            DownloadListener listener = downloader.getListener();
                            if (listener != null) {
                                listener.onProgress(100);
                            }

                            listener = downloader.getListener();
                            if (listener != null) {
                                listener.onCompleted(task);
                            }
                        } else {
                            // Handled as a failed download: it reports "err" and forwards
                            // onStopped instead of onCompleted.
                            onStopped(task);
                        }
                        return Unit.INSTANCE;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            } else {
                // Other types skip extraction and are reported complete right away on the thread
                // that called onCompleted, with the same unawaited caching.
                Task.callInBackground(new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        CacheTable.INSTANCE.cacheTemplate(context, filePath, storeBean);
                        return Unit.INSTANCE;
                    }
                });

                StatReporter.report(context, storeBean.getType(), storeBean.getId(), (System.currentTimeMillis() - startTime), "200", from, String.valueOf(storeBean.getSize()));
                EventBus.getDefault().post(
                        new DownLoadMessage( storeBean.getType(), storeBean.getTopicId(), storeBean.getId() , filePath));

                DownloadListener listener = downloader.getListener();
                if (listener != null) {
                    listener.onProgress(100);
                }

                listener = downloader.getListener();
                if (listener != null) {
                    listener.onCompleted(task);
                }
            }
        }

        /**
         * Returns the onStarted timestamp, or 0 if onStarted has not been called yet.
         */
        public final long getStartTime() {
            return this.startTime;
        }
    }
