package app.ui.notch;

import com.normetra.cameraorpcts.R;

/**
 * Layout resources of the list footer.
 */
public final class LayoutIds {
    public static final int loading_footer = R.layout.loading_footer;
}
