/*
 * Binds seven image views and one text view of a scrolling layout to final fields, either by
 * inflating that layout or by searching a tree that is already inflated. Inflation goes through
 * inflate, which hands the new root to bind. bind resolves the eight ids in a fixed order and
 * returns a binding only when all of them are found; otherwise it throws, naming the first missing
 * id.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.base.ViewIds;
import com.normetra.cameraorpcts.R;

public final class CameraMineFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAdvice;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivVersion;

  /**
   * The only TextView in this binding; bind looks it up last, after all seven image views.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Keeps the references as given; bind calls it only after confirming that each view exists under
   * rootView.
   */
  public CameraMineFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAbout,
      @NonNull ImageView ivAdvice, @NonNull ImageView ivPerson, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivService, @NonNull ImageView ivThird, @NonNull ImageView ivVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivAdvice = ivAdvice;
    this.ivPerson = ivPerson;
    this.ivPrivacy = ivPrivacy;
    this.ivService = ivService;
    this.ivThird = ivThird;
    this.ivVersion = ivVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is done separately below, so
    // both paths end in the same bind call.
    View root = inflater.inflate(R.layout.nc_camera_fragment_non_commercial_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraMineFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view for the current id is missing.
    int id;
    // Because id is updated just before each findViewById, a break leaves it pointing at the
    // failing lookup; with ivPrivacy absent, id equals iv_privacy, and the service, third,
    // iv_version and tv_version lookups never run.
    missingId: {
      id = ViewIds.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = ViewIds.iv_advice;
      ImageView ivAdvice = rootView.findViewById(id);
      if (ivAdvice == null) {
        break missingId;
      }

      id = ViewIds.iv_person;
      ImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = ViewIds.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = ViewIds.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = ViewIds.iv_third;
      ImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      id = ViewIds.iv_version;
      ImageView ivVersion = rootView.findViewById(id);
      if (ivVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The view passed to bind must be a NestedScrollView for this cast to succeed.
      return new CameraMineFragmentBinding((NestedScrollView) rootView, ivAbout, ivAdvice,
          ivPerson, ivPrivacy, ivService, ivThird, ivVersion, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
