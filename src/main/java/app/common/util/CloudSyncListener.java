package app.common.util;

import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.util.Map;

import app.feature.core.module.cloud.CloudHandler;
import app.prefs.RemoteConfig;
import app.common.util.helper.feature.toggle.FeatureSwitch;
import app.common.util.helper.state.StatusRegistry;
import app.common.util.helper.state.CloudOptions;
import app.common.util.tools.CloudFlags;
import app.common.util.tools.LocalConfig;

public class CloudSyncListener implements sdk.cloud.core.CloudFileManager.FileListener, sdk.cloud.core.CloudFileManager.ResultListener, sdk.config.api.ConfigListener {

    @Override
    public void onCloudFileUpdated(String path) {
        // The flag check and every refresh below run for each non-null path, not only for the
        // marker path.
        if (path == null) return;

        // When the path holds the marker, the feature switch is set to the opposite of
        // CloudFlags.isEnabled().
        if (path.contains(CloudFlags.getMarker())) {
            if (CloudFlags.isEnabled()) {
                FeatureSwitch.setEnabled(false);
            } else {
                FeatureSwitch.setEnabled(true);
            }
        }

        // 分发更新
        LocalConfig.instance.refresh(path);
        app.common.util.helper.remote.ConfigUrlStore.getInstance().updateConfigUrl(path);
        sdk.store.core.settings.SettingsCache.refresh(path);
        CloudOptions.instance.updateFromCloud(path);
        StatusRegistry.instance.updateStatus(path);
        RemoteConfig.holder.getInstance().applyCloud(path);
        CloudHandler.holder.getInstance().onCloudUpdate(path);
        app.common.util.helper.resource.ResourceManager.holder.getInstance().reload();
    }

    @Override
    public void onFileCallback(String url, Map<String, String> map) {
        // Each entry is checked on its own. An exception from one entry, including a null url, is
        // swallowed so the loop goes on.
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    // 开关打开、url 为 main 且 key 匹配时启动保活
                    if (!sdk.keepalive.core.KeepAliveSwitch.isEnabled()
                            || !url.equalsIgnoreCase("main") || TextUtils.isEmpty(entry.getKey())
                            || !TextUtils.equals(entry.getKey(), "ZGpEn2H")) {
                        continue;
                    }
                    // Runs once per entry that passes all checks.
                    CameraApp.initKeepAlive();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * The result is ignored.
     */
    @Override
    public void onResult(boolean isSuccess) {
    }
}
