package ad.flow.nativead;

import com.normetra.cameraorpcts.R;

/**
 * Color resource ids, one constant per name.
 */
public final class ColorIds {
    public static final int color_666666 = R.color.color_666666;
    public static final int color_ececec = R.color.color_ececec;
    public static final int common_unavailable_text_color = R.color.common_unavailable_text_color;
    public static final int credit_black_40 = R.color.credit_black_40;
    public static final int success_stroke_color = R.color.success_stroke_color;
    public static final int transparent = R.color.transparent;

    public static final int black = R.color.black;
    public static final int colorPrimary = R.color.colorPrimary;


    private ColorIds() {
    }
}
