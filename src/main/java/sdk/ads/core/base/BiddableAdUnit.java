package sdk.ads.core.base;

import ads.sourcing.core.ordering.BiddingCandidate;

/**
 * What the mediation asks of every loaded ad unit: it takes part in price ordering.
 */
public interface BiddableAdUnit extends BiddingCandidate {
}
