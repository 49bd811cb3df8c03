/*
 * Holds typed references to the drawing screen's brush and eraser controls, their seek bars, the
 * tab group, the containers and the drawing view. inflate loads nc_camerax_fragment_graffiti and
 * hands the root to bind. bind resolves ten children by ViewResourceIds id in a fixed order and
 * builds the holder only if every one is present. The first missing id ends binding with a
 * NullPointerException that names it. All fields are final and set once.
 */
package app.camerax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.crop.ViewResourceIds;

import com.normetra.cameraorpcts.R;
import norvenix.DrawingView;

public final class GraffitiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout brushLayout;

  @NonNull
  public final View brushViewColor;

  @NonNull
  public final RadioButton brushButton;

  @NonNull
  public final RadioButton eraserButton;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout drawLayout;

  @NonNull
  public final DrawingView drawingView;

  /**
   * Not looked up by id: bind fills it with rootView itself, so it and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RadioGroup layoutTab;

  @NonNull
  public final SeekBar brushSeekBar;

  @NonNull
  public final SeekBar eraserSeekBar;

  /**
   * Stores the views as given; only bind checks them. bind passes the root for both rootView and
   * rootContainer.
   */
  public GraffitiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brushLayout,
      @NonNull View brushViewColor, @NonNull RadioButton brushButton,
      @NonNull RadioButton eraserButton, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout drawLayout, @NonNull DrawingView drawingView,
      @NonNull LinearLayout rootContainer, @NonNull RadioGroup layoutTab,
      @NonNull SeekBar brushSeekBar, @NonNull SeekBar eraserSeekBar) {
    this.rootView = rootView;
    this.brushLayout = brushLayout;
    this.brushViewColor = brushViewColor;
    this.brushButton = brushButton;
    this.eraserButton = eraserButton;
    this.contentContainer = contentContainer;
    this.drawLayout = drawLayout;
    this.drawingView = drawingView;
    this.rootContainer = rootContainer;
    this.layoutTab = layoutTab;
    this.brushSeekBar = brushSeekBar;
    this.eraserSeekBar = eraserSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout params.
    // Attachment happens through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if button_eraser is missing, the three views found before it are dropped and the
    // message names button_eraser.
    missingId: {
      id = ViewResourceIds.brush_layout;
      LinearLayout brushLayout = rootView.findViewById(id);
      if (brushLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.brush_view_color;
      // Declared as a plain View, so any view type with this id is accepted.
      View brushViewColor = rootView.findViewById(id);
      if (brushViewColor == null) {
        break missingId;
      }

      id = ViewResourceIds.button_brush;
      RadioButton brushButton = rootView.findViewById(id);
      if (brushButton == null) {
        break missingId;
      }

      id = ViewResourceIds.button_eraser;
      RadioButton eraserButton = rootView.findViewById(id);
      if (eraserButton == null) {
        break missingId;
      }

      id = ViewResourceIds.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.drawLayout;
      LinearLayout drawLayout = rootView.findViewById(id);
      if (drawLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.drawView;
      DrawingView drawingView = rootView.findViewById(id);
      if (drawingView == null) {
        break missingId;
      }

      // Taken from rootView with a cast instead of a lookup, so it has no null check and leaves id
      // unchanged. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = ViewResourceIds.layout_tab;
      RadioGroup layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = ViewResourceIds.seekbar_brush;
      SeekBar brushSeekBar = rootView.findViewById(id);
      if (brushSeekBar == null) {
        break missingId;
      }

      id = ViewResourceIds.seekbar_eraser;
      SeekBar eraserSeekBar = rootView.findViewById(id);
      if (eraserSeekBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new GraffitiBinding((LinearLayout) rootView, brushLayout, brushViewColor, brushButton,
          eraserButton, contentContainer, drawLayout, drawingView, rootContainer, layoutTab,
          brushSeekBar, eraserSeekBar);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
