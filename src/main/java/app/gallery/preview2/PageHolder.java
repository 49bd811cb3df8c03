/*
 * Holds the child views of one filter preview page and sets their visibility and content from a
 * FilterInfo. bind stores the position, wires the click callbacks and then picks a branch: the
 * "Original" filter shows the progress view in its done state, a filter with fromSource 0 loads
 * its preview from the app assets, and every other filter goes through showPreview. showPreview
 * chooses among three states, based on filterState and on sortOrder used as a progress value. Each
 * image-load callback then toggles contentView once loading is done. Any child view may be null,
 * so every access is checked.
 */
package app.gallery.preview2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.normetra.cameraorpcts.R;

import app.common.util.ImageLoader;
import app.filter2.FilterInfo;
import app.filter2.FilterCache;

import norvenix.DownloadProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PageHolder {
  /**
   * All five child views are null when the root is null, and each one is null when the root lacks
   * its id.
   */
  public final View contentView;
  public final ImageView imageView;
  public final ImageView overlayView;
  public final DownloadProgressView progressView;
  public final View rootView;
  public final ImageView badgeView;

  public PageHolder(View view) {
    this.rootView = view;
    // rootView is already assigned, so the lookups below through rootView search the same view.
    this.imageView = view == null ? null : (ImageView) view.findViewById(R.id.zc);
    this.badgeView = rootView == null ? null : (ImageView) rootView.findViewById(R.id.z6);
    this.progressView = rootView == null ? null : (DownloadProgressView) rootView.findViewById(R.id.b52);
    this.overlayView = rootView == null ? null : (ImageView) rootView.findViewById(R.id.a1q);
    this.contentView = rootView != null ? rootView.findViewById(R.id.b51) : null;
  }

  /**
   * Gives the load callbacks a way to reach this holder's contentView.
   */
  public static final View getContentView(PageHolder pageHolder) {
    return pageHolder.contentView;
  }

  /**
   * Forwards the bound position to the callback; a null callback makes the click do nothing.
   */
  public static final void onImageClick(final Function1<? super Integer, Unit> function1, int position, View view) {
    if (function1 != null) {
      function1.invoke(position);
    }
  }

  /**
   * Same forwarding, used for clicks on the progress view of the "Original" filter.
   */
  public static final void onProgressClick(final Function1<? super Integer, Unit> function1, int position, View view) {
    if (function1 != null) {
      function1.invoke(position);
    }
  }

  /**
   * Same forwarding, used for clicks on the root view.
   */
  public static final void onRootClick(final Function1<? super Integer, Unit> function1, int position, View view) {
    if (function1 != null) {
      function1.invoke(position);
    }
  }

  /**
   * When z is true, the last state sets the progress view to 100 instead of hiding it.
   */
  public final void showPreview(FilterInfo filterInfo, boolean z) {
    Intrinsics.checkNotNullParameter(filterInfo, "data");
    // bind handles these two cases itself, so a call here for them leaves the views unchanged.
    if (filterInfo.fromSource == 0 || Intrinsics.areEqual(filterInfo.name, "Original")) {
      return;
    }
    // In state 3, the badge and the progress view are hidden, the progress is reset, and the
    // content and overlay views are shown.
    if (filterInfo.filterState == 3) {
      ImageView imageView = this.badgeView;
      if (imageView != null) {
        imageView.setVisibility(View.GONE);
      }
      DownloadProgressView downloadProgressView = this.progressView;
      if (downloadProgressView != null) {
        downloadProgressView.setVisibility(View.GONE);
        downloadProgressView.reset();
      }
      View view = this.contentView;
      if (view != null) {
        view.setVisibility(View.VISIBLE);
      }
      ImageView imageView2 = this.overlayView;
      if (imageView2 != null) {
        imageView2.setVisibility(View.VISIBLE);
      }
      GlideImageLoader loader = GlideImageLoader.INSTANCE;
      String url = filterInfo.previewUrl;
      Intrinsics.checkNotNullExpressionValue(url, "data.previewUrl");
      // contentView is shown whether or not the load succeeded.
      loader.load(url, this.imageView, loaded -> {
        View view1 = getContentView(this);
        if (view1 != null) {
          view1.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
      });
    } else if (filterInfo.sortOrder < 100 && filterInfo.filterState == 1) {
      DownloadProgressView downloadProgressView2 = this.progressView;
      if (downloadProgressView2 != null) {
        downloadProgressView2.setVisibility(View.VISIBLE);
        downloadProgressView2.setProgress(filterInfo.sortOrder);
      }
      ImageView imageView5 = this.badgeView;
      if (imageView5 != null) {
        imageView5.setVisibility(View.GONE);
      }
      View view3 = this.contentView;
      if (view3 != null) {
        view3.setVisibility(View.GONE);
      }
      ImageView imageView6 = this.overlayView;
      if (imageView6 != null) {
        imageView6.setVisibility(View.GONE);
      }
      GlideImageLoader loader2 = GlideImageLoader.INSTANCE;
      String previewUrl = filterInfo.previewUrl;
      Intrinsics.checkNotNullExpressionValue(previewUrl, "data.previewUrl");
      ImageView imageView7 = this.imageView;
      loader2.load(previewUrl, imageView7, loaded -> {
        View view = getContentView(this);
        if (view != null) {
          // contentView is hidden once the preview has loaded and shown when loading failed.
          view.setVisibility(loaded ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
      });
    } else {
      // When this sets the progress to 100, the visibility of the progress view is left as it was.
      if (filterInfo.sortOrder == 100 || z) {
        DownloadProgressView downloadProgressView3 = this.progressView;
        if (downloadProgressView3 != null) {
          downloadProgressView3.setProgress(100);
        }
      } else {
        DownloadProgressView downloadProgressView4 = this.progressView;
        if (downloadProgressView4 != null) {
          downloadProgressView4.setVisibility(View.GONE);
        }
      }
      ImageView imageView8 = this.badgeView;
      if (imageView8 != null) {
        // The badge only shows while the filter has no file yet
        boolean isEmpty = TextUtils.isEmpty(filterInfo.onLineFilterPath);
        boolean showBadge = true;
        // A non-empty onLineFilterPath or a registered entry in FilterCache is each enough on its
        // own to hide the badge.
        if (!isEmpty || FilterCache.INSTANCE.getRegisteredFilter(filterInfo) != null) {
          showBadge = false;
        }
        imageView8.setVisibility(showBadge ? View.VISIBLE : View.GONE);
      }
      ImageView imageView9 = this.overlayView;
      if (imageView9 != null) {
        imageView9.setVisibility(View.GONE);
      }
      GlideImageLoader loader3 = GlideImageLoader.INSTANCE;
      String previewUrl = filterInfo.previewUrl;
      Intrinsics.checkNotNullExpressionValue(previewUrl, "data.previewUrl");
      ImageView imageView10 = this.imageView;
      // The boxed invoke unboxes and delegates to the primitive one; a null Boolean would throw on
      // unboxing.
      loader3.load(previewUrl, imageView10, new Function1<Boolean, Unit>() {
        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Boolean bool) {
          invoke(bool.booleanValue());
          return Unit.INSTANCE;
        }

        public final void invoke(boolean loaded) {
          View view = getContentView(PageHolder.this);
          if (view != null) {
            // contentView stays visible only when the preview failed to load.
            view.setVisibility(!loaded ? View.VISIBLE : View.GONE);
          }
        }
      });
    }
  }

  /**
   * function1 handles clicks on the root view, and function12 handles clicks on the image and on
   * the "Original" progress view.
   */
  public final void bind(FilterInfo filterInfo, int i, Function1<? super Integer, Unit> function1, Function1<? super Integer, Unit> function12) {
    Intrinsics.checkNotNullParameter(filterInfo, "data");
    View view = this.rootView;
    if (view != null) {
      // The position is stored on the root view as an Integer tag.
      view.setTag(Integer.valueOf(i));
    }
    View view2 = this.rootView;
    if (view2 != null) {
      view2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          PageHolder.onRootClick(function1, i, v);
        }
      });
    }
    ImageView imageView = this.imageView;
    if (imageView != null) {
      // The "Original" branch below hides the image, so it is shown again here before each branch
      // runs.
      imageView.setVisibility(View.VISIBLE);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PageHolder.onImageClick(function12, i, v);
        }
      });
    }
    if (Intrinsics.areEqual("Original", filterInfo.name)) {
      ImageView imageView3 = this.imageView;
      if (imageView3 != null) {
        imageView3.setVisibility(View.GONE);
      }
      DownloadProgressView downloadProgressView = this.progressView;
      if (downloadProgressView != null) {
        downloadProgressView.setVisibility(View.VISIBLE);
        // For "Original", the progress view stands in for the image and stays in its done state.
        downloadProgressView.setDoneState();
        downloadProgressView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            PageHolder.onProgressClick(function12, i, v);
          }
        });
      }
      ImageView imageView4 = this.badgeView;
      if (imageView4 != null) {
        imageView4.setVisibility(View.GONE);
      }
    } else if (filterInfo.fromSource == 0) {
      ImageView imageView5 = this.badgeView;
      if (imageView5 != null) {
        imageView5.setVisibility(View.GONE);
      }
      ImageView imageView6 = this.imageView;
      if (imageView6 != null) {
        // Built-in filters load their preview from the app assets
        ImageLoader.loadImage(imageView6, Uri.parse("file:///android_asset/" + filterInfo.previewUrl).getPath(), 0, 0, null, false, false, 62, null);
      }
    } else {
      // Passing true makes the last state of showPreview show progress 100 instead of hiding the
      // progress view.
      showPreview(filterInfo, true);
    }
  }
}
