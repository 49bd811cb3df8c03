/*
 * Holds the views of one effect list item: a LinearLayout root with an ImageView and a TextView.
 * Only the three-argument inflate is offered, so callers always state the parent and whether to
 * attach. The flow is the same as elsewhere: inflate inflates the layout, then bind looks up the
 * children and builds the object.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;
import com.normetra.cameraorpcts.R;

public final class ItemEffectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public ItemEffectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the item take its layout params from the parent without
    // being added to it by the inflater.
    View root = inflater.inflate(R.layout.nc_camerax_item_effect_list, parent, false);
    if (attachToParent) {
      // Adding happens only on request; with false the caller decides when the row is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectListBinding bind(@NonNull View rootView) {
    int id;
    // image is looked up before text; a missing image stops the search, so text is not checked in
    // that case.
    missingId: {
      id = ViewResourceIds.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewResourceIds.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemEffectListBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
