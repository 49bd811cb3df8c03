package ads.bidding.bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ConditionalTransform<T, R> {

    public abstract boolean accepts(@NonNull T ads);

    @NonNull
    public final Optional<R> get(@NonNull T ads) {

        if (this.accepts(ads)) {
            return this.apply(ads);
        }

        return Optional.absent();
    }

    @NonNull
    public abstract Optional<R> apply(@NonNull T ads);

}
