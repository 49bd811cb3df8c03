package app.ads.mediation.loader.slot;

import app.ads.loader.AdConfig;

public class AppContextHolder extends AdConfig {
  public AppContextHolder(String adId, String name, String channel, long duration, Long maxAge) {
    super(adId, name, channel, duration, maxAge);
  }
}
