/*
 * Holds typed references to the sticker screen's editable image view and its recycler list.
 * inflate loads nc_camerax_fragment_sticker and passes the root to bind. bind finds the image view
 * and then the recycler by ViewResourceIds id and throws a NullPointerException naming the first
 * one missing.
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

public final class StickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageEditView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public StickerBinding(@NonNull LinearLayout rootView, @NonNull ImageEditView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. The addView
    // below, used when attachToParent is true, needs that parent to be non-null.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id just tried. When recycler is missing, the break leaves id on
    // recycler, the message names it, and the image view already found is discarded.
    missingId: {
      id = ViewResourceIds.image;
      ImageEditView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewResourceIds.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new StickerBinding((LinearLayout) rootView, imageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
