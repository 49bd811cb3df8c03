package app.tasks.handlers;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import bolts.CancellationTokenSource;
import tasks.TaskContinuation;

import app.settings.store.BroadcastHelper;
import app.settings.store.ProfileView;
import platform.env.core.UpdateEnvironment;
import app.adid.helper.PackageUtils;
import app.ui.plugin.PluginBase;
import app.cache.pref.RemotePrefs;
import app.camera.util.ActivityTracker;

import app.image.ApkFiles;
import app.image.ReportBundles;
import app.image.StatsReporter;
import app.promo.dialog.PackageChangeReceiver;
import app.promo.dialog.PromoReceiver;
import sdk.settings.PendingUpdateResetter;
import app.util.ContextRunnable;
import app.util.RunnableContinuation;
import sdk.storage.SharedPrefs;
import app.update.toast.UpdateToasts;
import app.update.UpdateChecker;
import app.update.UpdateRequest;

import app.common.util.StringDecoder;
import app.tasks.AbstractImageLoader;
import app.tasks.ContextCallback;
import app.tasks.InstallListener;
import app.tasks.UrlOpener;
import app.tasks.R;
import app.cache.info.AppInfo;
import app.cache.info.AppInfoLoader;
import app.download.task.AppRecord;
import app.tasks.records.DownloadManager;
import app.download.task.TaskPrefs;
import app.download.task.TaskReceiver;
import app.download.task.TaskStore;

public class AppUpdateCoordinator extends BroadcastReceiver {
    public UpdateRequest.Builder requestBuilder;

    public UpdateChecker updateChecker;
    public CancellationTokenSource hourlyCheck;

    public PluginBase plugin;

    public Context appContext;

    public static AppUpdateCoordinator INSTANCE = new AppUpdateCoordinator();

    public AppUpdateCoordinator() {
        super();
        this.requestBuilder = new UpdateRequest.Builder(new UpdateRequest.Factory());
        this.updateChecker = this.requestBuilder.build().create();
    }

    public static void reportUpdate(Context context, int configVersion) {
        reportUpdateIfNeeded(context, configVersion);
    }

    public static void notifyInstalled(Context context, AppRecord record) {
        try {
            PackageInfo downloaded = context.getPackageManager().getPackageInfo(record.packageName, 0);
            AppInfo appInfo = new AppInfo(record, downloaded);
            getInstance().onInstalled(context, appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // Ignored.
        }
    }

    /**
     * 清理无用的文件。
     */
    public static void cleanup(Context context) {
        cleanupUnusedFiles(context);
    }

    public static void reportUpdateIfNeeded(Context context, int configVersion) {
        String packageName = context.getPackageName();
        int taskInitStatus = TaskPrefs.readVersion(context, packageName);
        if (taskInitStatus == -1) {
            return;
        }

        int configVersionOld = TaskPrefs.readStatus(context, packageName);
        if (configVersionOld > 0 && configVersion >= configVersionOld) {
            String channel = UpdateEnvironment.getChannel();
            String installer = context.getPackageManager().getInstallerPackageName(packageName);
            long download = PackageUtils.getLastUpdateTime(context, packageName);
            long timeWasted = System.currentTimeMillis() - download;

            // Older than one hour: drop the pending status without reporting.
            if (timeWasted > 60 * 60 * 1000) {
                TaskPrefs.clearStatus(context, packageName);
                return;
            }

            long from = UpdateEnvironment.getTimestamp();
            StatsReporter.report(67285109, ReportBundles.buildInstallReport(StringDecoder.decode(""),
                    channel, installer, from, configVersion, packageName), false);

            TaskPrefs.clearStatus(context, packageName);

            BroadcastHelper.saveVersion(context, packageName);
        }
    }

    public static AppUpdateCoordinator getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                String action = intent.getAction();
                if (TextUtils.equals(BroadcastHelper.ACTION, action)) {
                    boolean refresh = intent.getBooleanExtra(StringDecoder.decode(""), false);
                    String refreshType = StringDecoder.decode(refresh ? "" : "");
                    int update = intent.getIntExtra(StringDecoder.decode(""), 0);

                    long timestamp = intent.getLongExtra(StringDecoder.decode(""), 0L);
                    List<AppRecord> list = recordsOf(AppUpdateCoordinator.this);

                    int count = AppUpdateCoordinator.this.reportRecords(context, list, refreshType);
                    boolean containsCurrent = AppUpdateCoordinator.this.containsPackage(context, list);
                    StatsReporter.report(67297653, ReportBundles.buildEndReport(refreshType, update, timestamp,
                            count, containsCurrent, 0), true);
                }

                return null;
            }
        });
    }

    public boolean tryLaunch(Context context, AppInfo appInfo) {
        if (!appInfo.isValid()) {
            return false;
        }

        if (plugin != null && plugin.onPreLaunch(context, appInfo)) {
            return true;
        }

        boolean result = new UrlOpener.SwatchAdapter().open(context, appInfo, appInfo.iconUrl);
        if (!result) {
            result = new UrlOpener.ActivityOpener().open(context, appInfo, appInfo.iconUrl);
        }

        return result;
    }

    public boolean acceptInstalled(Context context, String packageName, @NonNull InstallListener listener) {
        Pair<AppInfo, AppRecord> pair = AppInfoLoader.load(context, packageName);
        if (pair == null) {
            return false;
        }
        AppInfo appInfo = pair.first;
        if (appInfo != null && appInfo.isInstalled()) {
            listener.accept(appInfo);
            return true;
        }

        return false;
    }

    public void onInstalled(Context context, AppInfo appInfo) {
        scheduleHourlyCheck(context, appInfo);
    }

    public void checkUpdate(final Context context, final String packageName, @NonNull final InstallListener listener,
            final ContextCallback<List<AppRecord>> callback, @NonNull final ContextCallback<Context> fallback) {
        UpdateToasts.showManualCheckSjToast(context);

        Pair<AppInfo, AppRecord> pair = AppInfoLoader.load(context, packageName);
        if (pair != null) {
            AppInfo info = pair.first;

            if (info.status != -1) {
                ActionLauncher.launch(context.getApplicationContext(), StringDecoder.decode(""));
            }

            if (info.isInstalled()) {
                List<AppRecord> records = new ArrayList<>();
                AppRecord record = new AppRecord(info.packageName, info.title, info.url, info.md5, info.status,
                        info.size, info.apkPath, info.description, info.iconUrl, info.installTime, info.label,
                        info.updateTime, info.sourceUrl, info.signature, info.mirror, info.category, info.extra,
                        info.extras, info.rank, info.tags);
                records.add(record);
                if (callback != null) {
                    callback.call(records);
                }
                listener.accept(info);
                return;
            }
        }

        final ContextCallback<Pair<Integer, List<AppRecord>>> task = new ContextCallback<Pair<Integer, List<AppRecord>>>(context
                .getApplicationContext()) {
            @Override
            public void handle(Context context1, Pair<Integer, List<AppRecord>> preResult) {
                if (preResult.second != null && preResult.first == 0) {
                    if (callback != null) {
                        callback.call(preResult.second);
                    }

                    if (preResult.second == null || preResult.second.isEmpty()) {
                        UpdateToasts.showManualCheckNoUpdateToast(context1, null);
                    } else {
                        Pair<AppInfo, AppRecord> pair = AppInfoLoader.load(context1, packageName);
                        if (pair == null) {
                            UpdateToasts.showManualCheckNoUpdateToast(context1, null);
                            return;
                        }
                        listener.accept(pair.first);
                    }

                } else if (preResult.first == -1) {
                    final Context appCtx = context1.getApplicationContext();
                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            Toast.makeText(appCtx, appCtx.getString(R.string.app_update_manual_check_fail_toast), Toast
                                    .LENGTH_SHORT).show();

                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);

                } else {
                    fallback.call(context1);
                }
            }
        };

        this.updateChecker.check(context, StringDecoder.decode(""), new UpdateChecker.Callback2() {
            @Override
            public void onResult(boolean start, int code, Object result) {
                if (start) {
                    recordsOf(AppUpdateCoordinator.this);
                }

                List<AppRecord> list = null;
                if (result != null && result instanceof List) {
                    list = (List<AppRecord>) result;
                }

                if (task.isAvailable()) {
                    task.call(new Pair<>(code, list));
                } else {
                    Activity topActivity = ActivityTracker.getResumedActivity();
                    if (topActivity != null) {
                        task.run(topActivity, new Pair<>(code, list));
                    }
                }
            }
        });
    }

    public static List<AppRecord> recordsOf(AppUpdateCoordinator handler) {
        return handler.records();
    }

    public static void cleanupUnusedFiles(Context context) {
        long timestamp = SharedPrefs.readLong(context, StringDecoder.decode(""), 0L);
        if (System.currentTimeMillis() - timestamp > TimeUnit.DAYS.toMillis(1)) {
            PluginBase plugin = AppUpdateCoordinator.getInstance().getPlugin();
            app.download.task.PluginDownloadTask task = plugin.createTask();
            if (task != null) {
                task.clearUnUsedFiles(context);
                SharedPrefs.saveLong(context, StringDecoder.decode(""),
                        System.currentTimeMillis());
            }
        }
    }

    public static Context appContextOf(AppUpdateCoordinator handler) {
        return handler.appContext;
    }

    public Context currentContext() {
        return UpdateEnvironment.getContext();
    }

    public PluginBase getPlugin() {
        return plugin;
    }

    public void init(Application application, PluginBase plugin) {

        if (application == null) {
            return;
        }

        if (plugin == null) {
            return;
        }

        AbstractImageLoader info = plugin.getAlbum();
        if (info == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.appContext = application;
        this.plugin = plugin;

        ActivityTracker.register(application);

        if (UpdateEnvironment.isEnabled()) {
            PackageChangeReceiver.register(application);

            Task.delay(TimeUnit.SECONDS.toMillis(1)).continueWith(new TaskContinuation<Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    int configVersion = UpdateEnvironment.getConfigVersion();
                    int configVersionOld = SharedPrefs.readInt(appContext,
                            StringDecoder.decode(""), 0);

                    if (configVersionOld != configVersion) {
                        long timestamp = UpdateEnvironment.getTimestamp();
                        if (timestamp < configVersion && timestamp > 0) {
                            String channel = UpdateEnvironment.getChannel();
                            String installer = PackageUtils.getInstallerPackageName(appContext);
                            StatsReporter.report(67285109, ReportBundles.buildInstallReport(
                                    StringDecoder.decode(""), channel, installer, timestamp,
                                    configVersion, appContext.getPackageName()), false);

                            reportUpdate(appContext, configVersion);
                        }

                        // Save version while launched.
                        SharedPrefs.saveInt(appContext, StringDecoder.decode(""), configVersion);
                    }

                    cleanup(appContext);

                    AppRecord record = TaskPrefs.readRecord(application, application.getPackageName());
                    if (record.status > -1) {
                        AppUpdateCoordinator.notifyInstalled(application, record);
                    }

                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);

            IntentFilter filter = new IntentFilter(BroadcastHelper.ACTION);
            application.registerReceiver(this, filter);

            TaskReceiver.register(appContext);
        }

        PromoReceiver.register(application);
    }

    public final void scheduleHourlyCheck(Context context, final AppInfo appInfo) {
        if (appInfo.status != -1 && !appInfo.isInstalled()) {
            if (hourlyCheck != null) {
                hourlyCheck.cancel();
            }

            hourlyCheck = new CancellationTokenSource();

            ContextRunnable runnable = new ContextRunnable(context) {
                @Override
                public void run(Context context1) {
                    ApkFiles.deleteApkFile(context1, appInfo);

                    PendingUpdateResetter.reset(context1, appInfo);

                    AbstractImageLoader info = getPlugin().getAlbum();
                    if (info != null) {
                        info.clear(context1);
                    }
                }
            };

            // Runs after ten minutes unless cancelled by a newer schedule.
            Task.delay(TimeUnit.MINUTES.toMillis(10)).continueWith(new RunnableContinuation(runnable), Task
                    .BACKGROUND_EXECUTOR, hourlyCheck.getToken());
        }
    }

    public static class HourlyCheckHandler extends ContextCallback<Context> {
        public HourlyCheckHandler(Context context) {
            super(context);
        }

        @Override
        public void handle(Context context, Context initResult) {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string
                    .app_update_manual_check_no_update_toast), Toast.LENGTH_SHORT).show();
        }
    }

    public boolean containsPackage(Context context, List<AppRecord> list) {
        for (AppRecord record : list) {
            if (record.packageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public AppInfo findInstalled(Context context, String packageName) {
        Pair<AppInfo, AppRecord> pair = AppInfoLoader.load(context, packageName);
        if (pair == null) {
            return null;
        }

        TaskStore.TaskRecord key = TaskStore.of(pair.second);
        if (!TaskStore.get(context).hasRecord(key)) {
            return null;
        }
        return pair.first;
    }

    public int reportRecords(Context context, List<AppRecord> records, String refreshType) {

        int num;
        DownloadManager downloadManager = DownloadManager.get(context);
        if (!records.isEmpty()) {
            num = records.size();
            for (AppRecord record : records) {
                if (record.packageName.equals(context.getPackageName())) {
                    downloadManager.markSeen(record.packageName, refreshType);
                    continue;
                }

                downloadManager.updateList(records);
                downloadManager.saveList(records, refreshType);
            }

        } else {
            TaskPrefs.clearStatus(context, context.getPackageName());
            downloadManager.markSeen(context.getPackageName(), refreshType);
            num = 0;
        }

        return num;
    }

    public final synchronized List<AppRecord> records() {
        List<ProfileView> profiles = BroadcastHelper.loadProfiles(appContext);

        List<AppRecord> records = new ArrayList<AppRecord>();
        for (ProfileView profile : profiles) {
            AppRecord record = new AppRecord(profile);
            records.add(record);

            String packageName = record.packageName;
            String taskKey = TaskPrefs.keyFor(packageName);
            String oldHash = TaskPrefs.readHash(appContext, packageName);
            // 是否需要重置任务的状态？对应于包名和profile不一致的情况
            if (!TaskPrefs.hashOf(record).equals(oldHash)) {
                // task invalidated, clear status and files.
                DownloadManager.get(appContext).remove(appContext, packageName);
                RemotePrefs.clear(appContext, taskKey);
                TaskPrefs.save(appContext, record);
            }
        }
        return records;
    }

    public void sendRefresh() {
        Context context = currentContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
