/*
 * Glide helpers for ImageView. loadImageCore finds the view's Activity and gives up when it is
 * missing or going away. It then loads either into a custom target that swaps scale types or
 * straight into the view. toWebpUrl and isAllowedHost rewrite http addresses to ask for webp.
 * loadScaledImage replaces the query with size and format parameters. The overloads taking a mask
 * work like Kotlin default arguments: each set bit replaces one parameter with a default before
 * delegating.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ImageLoader {

   // 地址中包含这些前缀时不追加 format=webp
   public static final ArrayList<String> ALLOWED_HOSTS = CollectionsKt.arrayListOf(new String[]{
      "https://platform-lookaside.fbsbx.com/"
   });

   /**
    * 加载图片的核心逻辑
    */
   public static final void loadImageCore(ImageView imageView, String url, int placeholder, int errorRes, DiskCacheStrategy diskCacheStrategy, boolean toWebp, boolean useCustomTarget) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(diskCacheStrategy, "diskCacheStrategy");
      Ref.LongRef loadStart = new Ref.LongRef();
      loadStart.element = System.currentTimeMillis();
      
      Context context = imageView.getContext();
      if (context == null) {
         return;
      } else {
         Activity activity = null;
         // Only one ContextWrapper layer is unwrapped. A wrapper around another wrapper that holds
         // an Activity yields null, and the load is skipped.
         if (context instanceof Activity) {
            activity = (Activity)context;
         } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper)context).getBaseContext();
            if (baseContext instanceof Activity) {
               activity = (Activity)baseContext;
            }
         }

         // Glide rejects loads for a destroyed Activity, so this returns early and leaves the view
         // as it was.
         if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
         }

         if (useCustomTarget) {
            // 1. CustomTarget 模式
            var customRequest = Glide.with(activity)
               .load(toWebp ? toWebpUrl(url) : url)
               .placeholder(placeholder)
               .error(errorRes)
               .diskCacheStrategy(diskCacheStrategy)
               .centerCrop()
               .dontAnimate();
            
            customRequest.into(new CustomTarget<Drawable>() {
               // Captured when the target is built, before onLoadStarted forces FIT_CENTER, so
               // onResourceReady can put the caller's scale type back.
               public final ImageView.ScaleType originalScaleType = imageView.getScaleType();

               // Placeholder, error and cleared drawables are shown with FIT_CENTER. Only the
               // loaded resource gets the original scale type.
               public void onLoadCleared(@Nullable Drawable drawable) {
                  imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                  imageView.setImageDrawable(drawable);
               }

               public void onLoadFailed(@Nullable Drawable drawable) {
                  imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                  imageView.setImageDrawable(drawable);
               }

               public void onLoadStarted(@Nullable Drawable drawable) {
                  imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                  imageView.setImageDrawable(drawable);
               }

               public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                  Intrinsics.checkNotNullParameter(resource, "resource");
                  imageView.setScaleType(this.originalScaleType);
                  imageView.setImageDrawable(resource);
               }
            });
         } else {
            // 2. 普通 load 模式
            var urlHolder = new Ref.ObjectRef();
            urlHolder.element = toWebp ? toWebpUrl(url) : url;
            
            var request = Glide.with(activity)
               .load((String)urlHolder.element)
               .placeholder(placeholder)
               .error(errorRes)
               .diskCacheStrategy(diskCacheStrategy)
               .centerCrop()
               .dontAnimate()
               .priority(Priority.HIGH);
            
            // Both callbacks return false, so Glide still sets the result or the error drawable on
            // the view itself.
            request.addListener(new com.bumptech.glide.request.RequestListener<Drawable>() {
               @Override
               public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                  return false;
               }

               @Override
               public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                  // 加载成功回调
                  return false;
               }
            });
            request.into(imageView);
         }
      }
   }

   /**
    * Appends format=webp only when the url is non-null, starts with "http", does not already
    * contain "webp" (case-sensitive) and holds no allowed host. An http address ending in a.jpg
    * gets "?format=webp"; one ending in a.jpg?s=1 gets "&format=webp".
    */
   public static final String toWebpUrl(String url) {
      Boolean missing = null;
      // url is non-null past the first check, so the areEqual wrappers reduce to plain boolean
      // tests.
      if (
         url != null
         && !Intrinsics.areEqual(url == null ? null : StringsKt.contains(url, "webp", false), true)
         && !Intrinsics.areEqual(url == null ? null : StringsKt.startsWith(url, "http", false), false)
         && !isAllowedHost(url)
      ) {
         return 
            url + (
               Intrinsics.areEqual(url != null ? (Boolean) StringsKt.contains(url, "?", false) : missing, true) ? "&" : "?"
            )
            + "format=webp";
      }

      // A null url becomes an empty string. Any other url that fails a condition is returned
      // unchanged.
      if (url == null) {
         url = "";
      }

      return url;
   }

   /**
    * Matches a host string anywhere in the url, not only as a prefix. A null url gives false.
    */
   public static final boolean isAllowedHost(String url) {
      if (url == null) {
         return false;
      } else {
         Iterator iterator = ALLOWED_HOSTS.iterator();

         while (iterator.hasNext()) {
            if (StringsKt.contains(url, (String)iterator.next(), false)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Unlike loadImageCore, this loads through the view's own context and does not check whether an
    * Activity is finishing.
    */
   public static final void loadScaledImage(ImageView view, int width, int height, String url, float scale, int placeholder, int errorRes, DiskCacheStrategy diskCacheStrategy, RequestListener<Drawable> listener) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(diskCacheStrategy, "diskCacheStrategy");
      String finalUrl;
      // A null url returns without touching the view, so no placeholder is shown.
      if (url == null) {
         return;
      } else {
         // Any existing query is dropped. A url that does not start with "http" keeps only the
         // part before "?" and gets no parameters.
         if (StringsKt.contains(url, "?", false)) {
            finalUrl = StringsKt.substringBefore(url, "?", url);
         } else {
            finalUrl = url;
         }

         if (StringsKt.startsWith(url, "http", false) || StringsKt.startsWith(url, "https", false)) {
            // The startsWith "http" test already covers https. Sizes are truncated by the int
            // cast: width 100 at scale 1.5 gives w=150, and width 101 at scale 0.5 gives w=50.
            finalUrl = finalUrl + "?mode=0&w=" + (int)(width * scale) + "&h=" + (int)(height * scale) + "&format=webp";
         }

         // The two branches differ only in whether the listener is attached.
         if (listener != null) {
            ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(view.getContext())
               .load(finalUrl)
               .placeholder(placeholder))
               .error(errorRes))
               .addListener(listener)
               .diskCacheStrategy(diskCacheStrategy))
               .into(view);
         } else {
            ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(view.getContext())
               .load(finalUrl)
               .placeholder(placeholder))
               .error(errorRes))
               .diskCacheStrategy(diskCacheStrategy))
               .into(view);
         }
      }
   }

   public static final void loadImageOrPlaceholder(ImageView view, String url, int placeholder, int errorRes, DiskCacheStrategy diskCacheStrategy, boolean toWebp, boolean useCustomTarget) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(diskCacheStrategy, "diskCacheStrategy");
      // A null or empty url skips Glide and shows errorRes directly.
      if (url != null && !url.isEmpty()) {
         loadImageCore(view, url, placeholder, errorRes, diskCacheStrategy, toWebp, useCustomTarget);
      } else {
         view.setImageResource(errorRes);
      }
   }

   // mask 中置位的参数取默认值
   public static void loadScaledImageWithDefaults(ImageView view, int width, int height, String url, float scale, int placeholder, int errorRes, DiskCacheStrategy diskCacheStrategy, RequestListener listener, int mask, Object unused) {
      // Bits 8, 16, 32, 64 and 128 default the scale to 1, the placeholder and error to 0, the
      // strategy to ALL and the listener to null. Lower bits are ignored, so view, width, height
      // and url are always used as given. A mask of 248 applies every default.
      if ((mask & 8) != 0) {
         scale = 1.0F;
      }

      if ((mask & 16) != 0) {
         placeholder = 0;
      }

      if ((mask & 32) != 0) {
         errorRes = 0;
      }

      DiskCacheStrategy strategy = diskCacheStrategy;
      if ((mask & 64) != 0) {
         strategy = DiskCacheStrategy.ALL;
         Intrinsics.checkNotNullExpressionValue(strategy, "ALL");
      }

      RequestListener requestListener = listener;
      if ((mask & 128) != 0) {
         requestListener = null;
      }

      loadScaledImage(view, width, height, url, scale, placeholder, errorRes, strategy, requestListener);
   }

   // mask 中置位的参数取默认值
   public static void loadImage(ImageView view, String url, int placeholder, int errorRes, DiskCacheStrategy diskCacheStrategy, boolean toWebp, boolean useCustomTarget, int mask, Object unused) {
      // Bits 4, 8, 16, 32 and 64 default the placeholder and error to 0, the strategy to
      // AUTOMATIC, webp to on and customTarget to off.
      if ((mask & 4) != 0) {
         placeholder = 0;
      }

      if ((mask & 8) != 0) {
         errorRes = 0;
      }

      DiskCacheStrategy strategy = diskCacheStrategy;
      if ((mask & 16) != 0) {
         strategy = DiskCacheStrategy.AUTOMATIC;
         Intrinsics.checkNotNullExpressionValue(strategy, "AUTOMATIC");
      }

      boolean webp = toWebp;
      if ((mask & 32) != 0) {
         webp = true;
      }

      boolean customTarget = useCustomTarget;
      if ((mask & 64) != 0) {
         customTarget = false;
      }

      loadImageCore(view, url, placeholder, errorRes, strategy, webp, customTarget);
   }

   // mask 中置位的参数取默认值
   public static void loadImageOrPlaceholderWithDefaults(ImageView view, String url, int placeholder, int errorRes, DiskCacheStrategy diskCacheStrategy, boolean toWebp, boolean useCustomTarget, int mask, Object unused) {
      // Same defaults as loadImage, but each bit is one position lower: 2, 4, 8, 16 and 32.
      if ((mask & 2) != 0) {
         placeholder = 0;
      }

      if ((mask & 4) != 0) {
         errorRes = 0;
      }

      DiskCacheStrategy strategy = diskCacheStrategy;
      if ((mask & 8) != 0) {
         strategy = DiskCacheStrategy.AUTOMATIC;
         Intrinsics.checkNotNullExpressionValue(strategy, "AUTOMATIC");
      }

      boolean webp = toWebp;
      if ((mask & 16) != 0) {
         webp = true;
      }

      boolean customTarget = useCustomTarget;
      if ((mask & 32) != 0) {
         customTarget = false;
      }

      loadImageOrPlaceholder(view, url, placeholder, errorRes, strategy, webp, customTarget);
   }

   public static final void loadImage(ImageView imageView, String url) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      // 124 is 4+8+16+32+64, so all five defaults apply. The null strategy and false flags passed
      // here are overridden, giving an AUTOMATIC cache, a webp url and a plain load into the view.
      loadImage(imageView, url, 0, 0, (DiskCacheStrategy)null, false, false, 124, (Object)null);
   }

   /**
    * A downloaded effect keeps its thumbnail as a local file path; a path starting with "/" is
    * turned into a file uri, anything else (http, asset, content) is parsed as it is.
    */
   public static final android.net.Uri resolveUri(String path) {
      if (path != null && path.startsWith("/")) {
         return android.net.Uri.fromFile(new java.io.File(path));
      }
      // A null path parses as an empty string.
      return android.net.Uri.parse(path == null ? "" : path);
   }
}
