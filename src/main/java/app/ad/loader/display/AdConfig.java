package app.ad.loader.display;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public class AdConfig extends app.ads.loader.AdConfig {

  public AdConfig(String id, String defaultSwitch,
      String className, long timeout,
      Long basePrice) {

    super(id, defaultSwitch, className, timeout, basePrice);

    Preconditions2.checkNotNullParameter(id, StringDecoder.decode(""));
    Preconditions2.checkNotNullParameter(defaultSwitch, StringDecoder.decode(""));
    Preconditions2.checkNotNullParameter(className,
        StringDecoder.decode(""));
  }
}
