/*
 * Posts each toast request to the UI thread through UiThreadTasks, and the posted task asks the
 * AppUpdateCoordinator plugin whether that kind of toast is blocked. Every method keeps only the
 * application context, so the posted task holds no Activity. Plain messages go through showToast,
 * while the install toast goes through InstallToast and so replaces any toast tracked by
 * BaseToast.
 */
package app.update.toast;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Callable;

import app.util.UiThreadTasks;

import app.tasks.handlers.AppUpdateCoordinator;
import app.tasks.UpdateStringResources;
import app.cache.info.AppInfo;

/**
 * ***************************************************
 * 用于弹 Toast 提示
 * <p>
 * 注意并不是调了就一定会弹出，可能调的时候前后状态有变化，从而跳过弹出
 */
public class UpdateToasts {
    public static void showDownloadStartToast(Context c, final AppInfo info) {
        final Context appContext = c.getApplicationContext();
        UiThreadTasks.post(new Callable() {
            @Override
            public Object call() throws Exception {
                // The check runs inside the posted task, so a block that is set between posting
                // and running still suppresses the toast.
                if (AppUpdateCoordinator.getInstance().getPlugin().isDownloadBlocked(appContext, info)) {
                    return null;
                }
                showToast(appContext, appContext.getString(UpdateStringResources.nox_start_download_toast));
                return null;
            }
        });
    }

    public static void showManualCheckNoUpdateToast(Context c, final AppInfo info) {
        final Context appContext = c.getApplicationContext();
        UiThreadTasks.post(new Callable() {
            @Override
            public Object call() throws Exception {
                if (AppUpdateCoordinator.getInstance().getPlugin().isManualCheckBlocked(appContext, info)) {
                    return null;
                }
                showToast(appContext, appContext.getString(UpdateStringResources.app_update_manual_check_no_update_toast));
                return null;
            }
        });
    }

    /**
     * Uses the caller's thread, so callers off the UI thread should go through UiThreadTasks.post as
     * the other methods do.
     */
    public static void showToast(Context context, String content) {
        // Toasts made here are not stored in BaseToast.currentToast, so they neither cancel the
        // install toast nor get cancelled by it.
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    public static void showManualCheckSjToast(Context c) {
        final Context appContext = c.getApplicationContext();
        UiThreadTasks.post(new Callable() {
            @Override
            public Object call() throws Exception {
                // This check takes only the context, while the other checks also pass the app
                // info.
                if (AppUpdateCoordinator.getInstance().getPlugin().isSjBlocked(appContext)) {
                    return null;
                }
                showToast(appContext, appContext.getString(UpdateStringResources.nox_manual_check_sj_toast));
                return null;
            }
        });

    }

    public static void showInstallToast(Context c, final AppInfo info) {
        final Context appContext = c.getApplicationContext();
        UiThreadTasks.post(new Callable() {
            @Override
            public Object call() throws Exception {
                if (AppUpdateCoordinator.getInstance().getPlugin().isInstallBlocked(appContext, info)) {
                    return null;
                }
                // A new InstallToast per call works because the last shown toast is kept in
                // BaseToast's static field, not in the instance.
                new InstallToast().handle(appContext, info);
                return null;
            }
        });
    }

}
