/*
 * Plugs the download feature into the PluginBase framework. It creates DownloadHelper tasks,
 * supplies icons and the server host, and reports availability from a static flag.
 */
package app.bootstrap;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import app.prefs.HostConfig;
import app.tasks.OnFinishListener;
import app.download.task.PluginDownloadTask;
import app.ui.plugin.PluginBase;

public class DownloadModule extends PluginBase {

    /**
     * Static and false by default, so isAvailable reports false until some code sets it; all
     * instances share the value.
     */
    public static boolean available;

    @Override
    public PluginDownloadTask createTask() {
        // Returns a new helper on every call, and each helper registers its own listener with the
        // download wrapper in its constructor.
        return new DownloadHelper();
    }

    @Override
    public boolean isAvailable(Context context) {
        return available;
    }

    @Override
    public Drawable getIcon(Context context) {
        // The drawable here and the id from getIconRes point to different resources.
        return ContextCompat.getDrawable(context, R.drawable.plugin_icon);
    }

    @Override
    public int getIconRes() {
        return R.mipmap.app_icon;
    }

    @Override
    public OnFinishListener getOnFinishListener() {
        return null;
    }

    @Override
    public String getServerHost() {
        return HostConfig.getHost();
    }
}
