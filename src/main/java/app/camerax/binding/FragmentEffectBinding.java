/*
 * Holds the views of the effect fragment layout: a LinearLayout root with an ImageEditView and a
 * RecyclerView. inflate inflates the layout and calls bind. bind looks up both children in a fixed
 * order and stops at the first one missing.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;

import com.normetra.cameraorpcts.R;
import norvenix.ImageEditView;

public final class FragmentEffectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageEditView image;

  @NonNull
  public final RecyclerView recycler;

  public FragmentEffectBinding(@NonNull LinearLayout rootView, @NonNull ImageEditView image,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.image = image;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is attached by hand below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, image then recycler. If the image is found but the recycler is
    // not, id holds the recycler id when the break happens, so only that name appears in the
    // message.
    missingId: {
      id = ViewResourceIds.image;
      ImageEditView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewResourceIds.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Both lookups succeeded, so every field is non-null; the root must still be a LinearLayout
      // for the cast.
      return new FragmentEffectBinding((LinearLayout) rootView, image, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
