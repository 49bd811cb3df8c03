package AdBannerAdapter.sms.res;

import com.normetra.cameraorpcts.R;

/** String resource ids of the SMS share screens. */
public final class AdListener {
    public static final int sms_no_select_contact = R.string.sms_no_select_contact;

    private AdListener() {
    }
}
