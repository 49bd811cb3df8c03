/*
 * Contract for a feed presenter. It builds a Dialog for an Activity and an AppInfo, exposes a long
 * interval, and hides, loads, refreshes or shows the feed, each time given a ContextFilter over
 * Context.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.cache.info.AppInfo;

public interface TemplateFeedPresenter {
    Dialog createDialog(Activity activity, AppInfo appInfo);

    long getInterval();

    void hideFeed(ContextFilter<Context> contextFilter);

    void loadFeed(ContextFilter<Context> contextFilter);

    void refreshFeed(ContextFilter<Context> contextFilter);

    void showFeed(ContextFilter<Context> contextFilter);
}
