/*
 * Reacts to cloud config events: a reported file path flips the feature switch when it matches the
 * ad control file, then is passed to each config holder in a fixed sequence. A key/value map for a
 * file may start keep-alive. Sync results are ignored. The holders get the raw path and are each
 * left to decide whether it is theirs. The push message config reloads on every update whatever
 * the path.
 */
package app.common.util;

import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.util.Map;

import app.feature.core.module.cloud.CloudHandler;
import app.prefs.RemoteConfig;
import app.billing.flow.purchase.FeatureSwitch;
import app.camera.util.LockScreenConfig;
import app.camera.list.FaceValueConfig;
import app.res.drawables.AdTotalControl;
import app.ad.fragment.OfferConfigManager;
import app.camera.util.GamelyPlayManager;
import app.gallery.media.loader.PushMessageConfig;

public class CloudSyncListener implements sdk.cloud.core.CloudFileManager.FileListener, sdk.cloud.core.CloudFileManager.ResultListener, sdk.config.api.ConfigListener {

    @Override
    public void onCloudFileUpdated(String path) {
        // A null path returns before any holder is notified, so nothing refreshes.
        if (path == null) return;

        // When the path holds the ad switch file's name, the feature switch is set to the opposite
        // of AdTotalControl.isAdEnabled().
        if (path.contains(AdTotalControl.getConfigFile())) {
            if (AdTotalControl.isAdEnabled()) {
                FeatureSwitch.setEnabled(false);
            } else {
                FeatureSwitch.setEnabled(true);
            }
        }

        // 分发更新
        OfferConfigManager.instance.refresh(path);
        GamelyPlayManager.INSTANCE.reloadConfig(path);
        sdk.store.core.settings.SettingsCache.refresh(path);
        FaceValueConfig.instance.onFileUpdated(path);
        LockScreenConfig.INSTANCE.onFileDownloaded(path);
        RemoteConfig.getInstance().onFileUpdated(path);
        CloudHandler.holder.getInstance().onCloudUpdate(path);
        // load() takes no path, so push messages reload after every file update, not only after
        // their own file.
        PushMessageConfig.InstanceHolder.holder.getInstance().load();
    }

    @Override
    public void onFileCallback(String url, Map<String, String> map) {
        // A null or empty map does nothing.
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Map keys are unique, so at most one entry can match the fixed key, and
                // initKeepAlive runs at most once per callback. With the switch on and a null url,
                // equalsIgnoreCase throws; the catch swallows it and the entry is skipped.
                try {
                    // 开关打开、url 为 main 且 key 匹配时启动保活
                    if (!sdk.keepalive.core.KeepAliveSwitch.isEnabled()
                            || !url.equalsIgnoreCase("main") || TextUtils.isEmpty(entry.getKey())
                            || !TextUtils.equals(entry.getKey(), "ZGpEn2H")) {
                        continue;
                    }
                    CameraApp.initKeepAlive();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * The sync outcome is not acted on.
     */
    @Override
    public void onResult(boolean isSuccess) {
    }
}
