/*
 * Collects network classes and later turns them into fresh instances. register adds each class to
 * a hash set, so a class registered twice counts once. instantiate then maps every class to a
 * Result that holds either a new instance from its no-argument constructor or the Throwable thrown
 * while creating it.
 */
package app.ads.core.callback;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.cache.data.util.CollectionUtils;

public final class NetworkRegistry {

    @Nullable
    public Set<Class<? extends BaseCustomNetWork<?, ?>>> classes;

    @NonNull
    public static NetworkRegistry create() {
        return new NetworkRegistry();
    }

    @MainThread
    public final void register(@NonNull Class<? extends BaseCustomNetWork<?, ?>> klass) {
        Objects.requireNonNull(klass);
        // The set is created on the first register, so classes stays null until then.
        if (null == classes) {
            classes = Sets.newHashSet();
        }
        classes.add(klass);
    }

    @NonNull
    public final Optional<Collection<Result<BaseCustomNetWork<?, ?>>>> instantiate() {
        Set<Class<? extends BaseCustomNetWork<?, ?>>> classes = this.classes;
        if (CollectionUtils.isEmpty(classes)) {
            return Optional.absent();
        } else {
            // Collections2.transform returns a lazy view, so the constructors run each time the
            // returned collection is iterated, and each pass produces new instances.
            return Optional.of(Collections2.transform(classes, klass -> {
                try {
                    return Result.<BaseCustomNetWork<?, ?>>success(klass.newInstance());
                } catch (Throwable throwable) {
                    // A class without an accessible no-argument constructor, or one that throws,
                    // becomes a failure instead of stopping the other classes.
                    return Result.failure(throwable);
                }
            }));
        }
    }
}
