/*
 * Shared base for update-offer dialogs: a subclass builds the concrete Dialog, and showCallback
 * wraps it with cancel and show hooks and then displays it. The hooks, and the confirm listener
 * from createPositiveListener, delegate to ContextFilter callbacks that are stored through the
 * setters. Those setters must run before the dialog is shown or clicked, because the getters are
 * used without null checks. Confirm and cancel also notify the coordinator plugin's
 * OnFinishListener when one exists. A static weak reference keeps the last tracked dialog so that
 * a later show can close it when dismissPrevious is set.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import app.cache.info.AppInfo;
import app.tasks.ContextFilter;
import app.tasks.OnFinishListener;
import core.tasks.UpdateOfferDialog;
import app.tasks.handlers.AppUpdateCoordinator;

/**
 * 所有弹窗的抽象基类。
 * <p>
 * 负责通用的展示、取消、确认逻辑，并管理单例弹窗引用。
 */
@SuppressLint("LongLogTag")
public abstract class BaseDialog implements UpdateOfferDialog {

    // 最近记录的弹窗（弱引用）
    public static WeakReference<Dialog> currentDialog = new WeakReference<>(null);

    /**
     * Read in showCallback: when true, a dialog still held in currentDialog and still showing is
     * dismissed before the new one appears.
     */
    public final boolean dismissPrevious;   // 是否取消旧弹窗
    /**
     * When true, showCallback stores the new dialog in currentDialog, so a later presenter with
     * dismissPrevious set can close it.
     */
    public final boolean trackDialog;      // 是否记录为单例弹窗
    /**
     * Set once in the constructor and returned by getCreatedAt; DialogHelper puts it in every show
     * and click report for this presenter.
     */
    public long createdAt;                    // 弹窗对象创建时间（ms）

    /**
     * Runs when the confirm button is pressed, after the plugin's onConfirm has been called.
     */
    public ContextFilter<Context> positiveFilter;
    public ContextFilter<Context> cancelFilter;
    public ContextFilter<Context> showFilter;

    public BaseDialog(boolean dismissPrevious, boolean trackDialog) {
        this.createdAt = System.currentTimeMillis();
        this.dismissPrevious = dismissPrevious;
        this.trackDialog = trackDialog;
    }

    /**
     * 子类实现：构造具体 Dialog。
     */
    public abstract Dialog buildDialog(Activity activity, AppInfo info);



    /**
     * Subclasses attach this to their confirm button. The plugin's finish listener is looked up at
     * click time, not when the listener is built, and then the positive filter runs with the
     * context passed in here.
     */
    public DialogInterface.OnClickListener createPositiveListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OnFinishListener finishListener = AppUpdateCoordinator.getInstance().getPlugin().getOnFinishListener();
                if (finishListener != null) {
                    finishListener.onConfirm();
                }
                getPositiveFilter().call(context);
            }
        };
    }


    /**
     * 通用展示逻辑：
     * 1. 取消上一个弹窗（如需要）；
     * 2. 创建并显示新弹窗。
     */
    @Override
    public final Dialog showCallback(Activity activity, AppInfo info) {
        // The application context, not the activity, is what the cancel and show filters receive.
        Context context = activity.getApplicationContext();
        Dialog dialog = buildDialog(activity, info);

        // 通用 Listener 注册
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OnFinishListener finishListener = AppUpdateCoordinator.getInstance().getPlugin().getOnFinishListener();
                if (finishListener != null) {
                    finishListener.onCancel();
                }

                getCancelFilter().call(context);
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getShowFilter().call(context);
            }
        });

        // A back press cancels the dialog and so reaches the cancel listener above; taps outside
        // the dialog do not close it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // 取消旧窗
        if (dismissPrevious) {
            // The old dialog may already be collected or closed, so only a live, showing one is
            // dismissed. Any exception from dismissing it is ignored so the new dialog still
            // shows.
            Dialog old = currentDialog.get();
            if (old != null && old.isShowing()) {
                try {
                    old.dismiss();
                } catch (Exception ignored) {
                }
            }
        }

        // Tracking happens before show, so currentDialog points at the new dialog even if show
        // throws.
        if (trackDialog) {
            currentDialog = new WeakReference<>(dialog);
        }

        // A failure to show is ignored, and the built dialog is still returned.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }

        return dialog;
    }

    @Override
    public final void setShowFilter(ContextFilter<Context> showFilter) {
        this.showFilter = showFilter;
    }

    public final ContextFilter<Context> getShowFilter() {
        return showFilter;
    }


    @Override
    public final void setPositiveFilter(ContextFilter<Context> positiveFilter) {
        this.positiveFilter = positiveFilter;
    }

    public final ContextFilter<Context> getPositiveFilter() {
        return positiveFilter;
    }

    @Override
    public final void setCancelFilter(ContextFilter<Context> cancelFilter) {
        this.cancelFilter = cancelFilter;
    }

    public final ContextFilter<Context> getCancelFilter() {
        return cancelFilter;
    }

    @Override
    public final void setDismissFilter(ContextFilter<Context> dismissFilter) {
        // 空实现，不保存该回调
    }


    @Override
    public final long getCreatedAt() {
        return createdAt;
    }
}
