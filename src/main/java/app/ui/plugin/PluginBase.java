package app.ui.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.cache.info.AppInfo;
import app.download.task.PluginDownloadTask;
import app.image.ImageLoader;
import app.tasks.AbstractImageLoader;
import app.tasks.OnFinishListener;
import core.tasks.UpdateOfferDialog;

/**
 * What the app hands the update plugin: its download task, server, icon, image loader and the
 * policy that may keep a toast from showing (by default nothing is blocked).
 */
public abstract class PluginBase {
    private AbstractImageLoader album;

    public abstract PluginDownloadTask createTask();

    public abstract boolean isAvailable(Context context);

    public abstract Drawable getIcon(Context context);

    public abstract int getIconRes();

    public abstract OnFinishListener getOnFinishListener();

    /** Base url of the update server. */
    public abstract String getServerHost();

    /** Loads the offers' pictures. */
    public synchronized AbstractImageLoader getAlbum() {
        if (album == null) {
            album = new ImageLoader();
        }
        return album;
    }

    /** Whether the app launches the offered app itself. */
    public boolean onPreLaunch(Context context, AppInfo appInfo) {
        return false;
    }

    public boolean isDownloadBlocked(Context context, AppInfo appInfo) {
        return false;
    }

    public boolean isManualCheckBlocked(Context context, AppInfo appInfo) {
        return false;
    }

    public boolean isInstallBlocked(Context context, AppInfo appInfo) {
        return false;
    }

    public boolean isSjBlocked(Context context) {
        return false;
    }

    /** The app's own update dialog; null leaves it to the built-in image dialog. */
    public UpdateOfferDialog createDialog(Activity activity, AppInfo appInfo) {
        return null;
    }

    /** The dialog shown in place of one that could not be shown; null: the built-in one. */
    public UpdateOfferDialog createFallbackDialog(Activity activity, AppInfo appInfo) {
        return null;
    }

    /** Whether an apk download shows its progress in the update dialog. */
    public boolean isEnabled() {
        return true;
    }

    /** Whether the app may install without asking the user (a system installer); no by default. */
    public boolean isAllowed(Context context) {
        return false;
    }
}
