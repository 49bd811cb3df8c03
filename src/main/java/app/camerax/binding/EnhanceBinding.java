package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normetra.cameraorpcts.R;

/**
 * Holds the photo enhance screen views: the picture, one slider per setting and the radio buttons
 * that pick the visible slider.
 */
public final class EnhanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton radioBrightness;

  @NonNull
  public final RadioButton radioContrast;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSaturation;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  public EnhanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RadioButton radioBrightness, @NonNull RadioButton radioContrast,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioSaturation,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull SeekBar seekbarSaturation) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.radioBrightness = radioBrightness;
    this.radioContrast = radioContrast;
    this.radioGroup = radioGroup;
    this.radioSaturation = radioSaturation;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.seekbarSaturation = seekbarSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nc_camerax_fragment_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnhanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radio_brightness;
      RadioButton radioBrightness = rootView.findViewById(id);
      if (radioBrightness == null) {
        break missingId;
      }

      id = R.id.radio_contrast;
      RadioButton radioContrast = rootView.findViewById(id);
      if (radioContrast == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_saturation;
      RadioButton radioSaturation = rootView.findViewById(id);
      if (radioSaturation == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = rootView.findViewById(id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      SeekBar seekbarContrast = rootView.findViewById(id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation;
      SeekBar seekbarSaturation = rootView.findViewById(id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      return new EnhanceBinding((LinearLayout) rootView, imageView, radioBrightness, radioContrast,
          radioGroup, radioSaturation, seekbarBrightness, seekbarContrast, seekbarSaturation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
