package app.patch.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import app.store.sync.CloudConfigStore;
import app.adid.helper.DigestUtils;

import app.patch.hotfix.api.PatchInfo;
import app.patch.hotfix.api.PatchUtils;

import app.common.util.StringDecoder;

import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public final class PatchManager implements Handler.Callback,
        PatchUtils<ApplicationLike> {
    public String processName;
    public String tinkerId;
    public String newVersion;
    public ApplicationLike applicationLike;

    public long lastCheckTime;

    public PatchManager() {
        HandlerThread ht = new HandlerThread(StringDecoder.decode(""));
        ht.start();
        handler = new Handler(ht.getLooper(), this);
    }

    public final Handler handler;

    public static void initReceiver() {
        AppStateReceiver.registerReceivers();
    }

    public static void registerCloudListener() {
        CloudConfigStore.addFileListener(new CloudUpdateListener(),
                StringDecoder.decode("")
        );
    }

    public static File getPatchDir(Context context) {
        File patchInfoDir = new File(context.getFilesDir(),
                StringDecoder.decode(""));
        if (!patchInfoDir.exists() && !patchInfoDir.mkdirs()) {
            PatchReportUtil.report(StringDecoder.decode(""), null);
        }
        return patchInfoDir;
    }

    public static PatchManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void scheduleCheck() {
        if (!app.patch.report.PatchUtils.isPatchEnabled()) return;
        // At most once every ten minutes; the check itself runs five seconds later.
        long interval = TimeUnit.MINUTES.toMillis(10);
        long time = SystemClock.elapsedRealtime();
        if (lastCheckTime > 0 && time - lastCheckTime < interval) {
            return;
        }
        lastCheckTime = time;
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 5000);
    }

    @Override
    public void onFileReady(File file) {
        PatchReportUtil.report(StringDecoder.decode(""), TinkerUtils.getFileInfo(file));
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1: {
                String processName = getProcessName();
                String tinkerId = this.tinkerId;
                if (tinkerId == null) {
                    tinkerId = this.tinkerId = TinkerUtils.getTinkerId(applicationLike);
                }
                PatchReportUtil.setIds(processName, tinkerId);
                if (app.patch.report.PatchUtils.isPatchEnabled()) {
                    AppStateReceiver.initialize();
                    scheduleCheck();
                }
            }
            break;
            case 5:
                AppStateReceiver.sendReleaseBroadcast();
                break;
            case 2:
            case 3:
            case 4:
                // check and apply patch
                checkAndApplyPatch();
                break;
            default:
                throw new UnsupportedOperationException(StringDecoder.decode("") + message.what);
        }
        return true;
    }

    public UpdateInfo buildUpdateInfo() {
        String processName = getProcessName();
        String md5 = CloudConfigStore.getCloudValue(StringDecoder.decode(""), processName + StringDecoder.decode(""), null);
        String url = CloudConfigStore.getCloudValue(StringDecoder.decode(""), processName + StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(url)) return null;
        return new UpdateInfo(applicationLike, md5, url, newVersion);
    }

    /**
     * @return current process name.
     */
    @Nullable
    public String getProcessName() {
        if (processName != null) return processName;
        return processName = TinkerUtils.getProcessName();
    }

    /**
     * check, download or apply patch.
     */
    public void checkAndApplyPatch() {
        UpdateInfo updateInfo = buildUpdateInfo();
        if (updateInfo != null)
            PatchReportUtil.reportFull(StringDecoder.decode(""), String.valueOf(updateInfo.needUpdate), updateInfo.md5 + StringDecoder.decode("") + updateInfo.url + StringDecoder.decode("") + updateInfo.currentVersion + StringDecoder.decode("") + updateInfo.newVersion);
        if (updateInfo == null || !updateInfo.needUpdate) return;
        Context context = app.context.core.AppContextHolder.getContext();
        File patchDir = getPatchDir(context);
        String fileName = DigestUtils.hashString(updateInfo.md5);
        File file = new File(patchDir, fileName);
        if (TinkerUtils.isPatchFileValid(file, updateInfo)) {
            applyPatchFile(file);
        } else {
            PatchDownloader.download(updateInfo, file, this);
            PatchReportUtil.report(StringDecoder.decode(""), updateInfo.url);
        }
    }

    /**
     * apply patch.
     */
    public void applyPatchFile(@NonNull File patchFile) {
        boolean isFirst = TinkerUtils.shouldSkipApply();
        if (isFirst) {
            lastCheckTime = 0;
            return;
        }
        Properties properties = TinkerUtils.readPatchProperties(patchFile);
        PatchReportUtil.report(StringDecoder.decode(""), properties == null ? null : properties.toString());
        Context context = app.context.core.AppContextHolder.getContext();
        TinkerInstaller.onReceiveUpgradePatch(context, patchFile.getAbsolutePath());
    }

    public static final class InstanceHolder {
        public static final PatchManager INSTANCE = new PatchManager();
    }

    public static final class UpdateInfo implements PatchInfo {
        public final String md5;
        public final String url;
        public final String currentVersion;
        public String newVersion;
        public final boolean needUpdate;

        public UpdateInfo(ApplicationLike applicationLike, String md5, String url, String newVersion) {
            this.md5 = md5;
            this.url = url;
            this.currentVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
            this.newVersion = newVersion;
            this.needUpdate = !TextUtils.isEmpty(md5)
                    && !TextUtils.isEmpty(url)
                    && (TextUtils.isEmpty(currentVersion)
                    || !currentVersion.equals(md5))
                    && (TextUtils.isEmpty(newVersion)
                    || !newVersion.equals(md5));
        }

        @Override
        public String getMd5() {
            return md5;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
