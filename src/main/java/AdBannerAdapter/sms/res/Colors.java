package AdBannerAdapter.sms.res;

import com.normetra.cameraorpcts.R;

/** Colour resource ids of the SMS share screens. */
public final class Colors {
    public static final int invite_float_line_item = R.color.invite_float_line_item;
    public static final int sms_bg_color = R.color.sms_bg_color;

    private Colors() {
    }
}
