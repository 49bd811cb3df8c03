/*
 * Builds the image variant of the update dialog. It creates an UpdateDialog with a title, content
 * and a confirm button, sets a placeholder icon from the plugin, and loads an icon asynchronously
 * when the plugin has an image loader. The built dialog is published in the static
 * currentUpdateDialog so that the static handler can update its progress or dismiss it through
 * messages. An activity lifecycle callback clears that reference, if it still points at this
 * dialog, when the building activity is destroyed. Image load success and failure are each
 * reported with the presenter's creation time.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.tasks.AbstractImageLoader;
import app.cache.info.AppInfo;
import app.image.ReportBundles;
import app.image.StatsReporter;
import app.tasks.handlers.AppUpdateCoordinator;

/**
 * 带图片的弹窗
 * 图片异步加载
 */
@SuppressLint("LongLogTag")
public class ImageLoadDialog extends BaseDialog {

    public ImageLoadDialog(boolean dismissPrevious, boolean trackDialog) {
        super(dismissPrevious, trackDialog);
    }

    @Override
    public Dialog buildDialog(final Activity activity, final AppInfo info) {

        // The application context goes to the confirm listener and to the icon lookup; the
        // activity itself is used for the dialog and for the image loader.
        Context context = activity.getApplicationContext();

        final UpdateDialog dialog = new UpdateDialog(activity);

        dialog.setDialogTitle(info.title);
        dialog.setContent(info.description);

        dialog.setPositiveButton(info.label, true, createPositiveListener(context));

        // Captured now so the load callback below can set the bitmap without going back through
        // the dialog.
        final ImageView imageView = dialog.getImageView();

        // Static, so the handler below always acts on the most recently built image dialog, even
        // from a fallback presenter, until that dialog's activity is destroyed.
        this.currentUpdateDialog = dialog;
        // One callback is registered per build, and it unregisters itself only when the owning
        // activity is destroyed; the destruction of any other activity leaves it registered.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    // A newer build may already have replaced the static reference, so only a
                    // reference that still points at this dialog is cleared.
                    if (currentUpdateDialog == dialog) {
                        currentUpdateDialog = null;
                    }
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });

        // 预占位图，获取不到则跳过
        Drawable drawable = AppUpdateCoordinator.getInstance().getPlugin().getIcon(context);
        if (drawable != null) {
            dialog.setImage(drawable);
        }

        // Without a loader, only the placeholder is shown, and only if getIcon returned one.
        AbstractImageLoader imageLoader = AppUpdateCoordinator.getInstance().getPlugin().getAlbum();
        if (imageLoader != null) {

            imageLoader.load(activity, info.iconUrl, new AbstractImageLoader.Companion() {
                @Override
                public void onLoaded(final Bitmap bitmap) {

                    // runOnUiThread makes the view updates and the success report run on the main
                    // thread, whatever thread calls onLoaded.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            StatsReporter.report(67305333, ReportBundles.buildImageLoadReport(getCreatedAt(), info.iconUrl, 1), true);
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);

                        }

                    });

                }


                @Override
                public void onFailed(String reason) {
                    // A failure is reported with 0 on the calling thread, and the placeholder, if
                    // one was set, stays.
                    StatsReporter.report(67305333, ReportBundles.buildImageLoadReport(getCreatedAt(), info.iconUrl, 0), true);
                }
            });
        }

        // Marked after the asynchronous load has started, before showCallback shows the dialog.
        info.markShown();                   // 标记已展示
        return dialog;
    }


    /**
     * Written by every buildDialog and cleared by the lifecycle callback; it is null before the
     * first build and after the owning activity is destroyed.
     */
    public static UpdateDialog currentUpdateDialog;

    public static UpdateDialog getCurrentDialog() {
        return currentUpdateDialog;
    }


    /**
     * Messages act on whatever currentUpdateDialog holds when they are handled; if it holds
     * nothing, they are dropped.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 666：更新进度
            if (msg.what == 666) {
                if (getCurrentDialog() != null) {
                    // Progress is read from the message's Bundle under the key num; if the key is
                    // missing, getInt yields 0.
                    getCurrentDialog().updateProgress(msg.getData().getInt("num"));
                }
            }

            // 250：关闭弹窗
            if (msg.what == 250) {
                if (getCurrentDialog() != null) {
                    getCurrentDialog().dismiss();
                }
            }
        }
    };
}
