package app.billing.flow.purchase;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import norvenix.ScreenshotShareActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

import app.common.util.CloudSyncListener;
import app.common.util.StringDecoder;
import app.config3.ApiUrls;
import app.bootstrap.DownloadModule;
import app.bootstrap.ServerConfig;
import app.analytics.event.StartupConfig;
import app.analytics.event.TradeRouter;
import app.tasks.handlers.AppUpdateCoordinator;
import lib.adid.core.AdIdChannel;
import app.adid.helper.ProcessNames;
import app.analytics.proxy.ProxyReporter;
import app.settings.store.AssetHelper;
import lib.asset.sync.CloudFileCallback;
import app.config.Bootstrap;
import device.info.DeviceInfoProvider;
import device.info.MiitDeviceInfo;
import app.info2.EventClientFactory;
import app.store.id.FirstRunRecorder;
import app.store.id.StoreConfig;
import app.store.options.hook.HookRegistry;

public final class SdkInitializer {

    public Boolean cachedFlag;

    public final void setupCloudSync(final CloudSyncListener listener) {
        AssetHelper.instance.configure(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        AssetHelper.instance.register(listener);
        AssetHelper.instance.setListener(listener);
        AssetHelper.instance.setCallback(new CloudFileCallback() {
            @Override
            public String getFolder() {
                return StringDecoder.decode("");
            }

            @Override
            public String getFileName() {
                return StringDecoder.decode("");
            }

            @Override
            public String getCacheDir() {
                return StringDecoder.decode("");
            }

            @Override
            public String getFileSuffix() {
                return StringDecoder.decode("");
            }

            @Override
            public List<String> getExtraPaths() {
                return new ArrayList<>();
            }

            @Override
            public String getDownloadUrl() {
                return null;
            }

            @Override
            public String getChecksum() {
                return null;
            }
        });
    }

    public final boolean isFlagEnabled() {
        if (cachedFlag == null) {
            long channelId = AdIdChannel.getChannelCode();
            cachedFlag = (channelId == 0L || channelId == 1L);
        }
        return cachedFlag != null ? cachedFlag : false;
    }

    public final void bindProvider(final CloudSyncListener listener) {
        DeviceInfoProvider.setCloudSyncListener(listener);
        DeviceInfoProvider.addListener(new MiitDeviceInfo() {
            @Override
            public String getVendor() {
                return StringDecoder.decode("");
            }

            @Override
            public String getOsVersion() {
                return StringDecoder.decode("");
            }

            @Override
            public String getBrand() {
                return StringDecoder.decode("");
            }

            @Override
            public String getSerial() {
                return StringDecoder.decode("");
            }
        });
    }

    public final void initStore(Application application) {
        StoreConfig.Builder builder = new StoreConfig.Builder();
        builder.setLoggingEnabled(isFlagEnabled());
        builder.setOptions(app.billing.flow.purchase.DefaultStoreOptions.INSTANCE);
        StoreConfig config = builder.build();
        FirstRunRecorder.record(application, config);
    }

    public final void initBootstrap(Application application) {
        Bootstrap.init(application, ApiUrls.class);
    }

    public final void initEventClient(Application application) {
        EventClientFactory.init(application, ServerConfig.class);
        EventClientFactory.setConfig(StartupConfig.INSTANCE);
        EventClientFactory.register(ScreenshotShareActivity.class);
    }

    public final boolean isMainProcess() {
        String processName = ProcessNames.current();
        String mainProcess = StringDecoder.decode("");
        return TextUtils.equals(processName, mainProcess);
    }

    public final void initAll(Application application) {
        registerHook();
        registerReportListener();
        initStore(application);
    }

    public final void registerHook() {
        HookRegistry.register(new HookRegistry.Listener() {
        });
    }

    public final void registerReportListener() {
        ProxyReporter.setListener(new ProxyReporter.ReportListener() {
            @Override
            public void reportWithKey(String eventId, int eventType, Bundle payload) {
                TradeRouter.sendBundle(eventType, payload);
            }

            @Override
            public void report(int resultCode, Bundle payload) {
                TradeRouter.sendBundle(resultCode, payload);
            }
        });
    }

    public final void ensureFile(File file, boolean shouldCreate) {
        try {
            if (shouldCreate && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception ignored) {
        }
    }

    public final void initTasks(Application application) {
        AppUpdateCoordinator.getInstance().init(application, new DownloadModule());
    }

    // Gives every process other than the main one its own WebView data directory.
    public final void initProcess(Context base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String basePackage = base.getPackageName();
            String processSuffix = "";

            if (!TextUtils.equals(basePackage, processName)) {
                String packageValue = processName;
                if (TextUtils.isEmpty(processName)) {
                    packageValue = base.getPackageName();
                }
                WebView.setDataDirectorySuffix(processName);
                processSuffix = StringDecoder.decode("") + packageValue;
            }
            clearStaleLock(base, processSuffix);
        }
    }

    // If another process holds the lock file, it is deleted and created again.
    @TargetApi(Build.VERSION_CODES.P)
    public final void clearStaleLock(Context base, String processSuffix) {
        String lockPath = base.getDataDir().getAbsolutePath() + File.separator
                + StringDecoder.decode("") + processSuffix;
        String lockName = StringDecoder.decode("");
        File lockFile = new File(lockPath, lockName);
        if (lockFile.exists()) {
            try (RandomAccessFile lockAccess = new RandomAccessFile(lockFile,
                        StringDecoder.decode(""))) {
                FileLock fileLock = lockAccess.getChannel().tryLock();
                if (fileLock != null) {
                    fileLock.close();
                } else {
                    ensureFile(lockFile, lockFile.delete());
                }
            } catch (Exception e) {
                ensureFile(lockFile, lockFile.exists() ? lockFile.delete() : false);
            }
        }
    }

}
