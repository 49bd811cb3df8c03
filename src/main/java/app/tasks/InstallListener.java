package app.tasks;

import app.cache.info.AppInfo;

/**
 * Told the app an update check or an install step found.
 */
public interface InstallListener {
    void accept(AppInfo appInfo);
}
