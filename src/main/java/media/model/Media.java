/*
 * Parcelable media item whose one required accessor returns its content Uri.
 */
package media.model;

import android.net.Uri;
import android.os.Parcelable;

public interface Media extends Parcelable {
  Uri getUri();
}
