package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ArrayUtils {

    public static <T> boolean isEmpty(@Nullable T[] array) {
        return array == null || array.length == 0;
    }

    // The result is a real array of clazz, so an element of another type throws ArrayStoreException.
    @NonNull
    public static <D, S> D[] copyArray(@NonNull Class<D> clazz, @NonNull S[] arr) {
        Objects.requireNonNull(clazz);
        Objects.requireNonNull(arr);
        D[] result = (D[]) (Object[]) Array.newInstance(clazz, arr.length);
        for (int i = 0; i < arr.length; i++) {
            result[i] = (D) arr[i];
        }
        return result;
    }
}
