/*
 * Installs an app update described by an AppInfo. install chooses a route from two checks, the
 * plugin allowing install and the INSTALL_PACKAGES permission: it installs or opens a reusable
 * cached APK, or else asks for storage permission. A grant leads to doInstall, which prepares the
 * download, attaches a listener for the stored task id, and calls install again once the
 * downloaded file passes validation. The retried flag, kept across these calls, lets doInstall
 * fall back to install once when preparation refuses.
 */
package app.installer;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import bolts.Task;

import java.io.File;

import bolts.Continuation;

import app.cache.pref.RemotePrefs;
import app.reflect.helper.AbstractTask;
import app.reflect.helper.HeadlessPermissionRequester;
import app.adid.helper.PermissionUtils;
import app.tasks.ContextFilter;
import app.tasks.OnFinishListener;
import app.download.task.DownloadTaskListener;
import app.download.task.UpdateApkDownloader;
import app.download.task.PluginDownloadTask;
import app.download.task.TaskPrefs;
import app.tasks.handlers.AppUpdateCoordinator;
import app.cache.info.AppInfo;
import app.dialog.ImageLoadDialog;
import app.image.ApkFiles;
import app.image.ApkInstallHelper;
import app.image.CacheFileOpener;
import app.promo.dialog.DialogActivity;
import app.update.toast.UpdateToasts;

public class ApkInstaller implements ContextFilter {
    public final AppInfo appInfo;
    public String source;
    /**
     * Becomes true when doInstall falls back to install; from then on the install toast is
     * skipped, and this class never resets it.
     */
    public boolean retried = false;

    public ApkInstaller(AppInfo appInfo, boolean tipUpdate, String source) {
        this.appInfo = appInfo;
        this.source = source;
    }

    @Override
    public boolean call(Object param) {
        return install((Context) param);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final void doInstall(final Context context, AppInfo info) {
        if (!retried) {
            UpdateToasts.showInstallToast(context, info);
        }

        // Only the exact source string "manual" counts as a manual request, which also resets the
        // package's stored "rt" value to 0 below.
        final boolean manual = "manual".equals(source);
        UpdateApkDownloader dm = UpdateApkDownloader.getService(context);
        boolean canDownload = dm.prepare(info.packageName, info.versionCode, manual, true);
        if (manual) {
            RemotePrefs.putInt(context, TaskPrefs.keyFor(info.packageName), "rt", 0);
        }
        // When preparation refuses on the first pass, install runs once more instead of attaching
        // a listener; with retried now true, a later refusal falls through to the code below.
        if (!canDownload && !retried) {
            retried = true;
            install(context);
            return;
        }
        PluginDownloadTask downloadTask = AppUpdateCoordinator.getInstance().getPlugin().createTask();
        if (downloadTask != null && canDownload) {
            dm.markPending(info.packageName, source);
        }

        // The download id comes from the package's stored prefs; -1 means none was stored, and
        // then no listener is attached.
        final long taskId = RemotePrefs.getLong(context,
                TaskPrefs.keyFor(info.packageName), "id", -1L);
        if (downloadTask != null && taskId > -1) {
            downloadTask.addReporter(new DownloadTaskListener.EffectViewHolder() {

                @Override
                public void onDownloadSuccess(long id, String path) {
                    super.onDownloadSuccess(id, path);
                    // 进度框
                    if (AppUpdateCoordinator.getInstance().getPlugin().isEnabled()) {
                        if (DialogActivity.getType().equals("apk")) {
                            ImageLoadDialog.handler.sendEmptyMessage(250);
                        }
                    }
                    // The listener may hear other downloads, so only the matching id detaches it
                    // and, if the file checks out, installs.
                    if (id == taskId) {
                        downloadTask.removeReporter(this);
                        // A file that fails the check ends here, as a failed download does
                        // (install would download it again).
                        if (dm.isValid(info.packageName, new File(path), false)) {
                            install(context);
                        }
                    }
                }

                @Override
                public void onDownloadFailed(long id, String path) {
                    super.onDownloadFailed(id, path);
                    // Detaching on failure for the same id keeps the listener from lingering; no
                    // new download is started here.
                    if (id == taskId) {
                        downloadTask.removeReporter(this);
                    }
                }

                @Override
                public void onProgressChanged(long id, long current, long total) {
                    if (AppUpdateCoordinator.getInstance().getPlugin().isEnabled()) {
                        if (DialogActivity.getType().equals("apk")) {
                            // bundle
                            Bundle downloadBundle = new Bundle();
                            // Percent from the byte counts, e.g. 512 of 2048 gives 25; a total of
                            // 0 makes the float NaN or Infinity, which the cast turns into 0 or
                            // Integer.MAX_VALUE.
                            downloadBundle.putInt("num", (int) ((current / (float) total) * 100));
                            // Message
                            Message downloadMessage = new Message();
                            downloadMessage.what = 666;
                            downloadMessage.setData(downloadBundle);
                            ImageLoadDialog.handler.sendMessage(downloadMessage);
                        }
                    }
                }

            });
        }
    }

    /**
     * Asks for external storage write permission; only a grant continues, into doInstall, while a
     * denial ends the flow without any action.
     */
    public final void requestStoragePermission(final Context context, final AppInfo info) {
        HeadlessPermissionRequester request = HeadlessPermissionRequester.getInstance(context);
        request.setPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        request.setCallback(new AbstractTask() {
            @Override
            public void onGranted(String[] grantedPermissions) {
                startInstall(ApkInstaller.this, context, info);
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
            }
        });
        request.request();
    }

    public boolean install(final Context context) {
        // The finish listener is notified before any install route is chosen.
        OnFinishListener finishListener = AppUpdateCoordinator.getInstance().getPlugin().getOnFinishListener();
        if (finishListener != null) {
            finishListener.onFinish();
        }
        final AppInfo info = appInfo;
        final boolean allowInstall = AppUpdateCoordinator.getInstance().getPlugin().isAllowed(context);
        final int permissionResult = PermissionUtils.checkPermission(context, "android.permission.INSTALL_PACKAGES");
        final boolean hasInstallPermission = permissionResult == PERMISSION_GRANTED;
        // Either the plugin allowing install or holding INSTALL_PACKAGES opens this branch; with
        // neither, installIfReady takes over.
        if (allowInstall || hasInstallPermission) {
            if (!ApkFiles.isApkReusable(context, info)) {
                requestStoragePermission(context, info);
                // Returns true after only starting the permission request; the install itself
                // happens later through doInstall.
                return true;
            }
            final File apkFile = ApkFiles.getApkFile(context, info);
            assert apkFile != null;
            // The permission route installs directly and reports the helper's result; the
            // plugin-only route below returns false at once and does its work asynchronously.
            if (hasInstallPermission) {
                return ApkInstallHelper.installApk(context, apkFile.getAbsolutePath(), info.packageName, null);
            } else {
                if (allowInstall) {
                    // The background step clears the APK file and always yields false, so the
                    // continuation goes on to the package-name check.
                    Task.callInBackground(() -> {
                        ApkInstallHelper.clearApk(apkFile.getAbsolutePath());
                        return false;
                    }).continueWithTask((Continuation<Boolean, Task<Void>>) task -> {
                        if (task.getResult()) {
                            return null;
                        }
                        // Only an update of this app's own package continues on this route,
                        // through installIfReady.
                        if (context.getPackageName().equals(info.packageName)) {
                            tryInstall(ApkInstaller.this, context, info);
                        }
                        return null;
                    });
                }
                return false;
            }
        } else {
            return installIfReady(context, info);
        }
    }

    public static void startInstall(ApkInstaller apkInstaller, Context context, AppInfo info) {
        apkInstaller.doInstall(context, info);
    }

    public static boolean tryInstall(ApkInstaller apkInstaller, Context context, AppInfo info) {
        return apkInstaller.installIfReady(context, info);
    }

    /**
     * Opens a reusable cached APK, first sending the 250 message when the dialog type is "apk";
     * otherwise it requests storage permission and returns false.
     */
    public final boolean installIfReady(final Context context, final AppInfo info) {
        // 检查是否缓存apk
        if (ApkFiles.isApkReusable(context, info)) {
            // 进度框
            if ("apk".equals(DialogActivity.getType())) {
                ImageLoadDialog.handler.sendEmptyMessage(250);
            }
            return CacheFileOpener.open(context, info);
        } else {
            // 没有apk则创建
            requestStoragePermission(context, info);
        }
        return false;
    }


}
