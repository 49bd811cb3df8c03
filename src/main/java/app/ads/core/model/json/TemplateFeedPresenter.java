package app.ads.core.model.json;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;

import app.common.util.StringDecoder;

public class TemplateFeedPresenter {

    @NonNull
    public final Integer first;

    @NonNull
    public final Integer second;

    @NonNull
    public final Integer third;

    public TemplateFeedPresenter(@NonNull Integer first,
                              @NonNull Integer second,
                              @NonNull Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @NonNull
    @Override
    public String toString() {
        MoreObjects.ToStringHelper builder;
        builder = MoreObjects.toStringHelper(StringDecoder.decode(""));
        builder.add(StringDecoder.decode(""), first);
        builder.add(StringDecoder.decode(""), second);
        builder.add(StringDecoder.decode(""), third);
        return builder.toString();
    }

    @NonNull
    public WeightedPriorityEntry toWeightedPriorityEntry(@NonNull Boolean enabled,
                                   @NonNull Double weight,
                                   @NonNull String label) {
        return new WeightedPriorityEntry(enabled, this.third, weight, label);
    }

}
