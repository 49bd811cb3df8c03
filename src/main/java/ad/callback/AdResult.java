package ad.callback;

import app.ads.core.entity.AdResultData;
import app.ads.core.impl.base.Companion;

/**
 * Companion callback whose type parameter is AdResultData.
 */
public interface AdResult extends Companion<AdResultData> {}
