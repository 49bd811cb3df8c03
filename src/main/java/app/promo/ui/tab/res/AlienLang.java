package app.promo.ui.tab.res;

import com.normetra.cameraorpcts.R;

/**
 * Texts of the promotion banners.
 */
public final class AlienLang {

    public static final int home_banner_dec = R.string.home_banner_dec;

    private AlienLang() {
    }
}
