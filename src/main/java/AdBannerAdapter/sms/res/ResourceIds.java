package AdBannerAdapter.sms.res;

import com.normetra.cameraorpcts.R;

/** Styleable resource ids of the contact index bar {@code WaveSideBar}. */
public final class ResourceIds {
    public static final int[] WaveSideBar = R.styleable.WaveSideBar;
    public static final int WaveSideBar_sidebar_lazy_respond = R.styleable.WaveSideBar_sidebar_lazy_respond;
    public static final int WaveSideBar_sidebar_text_color = R.styleable.WaveSideBar_sidebar_text_color;
    public static final int WaveSideBar_sidebar_text_size = R.styleable.WaveSideBar_sidebar_text_size;
    public static final int WaveSideBar_sidebar_max_offset = R.styleable.WaveSideBar_sidebar_max_offset;
    public static final int WaveSideBar_sidebar_position = R.styleable.WaveSideBar_sidebar_position;
    public static final int WaveSideBar_sidebar_text_alignment = R.styleable.WaveSideBar_sidebar_text_alignment;

    private ResourceIds() {
    }
}
