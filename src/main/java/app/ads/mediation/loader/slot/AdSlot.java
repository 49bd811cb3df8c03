package app.ads.mediation.loader.slot;

import android.app.Activity;
import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.mediation.loader.AdListener;
import app.ads.sdk.api.container.ContainerAd;
import app.ui.ActivityHolder;
import app.ads.loader.AdLoader;
import app.ads.mediation.loader.core.AdEventReporter;

import app.common.util.StringDecoder;

public abstract class AdSlot<C extends AdSlotConfig>
    extends AdLoader<AdListener, C> implements ContainerAd<C> {
  public AdSlot(C StickerInfo) {
    super(StickerInfo);
  }

  public abstract String getSlotId();

  public final void show(ViewGroup container) {
    AdEventReporter.INSTANCE.i(getSlotId(),
        describe()
            + StringDecoder.decode(""));

    if (AdSwitch.getState(getConfig().getPlacementId())
        == AdSwitch.State.OFF) {
      AdEventReporter.INSTANCE.w(getSlotId(),
          describe()
              + StringDecoder.decode(""),
          null);
      AdListener listener = getListener();
      if (listener != null) {
        listener.onError();
      }
      return;
    } else if (!isReady2()) {
      AdEventReporter.INSTANCE.w(getSlotId(),
          describe()
              + StringDecoder.decode(
                  ""),
          null);
      AdListener listener = getListener();
      if (listener != null) {
        listener.onError();
      }
      return;
    }
    showNow(container);
  }

  public abstract void showNow(ViewGroup container);

  public abstract static class EffectViewHolder<C extends AdSlotConfig>
      extends AdSlot<C> {
    public EffectViewHolder(C StickerInfo) {
      super(StickerInfo);
    }

    @Override
    public final void showNow(ViewGroup container) {
      Activity activity = ActivityHolder.getActivity();
      if (activity == null) {
        AdEventReporter.INSTANCE.w(getSlotId(),
            describe()
                + StringDecoder.decode(""),
            null);
        AdListener listener = getListener();
        if (listener != null) {
          listener.onError();
        }
        return;
      }

      showInActivity(container, activity);
    }

    public abstract void showInActivity(ViewGroup container, Activity activity);
  }
}
