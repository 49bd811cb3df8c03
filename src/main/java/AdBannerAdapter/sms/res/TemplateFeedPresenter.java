package AdBannerAdapter.sms.res;

import com.normetra.cameraorpcts.R;

/** Layout resource ids of the SMS share screens. */
public final class TemplateFeedPresenter {
    public static final int aty_sms_select_contact = R.layout.aty_sms_select_contact;

    private TemplateFeedPresenter() {
    }
}
