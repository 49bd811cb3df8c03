/*
 * Collects per-name frame timings into running means while enabled, creating a MeanCalculator the
 * first time a name appears. Every timing recorded under the name "__container" is also forwarded
 * to each Companion in listeners. Callers switch it on with setEnabled and feed it through update;
 * while it is disabled, update neither records nor notifies.
 */
package app.animation.model;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.airbnb.lottie.utils.MeanCalculator;

public class FrameTimeTracker {
  public boolean enabled = false;
  public final Set<Companion> listeners = new ArraySet<>();
  public final Map<String, MeanCalculator> valueMap = new HashMap<>();

  /**
   * Turns recording of frame times on or off.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void update(String frameName, float ms) {
    if (!enabled) {
      return;
    }
    MeanCalculator frameInfo = valueMap.get(frameName);
    if (frameInfo == null) {
      frameInfo = new MeanCalculator();
      valueMap.put(frameName, frameInfo);
    }
    frameInfo.add(ms);
    if (frameName.equals("__container")) {
      for (Companion handler: listeners) {
        handler.onUpdate(ms);
      }
    }
  }

  public interface Companion {
    void onUpdate(float ms);
  }
}
