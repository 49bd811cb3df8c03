/*
 * Holds the views of the video filter fragment layout: a RelativeLayout root with four buttons, a
 * Spinner and a TextureView. inflate inflates the layout, optionally attaches it, then calls bind.
 * bind looks up the six children in a fixed order and stops at the first one that is missing.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;
import com.normetra.cameraorpcts.R;

public final class FragmentVideoFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final Button flipButton;

  @NonNull
  public final Button rotationButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextureView texture;

  /**
   * The parameters follow the order bind passes them, with filterSpinner second; two Buttons
   * swapped here would still compile.
   */
  public FragmentVideoFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cropButton, @NonNull Spinner filterSpinner, @NonNull Button flipButton,
      @NonNull Button rotationButton, @NonNull Button saveButton,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.filterSpinner = filterSpinner;
    this.flipButton = flipButton;
    this.rotationButton = rotationButton;
    this.saveButton = saveButton;
    this.texture = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_video_filter, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so the parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFilterBinding bind(@NonNull View rootView) {
    int id;
    // The order is crop, spinner, flip, rotation, save, then texture. For example, if only
    // save_button is missing, the first four lookups pass, id is set to save_button, the lookup
    // returns null, and the texture is never checked.
    missingId: {
      id = ViewResourceIds.crop_button;
      Button cropButton = rootView.findViewById(id);
      if (cropButton == null) {
        break missingId;
      }

      id = ViewResourceIds.filter_spinner;
      Spinner filterSpinner = rootView.findViewById(id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = ViewResourceIds.flip_button;
      Button flipButton = rootView.findViewById(id);
      if (flipButton == null) {
        break missingId;
      }

      id = ViewResourceIds.rotation_button;
      Button rotationButton = rootView.findViewById(id);
      if (rotationButton == null) {
        break missingId;
      }

      id = ViewResourceIds.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewResourceIds.texture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a RelativeLayout or the cast throws.
      return new FragmentVideoFilterBinding((RelativeLayout) rootView, cropButton, filterSpinner,
          flipButton, rotationButton, saveButton, texture);
    }
    // id still holds the failed lookup's id, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
