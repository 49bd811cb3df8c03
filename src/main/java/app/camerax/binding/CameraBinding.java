/*
 * Gives typed, final references to the camera screen's spinners, buttons, slider, row layout and
 * preview view, so callers avoid repeated lookups. Both inflate overloads load the
 * nc_camerax_activity_camera layout and pass its root to bind, which a caller can also use on a
 * view inflated elsewhere. bind looks up each child by its ViewResourceIds id in a fixed order and
 * builds the holder only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing id. Nothing changes after construction.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normetra.cameraorpcts.R;
import app.crop.ViewResourceIds;

import norvenix.FocusCameraView;

import com.qmuiteam.qmui.widget.QMUISlider;

public final class CameraBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner facingSpinner;

  @NonNull
  public final Spinner flashSpinner;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Button gridColorPicker;

  @NonNull
  public final Spinner gridSpinner;

  @NonNull
  public final Button imageCaptureButton;

  @NonNull
  public final LinearLayout line1Layout;

  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final FocusCameraView preview;

  @NonNull
  public final QMUISlider slider;

  @NonNull
  public final Button videoCaptureButton;

  /**
   * Stores the views as given. Only bind checks that they exist, so a direct caller must supply
   * the non-null views the annotations require.
   */
  public CameraBinding(@NonNull LinearLayout rootView, @NonNull Spinner facingSpinner,
      @NonNull Spinner flashSpinner, @NonNull Button galleryButton,
      @NonNull Button gridColorPicker, @NonNull Spinner gridSpinner,
      @NonNull Button imageCaptureButton, @NonNull LinearLayout line1Layout,
      @NonNull Spinner modeSpinner, @NonNull FocusCameraView preview, @NonNull QMUISlider slider,
      @NonNull Button videoCaptureButton) {
    this.rootView = rootView;
    this.facingSpinner = facingSpinner;
    this.flashSpinner = flashSpinner;
    this.galleryButton = galleryButton;
    this.gridColorPicker = gridColorPicker;
    this.gridSpinner = gridSpinner;
    this.imageCaptureButton = imageCaptureButton;
    this.line1Layout = line1Layout;
    this.modeSpinner = modeSpinner;
    this.preview = preview;
    this.slider = slider;
    this.videoCaptureButton = videoCaptureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent is still used to build the root's
    // layout params, and attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.nc_camerax_activity_camera, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, with id still holding
    // the id that failed. For example, if flash_spinner is absent, id is
    // ViewResourceIds.flash_spinner when the error path runs, and the facing spinner already found
    // is dropped.
    missingId: {
      id = ViewResourceIds.facing_spinner;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type. A view with this id but another type therefore throws ClassCastException instead of
      // reaching the null check.
      Spinner facingSpinner = rootView.findViewById(id);
      if (facingSpinner == null) {
        break missingId;
      }

      id = ViewResourceIds.flash_spinner;
      Spinner flashSpinner = rootView.findViewById(id);
      if (flashSpinner == null) {
        break missingId;
      }

      id = ViewResourceIds.gallery_button;
      Button galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = ViewResourceIds.grid_color_picker;
      Button gridColorPicker = rootView.findViewById(id);
      if (gridColorPicker == null) {
        break missingId;
      }

      id = ViewResourceIds.grid_spinner;
      Spinner gridSpinner = rootView.findViewById(id);
      if (gridSpinner == null) {
        break missingId;
      }

      id = ViewResourceIds.image_capture_button;
      Button imageCaptureButton = rootView.findViewById(id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = ViewResourceIds.line1;
      LinearLayout line1Layout = rootView.findViewById(id);
      if (line1Layout == null) {
        break missingId;
      }

      id = ViewResourceIds.mode_spinner;
      Spinner modeSpinner = rootView.findViewById(id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = ViewResourceIds.preview;
      FocusCameraView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = ViewResourceIds.slider;
      QMUISlider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = ViewResourceIds.video_capture_button;
      Button videoCaptureButton = rootView.findViewById(id);
      if (videoCaptureButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView itself must be a LinearLayout or
      // the cast throws.
      return new CameraBinding((LinearLayout) rootView, facingSpinner, flashSpinner, galleryButton,
          gridColorPicker, gridSpinner, imageCaptureButton, line1Layout, modeSpinner, preview,
          slider, videoCaptureButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
