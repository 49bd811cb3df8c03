/*
 * Parcelable named group whose items are bounded to Media, exposing the group's name and its item
 * list.
 */
package media.model;

import android.os.Parcelable;

import java.util.List;

public interface Album<T extends Media> extends Parcelable {
  String getName();

  List<T> getMedias();
}
