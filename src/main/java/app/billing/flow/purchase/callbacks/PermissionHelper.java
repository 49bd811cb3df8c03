package app.billing.flow.purchase.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.components.core.api.callback.PermissionGrantResults;
import app.reflect.helper.HeadlessPermissionRequester;

/**
 * The picker callbacks' permission handling (one instance, {@link #PERMISSION}): a rationale is
 * shown while the system still offers one; a permission denied for good sends the user to the
 * app's page of the system settings.
 */
public final class PermissionHelper {
    public static final PermissionHelper PERMISSION = new PermissionHelper();

    private PermissionHelper() {
    }

    /** True when the system would explain at least one of the permissions. */
    public static boolean shouldShowRationale(PermissionHelper helper, String[] perms, Fragment fragment) {
        if (perms == null || fragment == null) {
            return false;
        }
        for (String perm : perms) {
            if (fragment.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A permission of the request {@code requestKey} denied without a rationale left (never ask
     * again) opens the settings page; a granted request or one that may be asked again does nothing.
     */
    public static void handlePermissionResult(PermissionHelper helper, String requestKey, Fragment fragment,
            String[] perms, PermissionGrantResults results) {
        if (perms == null || results == null || fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        for (int i = 0; i < perms.length; i++) {
            if (!results.isGranted(i) && !fragment.shouldShowRequestPermissionRationale(perms[i])) {
                HeadlessPermissionRequester.getInstance(activity).openSettings(activity, HeadlessPermissionRequester.REQUEST_CODE);
                return;
            }
        }
    }
}
