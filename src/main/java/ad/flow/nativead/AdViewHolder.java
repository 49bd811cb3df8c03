package ad.flow.nativead;

import com.normetra.cameraorpcts.R;

/**
 * String resource ids of the native ad views, one constant per name.
 */
public final class AdViewHolder {
    public static final int ad_more = R.string.ad_more;
    public static final int preparing = R.string.preparing;
    public static final int saving_background = R.string.saving_background;

    private AdViewHolder() {
    }
}
