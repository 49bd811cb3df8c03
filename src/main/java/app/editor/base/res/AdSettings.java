package app.editor.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Layout resource ids, one constant per name.
 */
public final class AdSettings {
    public static final int common_title_bar = R.layout.common_title_bar;

    private AdSettings() {
    }
}
