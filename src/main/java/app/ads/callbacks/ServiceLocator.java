/*
 * Keeps one static ResultEffectProvider and one StreamSource behind a singleton, so every caller
 * shares them. isRunning and dismissTips only forward to FusionConfig's VIP-tip state.
 */
package app.ads.callbacks;

public final class ServiceLocator {
  /**
   * Static, so it stays null until setEffectProvider runs.
   */
  public static ResultEffectProvider effectProvider;

  public static final ServiceLocator INSTANCE = new ServiceLocator();

  public final void setEffectProvider(ResultEffectProvider provider) {
    effectProvider = provider;
  }

  public static StreamSource streamSource;

  public final boolean isRunning() {
    return FusionConfig.INSTANCE.shouldShowVipTips();
  }

  public final void dismissTips() {
    FusionConfig.INSTANCE.hideVipTips();
  }

  public final ResultEffectProvider getEffectProvider() {
    return effectProvider;
  }

  public final StreamSource getStreamSource() {
    return streamSource;
  }
}
