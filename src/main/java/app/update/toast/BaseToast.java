/*
 * handle cancels the toast held in the shared static weak reference, builds a new one through
 * createToast, stores it there and shows it, so toasts from all subclasses replace one another. If
 * the old toast has already been garbage-collected, there is nothing to cancel.
 */
package app.update.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

import app.cache.info.AppInfo;
import app.tasks.AppInfoHandler;

public abstract class BaseToast implements AppInfoHandler {
    public static WeakReference<Toast> currentToast = new WeakReference<Toast>(null);

    @Override
    @CallSuper
    public void handle(Context context, AppInfo info) {
        Toast toast = currentToast.get();
        if (toast != null) {
            toast.cancel();
        }
        toast = createToast(context, info);
        currentToast = new WeakReference<>(toast);
        toast.show();
    }

    public abstract Toast createToast(Context context, AppInfo info);
}
