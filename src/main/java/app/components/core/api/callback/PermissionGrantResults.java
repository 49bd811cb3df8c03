package app.components.core.api.callback;

import android.content.pm.PackageManager;

/**
 * The system's answer to a permission request: one grant result per asked permission.
 */
public final class PermissionGrantResults {
    public final int[] grantResults;

    public PermissionGrantResults(int[] grantResults) {
        this.grantResults = grantResults;
    }

    /** True when the permission at {@code index} was granted. */
    public boolean isGranted(int index) {
        return grantResults != null && index < grantResults.length
                && grantResults[index] == PackageManager.PERMISSION_GRANTED;
    }
}
