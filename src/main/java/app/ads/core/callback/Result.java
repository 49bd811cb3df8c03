/*
 * Holds either a success value or a failure in one field, and tells them apart by whether the
 * field is a Failure wrapper. Callers chain onSuccess and ifFailure. Each runs its consumer only
 * for the matching outcome and returns the same Result.
 */
package app.ads.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.io.Serializable;

public final class Result<T> implements Serializable {

    public static class Failure implements Serializable {

        @NonNull
        public final Throwable exception;

        public Failure(@NonNull Throwable exception) {
            this.exception = exception;
        }

        @NonNull
        public Throwable getException() {
            return exception;
        }
    }

    /**
     * Holds either the success value or a Failure; the type parameter does not constrain this
     * field, so onSuccess casts it unchecked.
     */
    @Nullable
    public final Object value;

    /**
     * Any value that is not a Failure, null included, makes a success result.
     */
    public Result(@Nullable Object value) {
        this.value = value;
    }

    public static <T> Result<T> success(@NonNull T value) {
        return new Result<>(value);
    }

    public static <T> Result<T> failure(@NonNull Throwable throwable) {
        // The Throwable is wrapped in a Failure so isSuccess can tell it apart from an ordinary
        // value.
        return new Result<>(createFailure(throwable));
    }

    @NonNull
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    @NonNull
    public final Result<T> ifFailure(@NonNull ResultConsumer<Throwable> consumer) {
        Optional<Throwable> exception = getFailure();
        if (exception.isPresent()) {
            consumer.accept(exception.get());
        }
        return this;
    }

    public final boolean isSuccess() {
        return !(value instanceof Failure);
    }

    @NonNull
    public final Result<T> onSuccess(@NonNull ResultConsumer<T> consumer) {
        // A Result built with null counts as a success, so the consumer may receive null.
        if (isSuccess()) {
            //noinspection unchecked
            consumer.accept((T) value);
        }
        return this;
    }

    public final Optional<Throwable> getFailure() {
        // Unwraps the Throwable from a Failure; a success gives an absent Optional.
        return value instanceof Failure ? Optional.of(((Failure) value).getException()) : Optional.absent();
    }
}
