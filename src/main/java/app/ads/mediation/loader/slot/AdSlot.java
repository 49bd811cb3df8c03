package app.ads.mediation.loader.slot;

import android.app.Activity;
import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.mediation.loader.AdApiListener;
import app.ads.loader.AdLoader;
import app.ads.mediation.loader.core.AdEventReporter;

import app.common.util.StringDecoder;

public abstract class AdSlot<C extends AppContextHolder>
    extends AdLoader<AdApiListener, C> {
  public AdSlot(C StickerInfo) {
    super(StickerInfo);
  }

  public abstract String getSlotId();

  public final void show(ViewGroup container) {
    AdEventReporter.INSTANCE.i(getSlotId(),
        getLogPrefix()
            + StringDecoder.decode(""));

    if (AdSwitch.getState(getConfig().getPlacementId())
        == AdSwitch.State.OFF) {
      AdEventReporter.INSTANCE.w(getSlotId(),
          getLogPrefix()
              + StringDecoder.decode(""),
          null);
      AdApiListener listener = getListener();
      if (listener != null) {
        listener.onAdNotShown();
      }
      return;
    } else if (!isReady()) {
      AdEventReporter.INSTANCE.w(getSlotId(),
          getLogPrefix()
              + StringDecoder.decode(
                  ""),
          null);
      AdApiListener listener = getListener();
      if (listener != null) {
        listener.onAdNotShown();
      }
      return;
    }
    showNow(container);
  }

  public abstract void showNow(ViewGroup container);

  public abstract static class EffectViewHolder<C extends AppContextHolder>
      extends AdSlot<C> {
    public EffectViewHolder(C StickerInfo) {
      super(StickerInfo);
    }

    @Override
    public final void showNow(ViewGroup container) {
      Activity activity = app2.lifecycle.activity.tracker.ActivityTracker
          .getCurrentActivity();
      if (activity == null) {
        AdEventReporter.INSTANCE.w(getSlotId(),
            getLogPrefix()
                + StringDecoder.decode(""),
            null);
        AdApiListener listener = getListener();
        if (listener != null) {
          listener.onAdNotShown();
        }
        return;
      }

      showInActivity(container, activity);
    }

    public abstract void showInActivity(ViewGroup container, Activity activity);
  }
}
