/*
 * Gives typed access to the views of the default group-picture ad layout: two nested bindings for
 * included sub-layouts, three image views, the image row and the description text. inflate loads
 * the layout, optionally attaches it, then calls bind. bind looks up each id in turn and hands the
 * two included layouts to their own bind methods. It builds the binding only once all seven views
 * are found; the first missing one stops the search and raises a NullPointerException naming it.
 */
package app.ad.mediation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;

public final class PicGroupAdBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView rootView;

  @NonNull
  public final NativeAdInfoBinding adInfo;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final NativeAdIconSourceBinding iconSource;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout imageGroup;

  public PicGroupAdBinding(@NonNull TTNativeAdView rootView, @NonNull NativeAdInfoBinding adInfo,
      @NonNull NativeAdIconSourceBinding iconSource, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull LinearLayout imageGroup,
      @NonNull TextView adDesc) {
    this.rootView = rootView;
    this.adInfo = adInfo;
    this.iconSource = iconSource;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageGroup = imageGroup;
    this.adDesc = adDesc;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PicGroupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, not the parent, so
    // bind receives the view that holds the ids. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.mediation_gromore_native_ad_default_group_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicGroupAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it holding exactly the missing id.
      // For example, a null image2 leaves iv_listitem_image2 for the error message.
      id = R.id.ad_title_creative_btn_layout;
      View adInfo = rootView.findViewById(id);
      if (adInfo != null) {
        // Each included layout is bound as soon as it is found, before the remaining ids here are
        // checked.
        NativeAdInfoBinding binding_adInfo = NativeAdInfoBinding.bind(adInfo);
        id = R.id.icon_source_layout;
        View iconSource = rootView.findViewById(id);
        if (iconSource != null) {
          NativeAdIconSourceBinding binding_iconSource = NativeAdIconSourceBinding.bind(iconSource);
          id = R.id.iv_listitem_image1;
          ImageView image1 = rootView.findViewById(id);
          if (image1 != null) {
            id = R.id.iv_listitem_image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 != null) {
              id = R.id.iv_listitem_image3;
              ImageView image3 = rootView.findViewById(id);
              if (image3 != null) {
                id = R.id.layout_image_group;
                LinearLayout imageGroup = rootView.findViewById(id);
                if (imageGroup != null) {
                  id = R.id.tv_listitem_ad_desc;
                  TextView adDesc = rootView.findViewById(id);
                  if (adDesc != null) {
                    // The cast assumes the layout root is a TTNativeAdView; any other root type
                    // throws ClassCastException.
                    return new PicGroupAdBinding((TTNativeAdView) rootView, binding_adInfo, binding_iconSource, image1, image2, image3, imageGroup, adDesc);
                  }
                  else {
                    break missingId;
                  }
                }
                else {
                  break missingId;
                }
              }
              else {
                break missingId;
              }
            }
            else {
              break missingId;
            }
          }
          else {
            break missingId;
          }
        }
        else {
          break missingId;
        }
      }
      else {
        break missingId;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
  }
}
