package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normetra.cameraorpcts.R;

import norvenix.CropView;

/**
 * Holds the photo crop screen views: the crop view, the ratio buttons, the rotate and flip buttons
 * and the tabs that pick the visible row.
 */
public final class CropFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CropView cropImageView;

  @NonNull
  public final RadioButton button169;

  @NonNull
  public final RadioButton button11;

  @NonNull
  public final RadioButton button34;

  @NonNull
  public final RadioButton button43;

  @NonNull
  public final RadioButton button916;

  @NonNull
  public final RadioButton buttonCrop;

  @NonNull
  public final RadioButton buttonRotation;

  @NonNull
  public final RadioGroup layoutCrop;

  @NonNull
  public final LinearLayout layoutRotation;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageButton ratationLeft;

  @NonNull
  public final ImageButton ratationRight;

  @NonNull
  public final ImageButton ratationUpdown;

  @NonNull
  public final ImageButton ratationVertical;

  public CropFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CropView cropImageView,
      @NonNull RadioButton button169,
      @NonNull RadioButton button11,
      @NonNull RadioButton button34,
      @NonNull RadioButton button43,
      @NonNull RadioButton button916,
      @NonNull RadioButton buttonCrop,
      @NonNull RadioButton buttonRotation,
      @NonNull RadioGroup layoutCrop,
      @NonNull LinearLayout layoutRotation,
      @NonNull RadioGroup radioGroup,
      @NonNull ImageButton ratationLeft,
      @NonNull ImageButton ratationRight,
      @NonNull ImageButton ratationUpdown,
      @NonNull ImageButton ratationVertical) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.button169 = button169;
    this.button11 = button11;
    this.button34 = button34;
    this.button43 = button43;
    this.button916 = button916;
    this.buttonCrop = buttonCrop;
    this.buttonRotation = buttonRotation;
    this.layoutCrop = layoutCrop;
    this.layoutRotation = layoutRotation;
    this.radioGroup = radioGroup;
    this.ratationLeft = ratationLeft;
    this.ratationRight = ratationRight;
    this.ratationUpdown = ratationUpdown;
    this.ratationVertical = ratationVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nc_camerax_fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.button16_9;
      RadioButton button169 = rootView.findViewById(id);
      if (button169 == null) {
        break missingId;
      }

      id = R.id.button1_1;
      RadioButton button11 = rootView.findViewById(id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button3_4;
      RadioButton button34 = rootView.findViewById(id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.button4_3;
      RadioButton button43 = rootView.findViewById(id);
      if (button43 == null) {
        break missingId;
      }

      id = R.id.button9_16;
      RadioButton button916 = rootView.findViewById(id);
      if (button916 == null) {
        break missingId;
      }

      id = R.id.button_crop;
      RadioButton buttonCrop = rootView.findViewById(id);
      if (buttonCrop == null) {
        break missingId;
      }

      id = R.id.button_rotation;
      RadioButton buttonRotation = rootView.findViewById(id);
      if (buttonRotation == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      RadioGroup layoutCrop = rootView.findViewById(id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_rotation;
      LinearLayout layoutRotation = rootView.findViewById(id);
      if (layoutRotation == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.ratation_left;
      ImageButton ratationLeft = rootView.findViewById(id);
      if (ratationLeft == null) {
        break missingId;
      }

      id = R.id.ratation_right;
      ImageButton ratationRight = rootView.findViewById(id);
      if (ratationRight == null) {
        break missingId;
      }

      id = R.id.ratation_updown;
      ImageButton ratationUpdown = rootView.findViewById(id);
      if (ratationUpdown == null) {
        break missingId;
      }

      id = R.id.ratation_vertical;
      ImageButton ratationVertical = rootView.findViewById(id);
      if (ratationVertical == null) {
        break missingId;
      }

      return new CropFragmentBinding((LinearLayout) rootView, cropImageView, button169, button11, button34, button43, button916, buttonCrop, buttonRotation, layoutCrop, layoutRotation, radioGroup, ratationLeft, ratationRight, ratationUpdown, ratationVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
