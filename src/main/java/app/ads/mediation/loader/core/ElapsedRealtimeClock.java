package app.ads.mediation.loader.core;

import android.os.SystemClock;

public final class ElapsedRealtimeClock {

  public static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock();

  public final long now() {
    return SystemClock.elapsedRealtime();
  }

  public final long elapsedSince(long ts) {
    long delta = (now() - ts);
    return delta;
  }
}
