/*
 * Holds the views of the focus marker layout: a FrameLayout root with one ImageView found by the
 * focusMarkerFill id. inflate inflates the layout, optionally adds it to a parent, then calls
 * bind. bind finds the image by id, throws if it is absent, and returns an object whose fields
 * never change.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;
import com.normetra.cameraorpcts.R;

public final class LayoutFocusMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView focusMarkerFill;

  public LayoutFocusMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView focusMarkerFill) {
    this.rootView = rootView;
    this.focusMarkerFill = focusMarkerFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which is what bind needs; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.nc_camerax_layout_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusMarkerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that a break still knows which id failed.
    missingId: {
      id = ViewResourceIds.focusMarkerFill;
      ImageView focusMarkerFill = rootView.findViewById(id);
      if (focusMarkerFill == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutFocusMarkerBinding((FrameLayout) rootView, focusMarkerFill);
    }
    // This is reached only when focusMarkerFill was not found; the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
