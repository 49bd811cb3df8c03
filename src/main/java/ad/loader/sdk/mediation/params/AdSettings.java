package ad.loader.sdk.mediation.params;

import ad.mediation.base.AdBaseParameter;

/**
 * Parameters of one request of a slot loader to one ad source.
 */
public class AdSettings extends AdBaseParameter {
}
