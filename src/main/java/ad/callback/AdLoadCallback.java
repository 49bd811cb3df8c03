package ad.callback;

import app.ads.core.entity.AdFragment;
import app.ads.core.impl.base.Companion;

/**
 * Companion callback whose type parameter is AdFragment.
 */
public interface AdLoadCallback extends Companion<AdFragment> {}
