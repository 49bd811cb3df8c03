package app.config.strategy;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import app.store.sync.prefs.UnregisteredConfig;

import app.common.util.StringDecoder;

import sdk.ads.core.ad.listener.AdStrategy;

/**
 * 策略配置
 *
 */
@SuppressLint("LongLogTag")
public class AdStrategyConfig extends UnregisteredConfig {

  static {
    // results are not kept
    StringDecoder.decode("");
    StringDecoder.decode("");
  }

  public static final String ENABLED_KEY = StringDecoder.decode("");

  static {
    // result is not kept
    StringDecoder.decode("");
  }

  public static final String DELAY_KEY = StringDecoder.decode("");
  public static final String INTERVAL_KEY = StringDecoder.decode("");
  public static final String CONFIG_TYPE_KEY = StringDecoder.decode("");
  public static final String TIMEOUT_KEY = StringDecoder.decode("");
  public static final String RATE_KEY = StringDecoder.decode("");

  public static AdStrategyConfig instance;

  public static AdStrategyConfig getInstance(Context context) {
    if (instance != null) {
      return instance;
    }
    synchronized (AdStrategyConfig.class) {
      if (instance == null) {
        instance = new AdStrategyConfig(context.getApplicationContext());
      }
    }
    return instance;
  }


  public AdStrategyConfig(Context context) {
    super(context, StringDecoder.decode(""));
  }

  public boolean isEnabled() {
    return getInt(ENABLED_KEY, 1) == 1;
  }

  public double getRate() {
    float rate = getFloat(RATE_KEY, 0.1f);
    return rate >= 0 && rate <= 1 ? rate : 0.1f;
  }

  public long getIntervalMillis() {
    long delay = getLong(INTERVAL_KEY, 0);
    return (delay >= 0 ? delay : 0) * 1000;
  }

  public long getTimeoutMillis() {
    long delay = getLong(TIMEOUT_KEY, 3 * 1000);
    return delay >= 0 ? delay : 3 * 1000;
  }

  @NonNull
  public AdStrategy getAdStrategy() {
    int value = getInt(CONFIG_TYPE_KEY, AdStrategy.DEFAULT.getValue());
    AdStrategy configType = AdStrategy.DEFAULT;
    for (AdStrategy ad : AdStrategy.values()) {
      if (ad.getValue() == value) {
        configType = ad;
        break;
      }
    }
    return configType;
  }

  public static final String TTL_KEY = "default_ttl";

  /**
   * How long a config record stays usable after it expires, for records that name no ttl of
   * their own: the setting in seconds, 30 minutes when unset or negative.
   */
  public long getDefaultTtl() {
    long ttl = getLong(TTL_KEY, 30 * 60);
    return (ttl >= 0 ? ttl : 30 * 60) * 1000;
  }

  /**
   * Whether the request strategy is on for the ad source of this tag (the setting under the tag
   * and key); off unless set.
   */
  public boolean isEnabled(String sourceTag, String key) {
    return getInt(sourceTag + key, 0) == 1;
  }

  public long getDelayMillis() {
    return getLong(DELAY_KEY, 5000);
  }

  public static long getDefaultDelayMillis() {
    return 2000;
  }

}
