package app.ads.mediation.loader.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.base.Optional;

public class GlideImageHelper {

  @NonNull public static Optional<RequestManager> glideManager(@Nullable Context context) {
    if (context == null) {
      return Optional.absent();
    }

    if (context instanceof Application) {
      return Optional.of(Glide.with(context));
    } else if (context instanceof FragmentActivity) {
      FragmentActivity activity = (FragmentActivity) context;
      return activity.isDestroyed() ? Optional.absent() : Optional.of(Glide.with(activity));
    } else if (context instanceof Activity) {
      Activity activity = (Activity) context;
      return activity.isDestroyed() ? Optional.absent() : Optional.of(Glide.with(activity));
    } else if (context instanceof android.content.ContextWrapper) {
      return glideManager(((android.content.ContextWrapper) context).getBaseContext());
    } else {
      return Optional.of(Glide.with(context.getApplicationContext()));
    }
  }

  public static void loadImage(@Nullable String url, @NonNull ImageView imageView) {
    try {
      Optional<RequestManager> requestManageOptional =
          GlideImageHelper.glideManager(imageView.getContext());
      if (requestManageOptional.isPresent()) {
        RequestManager requestManager = requestManageOptional.get();
        requestManager.load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView);
      }
    } catch (Throwable e) {
      // errors while loading are ignored
    }
  }
}
