/*
 * Runs runtime permission requests through the shared HeadlessPermissionRequester. Each request
 * configures the requester's permission array and an AbstractTask callback, then calls request().
 * Each outcome is passed to an optional PermissionResultListener and reported through
 * PermissionManager's ReportSink, so the sink must be configured before any request.
 * requestPermission takes a list of groups and, on "never ask again", hands the UI to a
 * caller-supplied PermissionShowCallback. requestGroup takes one group and shows its own confirm
 * dialog. That dialog and showNoPermissionDialog both offer system settings with request code
 * 1100.
 */
package app.permission2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog3.CommonConfirmDialog;
import app.imaging.bitmap.ActivityUtil;
import app.reflect.helper.AbstractTask;
import app.reflect.helper.HeadlessPermissionRequester;

import static perms.check.common.TipChecker.canShowTip;

@SuppressLint("LongLogTag")
public class PermissionRequestHelper {


    /**
     * 没有权限，弹出提示弹窗
     */
    public static CommonConfirmDialog showNoPermissionDialog(final Context context, List<PermissionGroup> noPermissionGroup, final PermissionResultListener listener) {
        String title = context.getResources().getString(R.string.tips);
        String noPermissionGroupStr = "";
        // A null or empty list falls back to the camera and storage subtitles joined by a
        // full-width comma. Otherwise each group's subtitleRes is joined with an ASCII comma, e.g.
        // two groups give "first,second".
        if (noPermissionGroup == null || noPermissionGroup.size() == 0) {
            noPermissionGroupStr = context.getResources().getString(R.string.permission_camera_title_sub) + "，" + context.getResources().getString(R.string.permission_storage_title_sub);
        } else {
            StringBuilder sb = new StringBuilder();
            for (PermissionGroup group : noPermissionGroup) {
                // The separator goes only before the second and later names, so there is never a
                // leading comma.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(context.getString(group.subtitleRes));
            }
            noPermissionGroupStr = sb.toString();
        }

        // String.format substitutes the joined names into the no_permission_tip resource.
        String tip = String.format(context.getResources().getString(R.string.no_permission_tip), noPermissionGroupStr);
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(context, title, tip, new CommonConfirmDialog.ConfirmCallback() {


            @Override
            public void onCancel() {
                // Cancelling reports denial with a null array, so listeners must accept null.
                if (listener != null) {
                    listener.onDenied(null);
                }
            }

            // Confirming reports the settings visit and opens system settings with request code
            // 1100; the listener is not told anything here, as nothing has changed yet: the caller
            // checks again when that request's result comes back.
            @Override
            public void onConfirm() {
                //去设置页面获取权限
                PermissionManager.getReportSink().reportBasic("access_permission_done", "settings");
                HeadlessPermissionRequester.getInstance(context).openSettings(context, 1100);
            }
        });

        // Shown at once and also returned so the caller can dismiss it.
        commonConfirmDialog.show();
        return commonConfirmDialog;
    }


    /**
     * Flattens every group's permissions into one array in list order; duplicates are kept, and a
     * null permissionGroups list throws. The shared HeadlessPermissionRequester instance gets the new
     * permissions and callback before request(), so those must be set first.
     */
    public static void requestPermission(String trigger, final Context context, final List<PermissionGroup> permissionGroups, final PermissionShowCallback showCallback, final PermissionResultListener listener) {
        //收集权限列表
        List<String> permissions = new ArrayList<String>();
        String[] permissions_str = null;
        for (int i = 0; i < permissionGroups.size(); i++) {
            PermissionGroup group = permissionGroups.get(i);
            for (int j = 0; j < group.permissions.length; j++) {
                permissions.add(group.permissions[j]);
            }
        }
        permissions_str = permissions.toArray(new String[permissions.size()]);

        //上报请求权限
        reportRequest(permissions_str, trigger);

        // A final copy so the anonymous callback can capture the trigger.
        final String finalTrigger = trigger;

        HeadlessPermissionRequester request = HeadlessPermissionRequester.getInstance(context);
        request.setPermissions(permissions_str);
        request.setCallback(new AbstractTask() {
            @Override
            public void onGranted(String[] permissions) {
                // The listener hears first, then one accepted event is reported per granted
                // permission.
                if (listener != null) {
                    listener.onGranted(permissions);
                }
                if (permissions != null) {
                    // 有权限  上报
                    for (int i = 0; i < permissions.length; i++) {
                        PermissionManager.getReportSink().reportFull(permissions[i], "permission_action_accepted", finalTrigger, "");
                    }
                }
            }

            @Override
            public void onNeverAsk(String[] permissions) {
                super.onNeverAsk(permissions);
                // When no tip may be shown, the listener is told denied, a short toast appears,
                // and the method returns before the show callback and all reports.
                if (!canShowTip()) {
                    if (listener != null) {
                        listener.onDenied(permissions);
                    }
                    Toast.makeText(context, "请在系统设置中获取相应权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // Only required groups count, and only each group's first permission is
                    // compared. Example: two required groups whose first permissions are both in
                    // the array call onDenied twice, while a required group whose never-ask entry
                    // is only its second permission causes no call.
                    for (int i = 0; i < permissionGroups.size(); i++) {
                        PermissionGroup group = permissionGroups.get(i);
                        if (group.required) {
                            //重要权限组被拒绝时通知监听
                            for (int k = 0; k < permissions.length; k++) {
                                if (permissions[k].equals(group.permissions[0]) /*有相等*/) {
                                    listener.onDenied(permissions);
                                }
                            }
                        }
                    }
                }
                // Runs whether or not the listener was notified above, then reports the dialog
                // event and a no-remind event per permission.
                if (showCallback != null) {
                    showCallback.show(context);
                }
                //上报弹出弹窗
                PermissionManager.getReportSink().reportBasic("access_permission", "settings");
                if (permissions != null) {
                    // 不再提示  上报
                    for (int i = 0; i < permissions.length; i++) {
                        PermissionManager.getReportSink().reportFull(permissions[i], "permission_action_no_remind", finalTrigger, "");
                    }
                }

            }

            @Override
            public void onDenied(String[] permissions) {
                // The listener is notified before the per-permission denied events are reported.
                if (listener != null) {
                    listener.onDenied(permissions);
                }
                if (permissions != null) {
                    // 拒绝权限  上报
                    for (int i = 0; i < permissions.length; i++) {
                        PermissionManager.getReportSink().reportFull(permissions[i], "permission_action_denied", finalTrigger, "");
                    }
                }
            }
        });
        request.request();
    }


    public static void reportRequest(String[] permissions_str, String trigger) {
        // A null array reports nothing; each entry, duplicates included, gets its own request
        // event.
        if (permissions_str != null) {
            for (int i = 0; i < permissions_str.length; i++) {
                PermissionManager.getReportSink().reportFull(permissions_str[i], "permission_action_request", trigger, "");
            }
        }
    }

    /**
     * Same requester flow for one group, passing group.permissions directly.
     */
    public static void requestGroup(String trigger, final Context context, final PermissionGroup group, final PermissionResultListener listener) {
        //上报请求权限
        reportRequest(group.permissions, trigger);

        final String finalTrigger = trigger;
        HeadlessPermissionRequester request = HeadlessPermissionRequester.getInstance(context);
        request.setPermissions(group.permissions);
        request.setCallback(new AbstractTask() {
            @Override
            public void onNeverAsk(String[] permissions) {
                super.onNeverAsk(permissions);
                // The listener hears denial at once for an optional group, when no tip may be
                // shown, or when the activity is already destroyed. A required group with a live
                // activity and tips allowed waits for the dialog instead.
                if (!group.required || !canShowTip() || ActivityUtil.isActivityDestroyed(context)) {
                    if (listener != null) {
                        listener.onDenied(permissions);
                    }
                }

                // Example: a required group, tips allowed, live activity gives no immediate
                // onDenied. Cancel then calls onDenied, while confirm opens settings and leaves
                // the listener silent.
                if (canShowTip()) {
                    String title = context.getResources().getString(R.string.tips);
                    String tip = context.getResources().getString(R.string.permission_reject_no_remind);
                    // Returns before showing the dialog, which also skips every report below; the
                    // listener was already told above.
                    if (ActivityUtil.isActivityDestroyed(context)) {
                        return;
                    }
                    new CommonConfirmDialog(context, title, tip, new CommonConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            PermissionManager.getReportSink().reportBasic("access_permission_done", "settings");
                            HeadlessPermissionRequester.getInstance(context).openSettings(context, 1100);
                        }

                        @Override
                        public void onCancel() {
                            //拒绝
                            if (listener != null && group.required) {
                                listener.onDenied(permissions);
                            }
                        }
                    }).show();
                    // Unlike requestPermission, this path reports denied events here rather than
                    // no-remind ones.
                    PermissionManager.getReportSink().reportBasic("access_permission", "settings");
                    if (permissions != null) {
                        // 拒绝权限  上报
                        for (int i = 0; i < permissions.length; i++) {
                            PermissionManager.getReportSink().reportFull(permissions[i], "permission_action_denied", finalTrigger, "");
                        }
                    }
                }

            }

            @Override
            public void onGranted(String[] permissions) {
                // Unlike requestPermission, grants are passed to the listener without being
                // reported.
                if (listener != null) {
                    listener.onGranted(permissions);
                }
            }

            @Override
            public void onDenied(String[] permissions) {
                if (listener != null) {
                    listener.onDenied(permissions);
                }
                if (permissions != null) {
                    // 拒绝权限  上报
                    for (int i = 0; i < permissions.length; i++) {
                        PermissionManager.getReportSink().reportFull(permissions[i], "permission_action_denied", finalTrigger, "");
                    }
                }
            }
        });

        request.request();
    }

    /**
     * requestPermission calls this with its own context on "never ask again" so the caller can
     * present its own guidance.
     */
    public interface PermissionShowCallback {
        void show(Context context);
    }
}
