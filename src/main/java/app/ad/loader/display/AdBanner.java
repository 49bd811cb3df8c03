package app.ad.loader.display;

import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.loader.AdLoader;

import app.common.util.StringDecoder;

import app.ads.mediation.loader.core.AdEventReporter;

import app.core.util.Preconditions2;

/**
 * 带有 UI 展现类型的广告抽象封装。
 */
public abstract class AdBanner<C extends AdConfig> extends AdLoader<AdDisplayCallback, C> {
  public AdBanner(C config) {
    super(config);
    Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
  }

  /**
   * 获取广告类型。用于数据上报。
   */
  public abstract String getAdType();

  /**
   * 将广告展现在 container 上
   */
  public abstract void renderInto(ViewGroup container);

  /**
   * 展现广告；开关关闭或尚未就绪时上报并回调 listener#onAdShowFailed
   */
  public final void show(ViewGroup container) {
    Preconditions2.checkNotNullParameter(container, StringDecoder.decode(""));
    AdEventReporter.INSTANCE.report(getAdType(),
        describe() + StringDecoder.decode(""));
    if (AdSwitch.getState(((AdConfig) getConfig()).getAdUnit()) == AdSwitch.State.OFF) {
      AdEventReporter.report$default(AdEventReporter.INSTANCE,
          getAdType(), describe() + StringDecoder.decode(""),
          null, 4, null
      );
      AdDisplayCallback listener = getListener();
      if (listener != null) {
        listener.onAdShowFailed();
      }
    } else {
      if (isReady2()) {
        renderInto(container);
      } else {
        AdEventReporter.report$default(AdEventReporter.INSTANCE, getAdType(), describe() + StringDecoder.decode(""), null, 4, null);
        AdDisplayCallback listener = getListener();
        if (listener != null) {
          listener.onAdShowFailed();
        }
      }
    }
  }
}
