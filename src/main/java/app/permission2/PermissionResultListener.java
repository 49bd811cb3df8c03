/*
 * Callback pair that reports which permissions a request granted or denied.
 */
package app.permission2;

public interface PermissionResultListener {
    void onGranted(String[] andPermission);

    void onDenied(String[] deniedPermission);
}
