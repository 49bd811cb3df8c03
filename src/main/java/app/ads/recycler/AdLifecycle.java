package app.ads.recycler;

import java.util.Map;

import app.common.core.sdk.ads.model.NativeAd;

/** The ads an ad adapter currently places in its list, keyed by list position. */
public interface AdLifecycle {
    Map<Integer, NativeAd> getAdItems();
}
