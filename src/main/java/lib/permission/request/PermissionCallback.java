package lib.permission.request;

import java.util.List;

/**
 * Outcome of a permission request: the granted ones (and whether that is all that were asked
 * for) and the denied ones (and whether the user asked not to be asked again).
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
