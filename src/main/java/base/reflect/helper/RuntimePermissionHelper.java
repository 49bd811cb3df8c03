package base.reflect.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission helper: asks whether a permission is held and asks the system for missing
 * ones.
 */
public class RuntimePermissionHelper {
    public final Context context;

    public RuntimePermissionHelper(Context context) {
        this.context = context;
    }

    public static RuntimePermissionHelper permissions(Context context) {
        return new RuntimePermissionHelper(context);
    }

    public PermissionStatus request(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
