/*
 * Binds the icon and label of a single tab item layout that has a ConstraintLayout root, either by
 * inflating that layout or by searching an existing tree. bind checks the icon first, then the
 * text, and throws, naming the first id it cannot find.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base.ViewIds;
import com.normetra.cameraorpcts.R;

public final class CameraTabMainNormalBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 图标.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Tab 文案描述.
   */
  @NonNull
  public final TextView textView;

  public CameraTabMainNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraTabMainNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraTabMainNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches separately, so bind sees the same root in
    // both cases.
    View root = inflater.inflate(R.layout.nc_camera_layout_tab_main_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraTabMainNormalBinding bind(@NonNull View rootView) {
    // Leaving the block means the view for the current id is missing.
    int id;
    // A break from here keeps the id of the lookup that returned null, so a missing icon is
    // reported even if the text view is also absent.
    missingId: {
      id = ViewIds.icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new CameraTabMainNormalBinding((ConstraintLayout) rootView, iconView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
