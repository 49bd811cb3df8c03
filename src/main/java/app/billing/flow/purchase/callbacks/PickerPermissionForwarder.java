package app.billing.flow.purchase.callbacks;

import androidx.fragment.app.Fragment;

import app.components.core.api.callback.PermissionGrantResults;
import app.components.core.api.callback.PickerPermissionCallbacks;

public final class PickerPermissionForwarder implements PickerPermissionCallbacks {

  public final String requestKey;

  public PickerPermissionForwarder(final String requestKey) {
    this.requestKey = requestKey;
  }

  @Override
  public boolean shouldShowRationale(final Fragment fragment,
      final String[] perms) {
    return PermissionHelper
        .shouldShowRationale(PermissionHelper.PERMISSION, perms, fragment);
  }

  @Override
  public void onPermissionResult(final Fragment fragment,
      String[] perms, final PermissionGrantResults results) {
    PermissionHelper.handlePermissionResult(PermissionHelper.PERMISSION, requestKey, fragment,
        perms, results);
  }
}
