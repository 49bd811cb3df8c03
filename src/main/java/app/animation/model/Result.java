package app.animation.model;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * The result is either a value or an exception.
 */
public final class Result<V> {
  @Nullable public final V value;
  @Nullable public final Throwable error;

  /**
   * Holds a value and a null error.
   */
  public Result(V value) {
    this.value = value;
    this.error = null;
  }

  /**
   * Holds an error and a null value.
   */
  public Result(Throwable error) {
    this.error = error;
    this.value = null;
  }

  @Nullable
  public Throwable getError() {
    return error;
  }

  @Nullable
  public V getValue() {
    return value;
  }

  @Override
  public boolean equals(Object or) {
    if (this == or) {
      return true;
    }
    if (!(or instanceof Result)) {
      return false;
    }
    Result<?> other = (Result<?>) or;
    // Only one or the other will be null.
    if (getValue() != null && getValue().equals(other.getValue())) {
      return true;
    }
    if (getError() != null && other.getError() != null) {
      // Throwables compare by identity, so compare their string forms.
      //noinspection ConstantConditions
      return getError().toString().equals(other.getError().toString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {getValue(), getError()});
  }
}
