/*
 * Holds the views of the photo preview layout: a FrameLayout root with one PhotoView inside it.
 * The inflate methods inflate the layout and pass the root to bind. bind can also be called
 * directly on a root that is already inflated. It looks up the child by id and builds the object,
 * and the final fields never change after that.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;

import com.github.chrisbanes.photoview.PhotoView;
import com.normetra.cameraorpcts.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  public ActivityPhotoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is false so the call returns the root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.nc_camerax_activity_photo_preview, parent, false);
    if (attachToParent) {
      // The view is attached here instead of by the inflater, and only when asked; parent must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor while id still holds the id that
    // was not found.
    missingId: {
      id = ViewResourceIds.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityPhotoPreviewBinding((FrameLayout) rootView, photoView);
    }
    // This is reached only after a lookup returned null; the numeric id is turned into its
    // resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
