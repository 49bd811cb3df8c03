package app.ads.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

/**
 * The filter values an ad request carries, written into the request's report
 * (AdRequestExtras.putFilterValues); absent when the request has none.
 */
public final class FilterOption {
    @Nullable
    public final String values;

    public FilterOption(@Nullable String values) {
        this.values = values;
    }

    @NonNull
    public Optional<String> getValues() {
        return Optional.fromNullable(values);
    }
}
