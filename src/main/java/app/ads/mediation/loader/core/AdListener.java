package app.ads.mediation.loader.core;

import android.os.SystemClock;

public final class AdListener {

  public static final AdListener INSTANCE = new AdListener();

  public final long now() {
    return SystemClock.elapsedRealtime();
  }

  public final long elapsedSince(long ts) {
    long delta = (now() - ts);
    return delta;
  }
}
