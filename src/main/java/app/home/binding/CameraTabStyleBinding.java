/*
 * Binds the tab strip and the paged content container of a ConstraintLayout screen to final
 * fields, either by inflating that layout or by searching an existing tree. bind resolves the
 * pager before the tab layout and throws, naming the first one it cannot find.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.normetra.cameraorpcts.R;
import app.base.ViewIds;

public final class CameraTabStyleBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so that view must itself be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** ViewPager2 承载, 左右切换页面. */
  @NonNull
  public final ViewPager2 contentViewPager;

  /** Tab 控制面板. */
  @NonNull
  public final TabLayout tabLayout;

  public CameraTabStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraTabStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraTabStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; adding the root to it happens in the next step,
    // when requested.
    View root = inflater.inflate(R.layout.nc_camera_activity_tab_style_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraTabStyleBinding bind(@NonNull View rootView) {
    // Leaving the block means the view for the current id is missing.
    int id;
    // If contentViewPager is missing, id stays at content_view_pager and the tab layout is never
    // looked up, so only the first absence is reported.
    missingId: {
      id = ViewIds.content_view_pager;
      ViewPager2 contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new CameraTabStyleBinding((ConstraintLayout) rootView, contentViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
