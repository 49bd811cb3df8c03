package AdBannerAdapter.sms.res;

import com.normetra.cameraorpcts.R;

/** View ids of the contact picker screen. */
public final class AdCloseListener {
    public static final int recycle_view_sms = R.id.recycle_view_sms;
    public static final int btn_send = R.id.btn_send;
    public static final int side_bar = R.id.side_bar;
    public static final int img_back = R.id.img_back;

    private AdCloseListener() {
    }
}
