package ads.sourcing.core.ordering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lorvaria.mediation.bidding.BiddingPlatform;

/**
 * The streams of ad sources that feed one request, kept in the order they are to be served:
 * each new stream is placed by {@link BiddingSorter} against the ones already queued.
 */
public final class BiddingQueue {

    /** An ad source as the queue sees it: its name. */
    public interface AdSource {
        @Nullable
        String getSourceName();
    }

    /** One stream of ads: where it comes from and which source feeds it. */
    public interface BiddingStream {
        @NonNull
        BiddingPlatform.From from();

        @NonNull
        AdSource getAdSource();
    }

    private final List<BiddingStream> streams = new ArrayList<>();

    /** Inserts the stream before the first queued stream that ranks below it. */
    public void add(@NonNull BiddingStream stream) {
        int i = 0;
        while (i < streams.size() && BiddingSorter.sort(streams.get(i), stream)[0] == streams.get(i)) {
            i++;
        }
        streams.add(i, stream);
    }

    @Nullable
    public BiddingStream poll() {
        return streams.isEmpty() ? null : streams.remove(0);
    }

    @NonNull
    public List<BiddingStream> getStreams() {
        return Collections.unmodifiableList(streams);
    }

    public int size() {
        return streams.size();
    }
}
