package app.resource.lib.widget;

import com.normetra.cameraorpcts.R;

/**
 * Layout resource ids, one constant per name.
 */
public final class AdSettings {
    public static final int toolbar = R.layout.toolbar;

    private AdSettings() {
    }
}
