package app.components.core.api.callback;

import androidx.fragment.app.Fragment;

/**
 * The media picker's permission hooks: whether to explain the asked permissions first, and the
 * answer the system gave for them.
 */
public interface PickerPermissionCallbacks {
    boolean shouldShowRationale(Fragment fragment, String[] perms);

    void onPermissionResult(Fragment fragment, String[] perms, PermissionGrantResults results);
}
