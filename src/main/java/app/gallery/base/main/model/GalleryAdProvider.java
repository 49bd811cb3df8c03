package app.gallery.base.main.model;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Presents a feed inside a caller-supplied container.
 */
public interface GalleryAdProvider {

	/**
	 * @param context   The context to show the feed with
	 * @param container The reference to the ViewGroup in the view tree to contain the presented feed
	 */

	void show(@NonNull Context context, @NonNull FrameLayout container);
}
