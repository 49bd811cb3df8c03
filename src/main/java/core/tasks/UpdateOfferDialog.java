package core.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.cache.info.AppInfo;
import app.tasks.ContextFilter;

/**
 * A dialog that offers an update: shown for an offer, it tells its filters when it is shown,
 * confirmed, cancelled or dismissed.
 */
public interface UpdateOfferDialog {
    Dialog showCallback(Activity activity, AppInfo info);

    void setShowFilter(ContextFilter<Context> showFilter);

    void setPositiveFilter(ContextFilter<Context> positiveFilter);

    void setCancelFilter(ContextFilter<Context> cancelFilter);

    void setDismissFilter(ContextFilter<Context> dismissFilter);

    /** When the presenter was made (ms). */
    long getCreatedAt();
}
