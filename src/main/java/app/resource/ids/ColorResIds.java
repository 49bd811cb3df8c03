package app.resource.ids;

import com.normetra.cameraorpcts.R;

/**
 * Colour resources of the check mark view.
 */
public final class ColorResIds {
    public static final int success_stroke_color = R.color.success_stroke_color;
}
