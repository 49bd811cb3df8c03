/*
 * Holds the views of one sticker list item: a LinearLayout root with an ImageView and a view found
 * by the indicator id. Only the three-argument inflate exists, so a parent and an attach flag are
 * always given. bind checks both children in order and throws on the first one missing.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;
import com.normetra.cameraorpcts.R;

public final class ItemStickerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View indicator;

  public ItemStickerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root is returned; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.nc_camerax_item_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerListBinding bind(@NonNull View rootView) {
    int id;
    // image is looked up first. If it is found and indicator is not, id holds the indicator id at
    // the break.
    missingId: {
      id = ViewResourceIds.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator;
      // The indicator is typed as plain View, so any view kind with this id passes the lookup.
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemStickerListBinding((LinearLayout) rootView, image, indicator);
    }
    // The resource name of the missing id goes into the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
