/*
 * Entry point that picks an update-offer presenter for an AppInfo, wraps the caller's confirm and
 * cancel callbacks with statistics reporting, and shows the result. showDialog calls
 * createPresenter, then bindFilters, then showCallback. The filters must be bound before showing
 * because BaseDialog presenters call them without null checks. bindFilters classifies the offer
 * once into a type string and an extra value. Every click and cancel report carries that pair, and
 * every report carries the presenter's creation time, so all reports from one presenter share that
 * time.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import sdk.ads.plugin.loader.InstallPermissionChecker;

import app.cache.info.AppInfo;
import app.download.task.UpdateApkDownloader;
import app.download.task.TaskPrefs;
import app.image.ReportBundles;
import app.image.StatsReporter;
import app.tasks.ContextFilter;
import core.tasks.UpdateOfferDialog;
import app.tasks.handlers.AppUpdateCoordinator;
import app.ui.plugin.PluginBase;

public class DialogHelper {

    /**
     * 外部入口：创建弹窗、绑定回调并显示
     *
     * @param activity       当前Activity
     * @param info           任务信息
     * @param sessionId      上报用的标识
     * @param clickCallback  确认回调
     * @param cancelCallback 取消回调
     * @return 当前创建的 Dialog
     */
    public static Dialog showDialog(Activity activity,
                                    final AppInfo info,
                                    final String sessionId,
                                    final ContextFilter<Context> clickCallback,
                                    final ContextFilter<Context> cancelCallback) {

        // 1. 首选方案
        UpdateOfferDialog presenter = createPresenter(activity, info, true);

        // 2. 组装所有统计 Filter
        bindFilters(presenter, activity, sessionId,
                clickCallback, cancelCallback, info);

        // 3. 显示并返回
        return presenter.showCallback(activity, info);
    }

    /**
     * 根据 AppInfo 的 flag 生成合适的弹窗对象
     *
     * @param primary 是否首选方案（true=createDialog；false=createFallbackDialog）
     */
    public static UpdateOfferDialog createPresenter(Activity ctx,
                                                        AppInfo info,
                                                        boolean primary) {

        // 标志位命中时使用简单确认弹窗
        if (info.hasFlag512()) {
            // Example: primary=true gives ConfirmDialog(false, true), which leaves any previous
            // dialog open. The fallback path, primary=false, gives ConfirmDialog(true, true),
            // which closes it first. Both are tracked.
            return new ConfirmDialog(!primary, true);
        }

        // Either plugin factory may return null; that case falls back to ImageLoadDialog with the
        // same dismiss rule.
        PluginBase manager = AppUpdateCoordinator.getInstance().getPlugin();
        UpdateOfferDialog dialog = primary
                ? manager.createDialog(ctx, info)
                : manager.createFallbackDialog(ctx, info);

        return dialog != null ? dialog : new ImageLoadDialog(!primary, true);
    }

    /**
     * 把统计+业务回调组装进弹窗
     */
    public static void bindFilters(final UpdateOfferDialog presenter,
                                   final Context context,
                                   final String sessionId,
                                   final ContextFilter<Context> clickCallback,
                                   final ContextFilter<Context> cancelCallback,
                                   final AppInfo info) {

        // Read once here so that the click, cancel and show reports all carry the same creation
        // time.
        final long createdAt = presenter.getCreatedAt();
        // May be null; the install and unknown branches then report the URL instead of a local
        // path.
        final File file = UpdateApkDownloader.getService(context).getFile(info.fileName);
        final String extra;
        final String type;

        // 决定弹窗类型、extra 字段
        if (info.isGp()) {
            // The checks run in this order, so an info that matches several of them, for example
            // both isGp and isInstallable, is reported under the first match, here gp.
            type = "gp";
            extra = info.url;
        } else if (info.isWebView()) {
            type = "webview";
            extra = info.url;
        } else if (info.isDeepLink()) {
            type = "dp";
            extra = info.url;
        } else if (info.hasFlag1() || info.isInstallable()) {
            // Whether the type is install or non_install is decided once, at bind time, not when
            // the button is clicked.
            type = InstallPermissionChecker.isInstalled(context) ? "install" : "non_install";
            extra = file == null ? info.url : file.getAbsolutePath();
        } else {
            type = "unknown";
            extra = file == null ? info.url : file.getAbsolutePath();
        }

        /* ===== 下面四个 Filter 的职责 ===== */
        // 1. 确认按钮：写入任务状态 -> 业务回调 -> 上报点击
        ContextFilter<Context> positive = new ContextFilter<Context>() {
            @Override
            public boolean call(Context ctx) {
                return filter(ctx);
            }

            // The status is saved before the business callback runs, so it is stored even if the
            // callback returns false. The callback's boolean becomes 1 or 0 in the report and is
            // returned unchanged: true reports 1 and returns true.
            public boolean filter(Context ctx) {
                // 更新任务状态
                TaskPrefs.saveStatus(ctx, info.fileName, info.status);

                int result = clickCallback.call(ctx) ? 1 : 0;


                // The install state is read at click time through ctx, unlike type, which was
                // fixed when the filters were bound.
                StatsReporter.report(67305333,
                        ReportBundles.buildClickReport(createdAt, sessionId, type,
                                "dialog", "install", result,
                                extra, info.rank, info.fileName,
                                info.getInstallState(ctx)), true);
                return result != 0;
            }
        };

        // 2. Cancel 按钮
        ContextFilter<Context> dismiss = new ContextFilter<Context>() {
            @Override
            public boolean call(Context ctx) {
                return filter(ctx);
            }

            // Builds the same report as cancelFilter, with action cancel. A BaseDialog presenter
            // discards it in setDismissFilter, so with those presenters it never runs.
            public boolean filter(Context ctx) {

                int result = cancelCallback.call(ctx) ? 1 : 0;

                StatsReporter.report(67305333,
                        ReportBundles.buildClickReport(createdAt, sessionId, type,
                                "dialog", "cancel", result,
                                extra, info.rank, info.fileName,
                                info.getInstallState(ctx)), true);
                return result != 0;
            }
        };


        // 3. CancelListener 与 dismiss 同逻辑
        ContextFilter<Context> cancelFilter = new ContextFilter<Context>() {
            @Override
            public boolean call(Context ctx) {
                return filter(ctx);
            }

            // Runs from the presenter's cancel listener, such as on a back press, and reports
            // action cancel with the callback's result as 1 or 0.
            public boolean filter(Context ctx) {

                int result = cancelCallback.call(ctx) ? 1 : 0;

                StatsReporter.report(67305333,
                        ReportBundles.buildClickReport(createdAt, sessionId, type,
                                "dialog", "cancel", result,
                                extra, info.rank, info.fileName,
                                info.getInstallState(ctx)), true);
                return result != 0;
            }
        };

        // 4. Show 展示时
        ContextFilter<Context> show = new ContextFilter<Context>() {
            @Override
            public boolean call(Context ctx) {
                return filter(ctx);
            }

            // Show is always reported as a success and carries only the creation time, the session
            // and the source name, without type or extra.
            public boolean filter(Context ctx) {
                StatsReporter.report(67305333,
                        ReportBundles.buildShowReport(createdAt, sessionId, "dialog"), true);
                return true;
            }
        };

        // 把 Filter 交给弹窗对象
        presenter.setPositiveFilter(positive);
        // Both cancel and dismiss filters are handed over; which of them runs depends on how the
        // presenter handles each setter.
        presenter.setCancelFilter(cancelFilter);
        presenter.setDismissFilter(dismiss);
        presenter.setShowFilter(show);
    }
}
