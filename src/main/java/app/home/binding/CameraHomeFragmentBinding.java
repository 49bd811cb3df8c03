/*
 * Binds the nine image views of a scrolling home layout to final fields, either by inflating that
 * layout or by searching a tree that is already inflated. Both inflate overloads hand the new root
 * to bind. bind looks up each child id in a fixed order under that root. It returns a fully filled
 * binding, or it throws on the first view it cannot find. The fields are set once in the
 * constructor, so a binding keeps the view tree it was built from.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.base.ViewIds;
import com.normetra.cameraorpcts.R;

public final class CameraHomeFragmentBinding implements ViewBinding {
  /** 根视图：NestedScrollView，可滚动且支持嵌套滚动。 */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Checked first in bind, so a layout that lacks this view is reported ahead of any other missing
   * view.
   */
  @NonNull
  public final ImageView ivCharacter;

  /** 裁剪（ImageView）。 */
  @NonNull
  public final ImageView ivCrop;

  /** 滤镜（ImageView）。 */
  @NonNull
  public final ImageView ivLvjing;

  /** 拍照（ImageView）。 */
  @NonNull
  public final ImageView ivTakePhoto;

  /** 调色（ImageView）。 */
  @NonNull
  public final ImageView ivTiaose;

  /** 贴纸（ImageView）。 */
  @NonNull
  public final ImageView ivTiezhi;

  /** 涂鸦（ImageView）。 */
  @NonNull
  public final ImageView ivTuya;

  /** 相框（ImageView）。 */
  @NonNull
  public final ImageView ivXiangkuang;

  /** 虚化（ImageView）。 */
  @NonNull
  public final ImageView ivXuhua;

  public CameraHomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivCharacter, @NonNull ImageView ivCrop, @NonNull ImageView ivLvjing,
      @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTiaose, @NonNull ImageView ivTiezhi,
      @NonNull ImageView ivTuya, @NonNull ImageView ivXiangkuang, @NonNull ImageView ivXuhua) {
    this.rootView = rootView;
    this.ivCharacter = ivCharacter;
    this.ivCrop = ivCrop;
    this.ivLvjing = ivLvjing;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTiaose = ivTiaose;
    this.ivTiezhi = ivTiezhi;
    this.ivTuya = ivTuya;
    this.ivXiangkuang = ivXiangkuang;
    this.ivXuhua = ivXuhua;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the adding happens in the step below; either way, bind then runs on the same root.
    View root = inflater.inflate(R.layout.nc_camera_fragment_non_commercial_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view for the current id is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found; if ivCrop is absent, id holds iv_crop and the seven later lookups are skipped.
    missingId: {
      id = ViewIds.iv_character;
      ImageView ivCharacter = rootView.findViewById(id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = ViewIds.iv_crop;
      ImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      id = ViewIds.iv_lvjing;
      ImageView ivLvjing = rootView.findViewById(id);
      if (ivLvjing == null) {
        break missingId;
      }

      id = ViewIds.iv_take_photo;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = ViewIds.iv_tiaose;
      ImageView ivTiaose = rootView.findViewById(id);
      if (ivTiaose == null) {
        break missingId;
      }

      id = ViewIds.iv_tiezhi;
      ImageView ivTiezhi = rootView.findViewById(id);
      if (ivTiezhi == null) {
        break missingId;
      }

      id = ViewIds.iv_tuya;
      ImageView ivTuya = rootView.findViewById(id);
      if (ivTuya == null) {
        break missingId;
      }

      id = ViewIds.iv_xiangkuang;
      ImageView ivXiangkuang = rootView.findViewById(id);
      if (ivXiangkuang == null) {
        break missingId;
      }

      id = ViewIds.iv_xuhua;
      ImageView ivXuhua = rootView.findViewById(id);
      if (ivXuhua == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the tree's root is a
      // NestedScrollView and raises ClassCastException otherwise.
      return new CameraHomeFragmentBinding((NestedScrollView) rootView, ivCharacter, ivCrop,
          ivLvjing, ivTakePhoto, ivTiaose, ivTiezhi, ivTuya, ivXiangkuang, ivXuhua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
