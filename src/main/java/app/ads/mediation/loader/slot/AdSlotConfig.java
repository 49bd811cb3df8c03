package app.ads.mediation.loader.slot;

import app.ads.loader.AdConfig;

public class AdSlotConfig extends AdConfig {
  public AdSlotConfig(String adId, String name, String channel, long duration, Long maxAge) {
    super(adId, name, channel, duration, maxAge);
  }
}
