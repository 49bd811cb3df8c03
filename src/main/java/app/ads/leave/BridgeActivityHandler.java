package app.ads.leave;

import android.Manifest;
import android.app.Activity;

import app.bridge.jsbridge.action.Condition;
import base.reflect.helper.PermissionStatus;
import base.reflect.helper.RuntimePermissionHelper;
import norvenix.PermissionActivity;

/**
 * The H5 page's go-on check: true once the camera permission is granted, else the permission screen
 * is opened (as norvenix.WebShareActivity's check).
 */
public final class BridgeActivityHandler implements Condition {
    public final Activity activity;

    public BridgeActivityHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean check() {
        if (RuntimePermissionHelper.permissions(activity).request(Manifest.permission.CAMERA) == PermissionStatus.GRANTED) {
            return true;
        }
        PermissionActivity.launch(activity, 1, "", true);
        return false;
    }
}
