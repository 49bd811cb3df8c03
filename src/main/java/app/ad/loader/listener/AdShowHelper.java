package app.ad.loader.listener;

import android.app.Activity;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.mediation.loader.AdListener;
import app.ads.loader.AdLoader;

import app.ads.mediation.loader.core.AdEventReporter;

import app.ui.ActivityHolder;
import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

/**
 * 用于展示广告类型的和监听器的抽象封装
 */
public abstract class AdShowHelper extends AdLoader<AdListener, AdSpec> {

  public AdShowHelper(AdSpec config) {
    super(config);
    Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
  }

  /**
   * show 的默认参数桥接方法；mask 第 1 位置位时以 null 代替 callback
   */
  public static void show$default(AdShowHelper helper, AdResultCallback callback, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException(StringDecoder.decode(""));
    }
    helper.show((mask & 1) != 0 ? null : callback);
  }

  /**
   * doShow 的默认参数桥接方法；mask 第 1 位置位时以 null 代替 callback
   */
  public static void doShow$default(AdShowHelper helper, AdResultCallback callback, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException(StringDecoder.decode(""));
    }
    helper.doShow((mask & 1) != 0 ? null : callback);
  }

  /**
   * 获取广告类型。用于数据上报。
   */
  public abstract String getAdType();

  /**
   * 实现显示的具体操作。
   */
  public abstract void doShow(AdResultCallback holder);

  /**
   * 展现广告；开关关闭或尚未就绪时上报并回调 listener#onError
   */
  public final void show(AdResultCallback callback) {
    AdEventReporter.INSTANCE.report(getAdType(),
        describe() + StringDecoder.decode(""));
    if (AdSwitch.getState(getAdUnit()) == AdSwitch.State.OFF) {
      AdEventReporter.report$default(AdEventReporter.INSTANCE,
          getAdType(), describe() + StringDecoder.decode(""),
          null, 4, null
      );
      AdListener listener = getListener();
      if (listener != null) {
        listener.onError();
      }
    } else {
      if (isReady2()) {
        doShow(callback);
      } else {
        AdEventReporter.report$default(AdEventReporter.INSTANCE, getAdType(), describe() + StringDecoder.decode(""), null, 4, null);
        AdListener listener = getListener();
        if (listener != null) {
          listener.onError();
        }
      }
    }
  }

  public static abstract class ActivityAdShower extends AdShowHelper {
    public ActivityAdShower(AdSpec config) {
      super(config);
      Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
    }

    /**
     * showInActivity 的默认参数桥接方法；mask 第 2 位置位时以 null 代替 callback
     */
    public static void showInActivity$default(ActivityAdShower shower, Activity activity,
        AdResultCallback callback, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
      }
      shower.showInActivity(activity, (mask & 2) != 0 ? null : callback);
    }

    public abstract void showInActivity(Activity activity, AdResultCallback holder);

    /**
     * 实现显示的具体操作。
     */
    @Override
    public final void doShow(AdResultCallback holder) {
      Activity activity = ActivityHolder.getActivity();
      if (activity == null) {
        AdEventReporter.report$default(AdEventReporter.INSTANCE,
            getAdType(), describe() + StringDecoder.decode(""),
            null, 4, null
        );
        AdListener listener = getListener();
        if (listener != null) {
          listener.onError();
        }
      } else {
        showInActivity(activity, holder);
      }
    }
  }
}
