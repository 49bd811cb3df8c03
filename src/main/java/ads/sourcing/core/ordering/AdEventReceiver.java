package ads.sourcing.core.ordering;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.lorvaria.mediation.bidding.BiddingPlatform;

import app.cache.data.util.MapUtils;
import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AdEventReceiver {

    @MainThread
    void onReceive(@NonNull Candidates candidates);


    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    class Candidates {

        @Nullable
        public BiddingResult.Loaded top = null;

        @Nullable
        public TreeMap<BiddingResult.Loaded, BiddingPlatform.Reason> reasons = null;

        @Nullable
        public TreeSet<BiddingResult.Loaded> sources = null;

        @Nullable
        public List<BiddingResult.Failed> results = null;

        @NonNull
        public Optional<BiddingResult.Loaded> getTop() {
            return Optional.fromNullable(top);
        }


        public void setTop(@Nullable BiddingResult.Loaded top) {
            this.top = top;
        }

        @NonNull
        public Optional<TreeMap<BiddingResult.Loaded, BiddingPlatform.Reason>> getReasons() {
            return Optional.fromNullable(reasons);
        }

        public void setReasons(@Nullable TreeMap<BiddingResult.Loaded, BiddingPlatform.Reason> reasons) {
            this.reasons = reasons;
        }

        @NonNull
        public Optional<Map.Entry<BiddingResult.Loaded, BiddingPlatform.Reason>> lastReason() {
            if (reasons == null || reasons.isEmpty()) {
                return Optional.absent();
            } else {
                return Optional.of(reasons.lastEntry());
            }
        }

        @NonNull
        public Optional<Map.Entry<BiddingResult.Loaded, BiddingPlatform.Reason>> findReason(@NonNull Predicate<? super Map.Entry<BiddingResult.Loaded, BiddingPlatform.Reason>> predicate) {
            if (reasons == null || reasons.isEmpty()) {
                return Optional.absent();
            } else {
                return Iterables.tryFind(reasons.entrySet(), predicate);
            }
        }

        @NonNull
        public Optional<TreeSet<BiddingResult.Loaded>> getSources() {
            return Optional.fromNullable(sources);
        }

        public void setSources(@Nullable TreeSet<BiddingResult.Loaded> sources) {
            this.sources = sources;
        }

        @NonNull
        public Optional<List<BiddingResult.Failed>> getResults() {
            return Optional.fromNullable(results);
        }

        public void setResults(@Nullable List<BiddingResult.Failed> results) {
            this.results = results;
        }

        @Override
        @NonNull
        public String toString() {
            MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(StringDecoder.decode(""));
            helper.add(StringDecoder.decode(""), top);
            helper.add(StringDecoder.decode(""), MapUtils.mapToString(reasons));
            helper.add(StringDecoder.decode(""), Iterables.toString(getSources().or(new TreeSet())));
            helper.add(StringDecoder.decode(""), Iterables.toString(getResults().or(Collections.<BiddingResult.Failed>emptyList())));
            return helper.toString();
        }
    }
}
