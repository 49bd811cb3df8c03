package sdk.ads.core.listener;

import ad.callback.AdInnerListener;

/** Event listener of an interstitial ad unit. */
public interface TableSchema extends AdInnerListener {
}
