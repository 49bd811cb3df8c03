package ad.mediation.core.config;

/**
 * Settings of the ad position a request belongs to, as the request parameters carry them.
 */
public class AdSettings {
}
