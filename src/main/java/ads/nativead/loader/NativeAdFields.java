package ads.nativead.loader;

import ad.mediation.base.AdBaseParameter;

/**
 * The request parameters of a native ad: the common ad parameters, handed to the native ad
 * networks.
 */
public class NativeAdFields extends AdBaseParameter {
    /** How many ads one request asks for, and the refresh, size and margin of the ad view. */
    public int adCount;
    public int adRefresh;
    public int adWidth;
    public int adHeight;
    public int adMargin;
    /** Whether the ad fills the screen (a full-screen draw ad) rather than a sized view. */
    public boolean fullScreen;
}
