/*
 * Orders two bidding streams and returns a new two-element array whose first slot holds the stream
 * ranked higher. Two waterfall streams, or two non-waterfall streams, are compared by the source
 * priority parsed from each ad source name. A mixed pair is decided only by comparing the type
 * priorities of the waterfall and bidding-group kinds. Every priority is read from
 * BiddingCloudController on each call, so the order follows whatever values it holds at that
 * moment.
 */
package ads.sourcing.core.ordering;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.lorvaria.mediation.bidding.BiddingCloudController;
import org.lorvaria.mediation.bidding.BiddingPlatform;

/**
 * 用于比较bidding对象
 */
public final class BiddingSorter {

    @NonNull
    @Size(2)
    public static BiddingQueue.BiddingStream[] sort(@NonNull BiddingQueue.BiddingStream a, @NonNull BiddingQueue.BiddingStream b) {

        // Every branch below fills both slots, so the array never comes back with a null entry.
        BiddingQueue.BiddingStream[] result = new BiddingQueue.BiddingStream[2];

        if (a.from() == BiddingPlatform.From.WATERFALL) {
            if (b.from() == BiddingPlatform.From.WATERFALL) {
                // 瀑布流内部排序
                Optional<BiddingCloudController.AdSourcePriority> aPriority = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(a.getAdSource().getSourceName()));
                int aIndex, bIndex;
                // A null name becomes an empty string before parsing, and a name that does not
                // parse gets -1; e.g. priorities 3 and -1 give 3 > -1, so a goes first.
                aIndex = aPriority.isPresent() ? BiddingCloudController.getSourcePriority(aPriority.get()) : -1;
                Optional<BiddingCloudController.AdSourcePriority> bPriority = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(b.getAdSource().getSourceName()));
                bIndex = bPriority.isPresent() ? BiddingCloudController.getSourcePriority(bPriority.get()) : -1;
                // The comparison is strict, so on equal indexes, including both -1, b goes first;
                // swapping the arguments can change the result.
                if (aIndex > bIndex) {
                    result[0] = a;
                    result[1] = b;
                } else {
                    result[0] = b;
                    result[1] = a;
                }
            } else {
                // Only the kinds matter here, not the streams: the waterfall stream a goes first
                // only if the waterfall type priority is strictly greater, and a tie puts b first.
                if (BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_WATERFALL)
                        > BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_BIDDING_GROUP)) {
                    result[0] = a;
                    result[1] = b;
                } else {
                    result[0] = b;
                    result[1] = a;
                }
            }
        } else {
            // Any From value other than WATERFALL reaches this branch and is ranked as a bidding
            // stream.
            if (b.from() == BiddingPlatform.From.WATERFALL) {
                // This mirrors the mixed case above with the roles swapped, and a tie again puts b
                // first, so a tie between kinds favors the second argument rather than either
                // kind.
                if (BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_BIDDING_GROUP)
                        > BiddingCloudController.getTypePriority(BiddingCloudController.TypePriority.PRIORITY_WATERFALL)) {
                    result[0] = a;
                    result[1] = b;
                } else {
                    result[0] = b;
                    result[1] = a;
                }
            } else {
                // 同为bidding比较渠道级别排序
                Optional<BiddingCloudController.AdSourcePriority> aPriority = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(a.getAdSource().getSourceName()));
                // This uses the same rule as the waterfall pair: -1 for an unparsable name, and b
                // first on equal indexes.
                int aIndex, bIndex;
                aIndex = aPriority.isPresent() ? BiddingCloudController.getSourcePriority(aPriority.get()) : -1;
                Optional<BiddingCloudController.AdSourcePriority> bPriority = BiddingCloudController.AdSourcePriority.parse(Strings.nullToEmpty(b.getAdSource().getSourceName()));
                bIndex = bPriority.isPresent() ? BiddingCloudController.getSourcePriority(bPriority.get()) : -1;
                if (aIndex > bIndex) {
                    result[0] = a;
                    result[1] = b;
                } else {
                    result[0] = b;
                    result[1] = a;
                }
            }
        }
        return result;
    }
}
