/*
 * Single-method callback contract that receives a Context together with an AppInfo to act on.
 */
package app.tasks;

import android.content.Context;

import app.cache.info.AppInfo;

public interface AppInfoHandler {
    void handle(Context context, AppInfo appInfo);
}
