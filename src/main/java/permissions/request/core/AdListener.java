package permissions.request.core;

import com.normetra.cameraorpcts.R;

/**
 * String resources under the names the permission request uses.
 */
public final class AdListener {
    public static final int permission_fail = R.string.permission_fail;

    private AdListener() {
    }
}
