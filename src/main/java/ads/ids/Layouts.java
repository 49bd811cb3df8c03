package ads.ids;

import com.normetra.cameraorpcts.R;

/**
 * Layout resource ids, one constant per name.
 */
public final class Layouts {
    public static final int layout_bottom_unlock_resource_dialog_cn = R.layout.layout_bottom_unlock_resource_dialog_cn;

    private Layouts() {
    }
}
