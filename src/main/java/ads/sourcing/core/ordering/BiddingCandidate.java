/*
 * Describes an item that may join bidding: whether it supports bidding, and its bidding eCPM as a
 * non-null Optional.
 */
package ads.sourcing.core.ordering;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BiddingCandidate {

    boolean isBiddingSupported();

    @NonNull
    Optional<Integer> getBiddingECPM();
}
