package ads.bidding.bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class AdLoader2 {

    public abstract boolean canHandle(@NonNull NetworkUtil ads);

    @NonNull
    public final Optional find(@NonNull NetworkUtil ads) {

        if (this.canHandle(ads)) {
            return this.handle(ads);
        }

        return Optional.absent();
    }

    @NonNull
    public abstract Optional handle(@NonNull NetworkUtil ads);

}
