package app.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.crashrecovery.service.CrashRecoveryService;

import app.core.AppConfig;
import crash.switchmap.CrashReportUtils.CrashType;

/**
 * Sends again the reports that are still waiting after a restart: each report directory is handed
 * to the recovery service.
 */
public final class CrashRecoveryManager {

    public final Context context;
    public final AppConfig config;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CrashRecoveryManager(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Notes that a report is on its way, so that it is sent again if the upload does not end. */
    public void startRecoveryService() {
        PreferenceHelper.setUploading(context, true);
    }

    /** After the delay, hands each waiting report to the recovery service. */
    public void scheduleRecovery(long delayMillis) {
        handler.postDelayed(this::recover, delayMillis);
    }

    public void recover() {
        if (!PreferenceHelper.isUploading(context)) {
            return;
        }
        File[] reports = CacheDirs.getCrashDir(context).listFiles(File::isDirectory);
        if (reports == null) {
            return;
        }
        for (File report : reports) {
            Intent intent = new Intent(context, CrashRecoveryService.class);
            CrashHandler.addExtras(intent, CrashType.RECOVERY, CrashReportFactory.open(report), config);
            try {
                context.startService(intent);
            } catch (Throwable ignored) {
            }
        }
    }
}
