/*
 * Loads an image URL into an ImageView through Glide and reports the outcome through an optional
 * callback. load resolves the view's context to an Activity, either directly or through one
 * ContextWrapper layer, and returns without loading when there is no view, no activity, or the
 * activity is finishing or destroyed. The request uses automatic disk caching, center cropping and
 * no animation, and goes to a custom target that sets drawables on the view itself. The callback
 * gets false when loading starts or fails, and true when the image is ready.
 */
package app.gallery.preview2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.core.util.Preconditions2;

public final class GlideImageLoader {

	/**
	 * Shared instance; the loader keeps no per-call state, so each call is independent.
	 */
	public static final GlideImageLoader INSTANCE = new GlideImageLoader();

	// Default-argument bridge: bit 4 of the mask drops the callback
	public static /* synthetic */ void load$default(GlideImageLoader glideImageLoader, String str, ImageView imageView, Function1 function1, int i, Object obj) {
		if ((i & 4) != 0) {
			function1 = null;
		}
		glideImageLoader.load(str, imageView, function1);
	}

	public final void load(String str, ImageView imageView, Function1<? super Boolean, Unit> function1) {
		Activity activity = null;
		Preconditions2.checkNotNullParameter(str, "url");
		Context context = imageView == null ? null : imageView.getContext();
		if (context == null) {
			return;
		}
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			// Only one level of wrapping is unwrapped: a wrapper around another wrapper around an
			// Activity leaves activity null, so nothing loads.
			if (context instanceof ContextWrapper) {
				Context baseContext = ((ContextWrapper) context).getBaseContext();
				if (baseContext instanceof Activity) {
					activity = (Activity) baseContext;
				}
			}
		}
		// Only load while the hosting activity is still alive
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		Glide.with(context).load(str).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().dontAnimate().into(new CustomTarget<Drawable>() {
			@Override // com.bumptech.glide.request.target.Target
			public void onLoadFailed(Drawable drawable) {
				Function1<? super Boolean, Unit> function12 = function1;
				if (function12 == null) {
					return;
				}
				function12.invoke(false);
			}

			@Override // com.bumptech.glide.request.target.Target
			public void onLoadStarted(Drawable drawable) {
				Function1<? super Boolean, Unit> function12 = function1;
				if (function12 != null) {
					function12.invoke(false);
				}
				// No placeholder is set on this request, so this drawable is normally null and the
				// view's previous image is cleared while loading.
				imageView.setImageDrawable(drawable);
			}

			@Override // com.bumptech.glide.request.target.Target
			public void onLoadCleared(Drawable drawable) {
			}

			@Override // com.bumptech.glide.request.target.Target
			public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
				Preconditions2.checkNotNullParameter(drawable, "resource");
				Function1<? super Boolean, Unit> function12 = function1;
				if (function12 != null) {
					function12.invoke(true);
				}
				imageView.setImageDrawable(drawable);
			}
		});
	}
}
