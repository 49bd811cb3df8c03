package app.common.util.ads.nativead.base;

/**
 * Resolves an ad placement name to the ad unit id and the loading strategy configured for it.
 */
public interface AdPlacementResolver {

    String getAdPid(String adBbId);

    String getAdStrategy(String adBbId);
}
