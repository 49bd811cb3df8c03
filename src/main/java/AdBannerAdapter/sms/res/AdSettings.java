package AdBannerAdapter.sms.res;

import com.normetra.cameraorpcts.R;

/** Styleable resource ids of the contact picker's theme ({@code SmsSelectBgStyle}). */
public final class AdSettings {
    public static final int[] SmsSelectBgStyle = R.styleable.SmsSelectBgStyle;
    public static final int SmsSelectBgStyle_sms_main_color = R.styleable.SmsSelectBgStyle_sms_main_color;

    private AdSettings() {
    }
}
