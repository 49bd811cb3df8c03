package app.base.context;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bramerel.edit.free.CameraApp;

/**
 * The application and the distribution channel it was built for.
 */
public final class AppContextHolder {
    /** Name of the manifest meta-data that holds the channel id. */
    public static final String CHANNEL_META_DATA = "CHANNEL";

    private AppContextHolder() {
    }

    public static Application getApplication() {
        return CameraApp.getGlobalContext();
    }

    /**
     * Channel id from the manifest meta-data, empty when the build names none.
     */
    public static String getChannelId() {
        Application application = getApplication();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get(CHANNEL_META_DATA);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
