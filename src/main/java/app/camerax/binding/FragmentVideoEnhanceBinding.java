/*
 * Holds the views of the video enhance fragment layout: a RelativeLayout root with four buttons,
 * four seek bars and a TextureView. The inflate methods inflate the layout and pass its root to
 * bind. bind looks up the nine children one by one and builds the object only when all are found.
 * The public final fields give callers direct access to each view.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;
import com.normetra.cameraorpcts.R;

public final class FragmentVideoEnhanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final Button flipButton;

  @NonNull
  public final SeekBar pic_sk_brightness;

  @NonNull
  public final SeekBar pic_sk_contrast;

  @NonNull
  public final SeekBar pic_sk_saturation;

  @NonNull
  public final SeekBar pic_sk_vignette;

  @NonNull
  public final Button rotationButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextureView texture;

  /**
   * The argument order must match the call in bind, since several parameters share a type.
   * Swapping two Buttons or two SeekBars would still compile but wire the wrong views.
   */
  public FragmentVideoEnhanceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cropButton, @NonNull Button flipButton,
      @NonNull SeekBar pic_sk_brightness, @NonNull SeekBar pic_sk_contrast,
      @NonNull SeekBar pic_sk_saturation, @NonNull SeekBar pic_sk_vignette,
      @NonNull Button rotationButton, @NonNull Button saveButton,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.flipButton = flipButton;
    this.pic_sk_brightness = pic_sk_brightness;
    this.pic_sk_contrast = pic_sk_contrast;
    this.pic_sk_saturation = pic_sk_saturation;
    this.pic_sk_vignette = pic_sk_vignette;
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
  public static FragmentVideoEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_video_enhance, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEnhanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before the lookup, so a break leaves id on
    // the view that was missing. The order is crop, flip, the four seek bars, rotation, save, then
    // texture. For example, with crop_button and flip_button present but pic_sk_brightness absent,
    // the third step breaks and the message names pic_sk_brightness. Views later in the order are
    // not checked, so only the first gap is reported.
    missingId: {
      id = ViewResourceIds.crop_button;
      Button cropButton = rootView.findViewById(id);
      if (cropButton == null) {
        break missingId;
      }

      id = ViewResourceIds.flip_button;
      Button flipButton = rootView.findViewById(id);
      if (flipButton == null) {
        break missingId;
      }

      id = ViewResourceIds.pic_sk_brightness;
      SeekBar pic_sk_brightness = rootView.findViewById(id);
      if (pic_sk_brightness == null) {
        break missingId;
      }

      id = ViewResourceIds.pic_sk_contrast;
      SeekBar pic_sk_contrast = rootView.findViewById(id);
      if (pic_sk_contrast == null) {
        break missingId;
      }

      id = ViewResourceIds.pic_sk_saturation;
      SeekBar pic_sk_saturation = rootView.findViewById(id);
      if (pic_sk_saturation == null) {
        break missingId;
      }

      id = ViewResourceIds.pic_sk_vignette;
      SeekBar pic_sk_vignette = rootView.findViewById(id);
      if (pic_sk_vignette == null) {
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

      // This is reached only when all nine lookups returned non-null; the root must be a
      // RelativeLayout for the cast.
      return new FragmentVideoEnhanceBinding((RelativeLayout) rootView, cropButton, flipButton,
          pic_sk_brightness, pic_sk_contrast, pic_sk_saturation, pic_sk_vignette, rotationButton,
          saveButton, texture);
    }
    // The id is mapped to its resource name; the exception type is NullPointerException, not an
    // error specific to resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
