package ads.bidding.bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;

import app.common.util.StringDecoder;

/**
 * 键/值条目。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ValueEntry {

  @NonNull
  public final String key;
  @NonNull
  public final Integer value;

  public ValueEntry(@NonNull final String key, @NonNull final Integer value) {
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public String toString() {
    MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
    toStringHelper.add(StringDecoder.decode(""), this.key);
    toStringHelper.add(StringDecoder.decode(""), this.value);
    return toStringHelper.toString();
  }

  @NonNull
  public Integer getValue() {
    return this.value;
  }

  @NonNull
  public String getKey() {
    return this.key;
  }
}
