package ads.nativead.loader;

import ad.mediation.base.AdBaseParameter;

/**
 * The request parameters of a native ad: the common ad parameters, handed to the native ad
 * networks.
 */
public class NativeAdFields extends AdBaseParameter {
}
