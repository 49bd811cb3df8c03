package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;
import com.normetra.cameraorpcts.R;

/**
 * Binds one cell of the gallery's media grid: the square content frame with the thumbnail image and
 * the duration label of a video.
 */
public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView duration;

  public ItemMediaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView image, @NonNull TextView duration) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.duration = duration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nc_camerax_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    int id = ViewResourceIds.content;
    FrameLayout content = rootView.findViewById(id);
    if (content != null) {
      id = ViewResourceIds.image;
      ImageView image = rootView.findViewById(id);
      if (image != null) {
        id = ViewResourceIds.duration;
        TextView duration = rootView.findViewById(id);
        if (duration != null) {
          return new ItemMediaBinding((FrameLayout) rootView, content, image, duration);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
