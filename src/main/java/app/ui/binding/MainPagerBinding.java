/*
 * Binds a LinearLayout page whose children are a RelativeLayout container, a ViewPager2, a
 * floating action button and a TabLayout. Unlike the other bindings here, only the three-argument
 * inflate exists, so callers must give the parent and the attach choice. bind looks up the four
 * views in a fixed order and fails on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.normetra.cameraorpcts.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tabs;

  public MainPagerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
      @NonNull ViewPager2 pager, @NonNull FloatingActionButton fab, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.fab = fab;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens below only when attachToParent is true, which
    // calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.bh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    // After each failed lookup, id still holds that view's ID. For example, if container and pager
    // are found but the fab is not, id is R.id.pu and the exception names that resource.
    int id;
    missingId: {
      id = R.id.kb;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.kc;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pu;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.arm;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new MainPagerBinding((LinearLayout) rootView, container, pager, fab, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
