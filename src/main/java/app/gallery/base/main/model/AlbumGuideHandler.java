package app.gallery.base.main.model;

import android.view.View;

/**
 * Callbacks for a feed action, with state flags queried separately from the action itself.
 */
public interface AlbumGuideHandler {

	/**
	 * Invoked with the view that triggered the action.
	 */
	void onAction(View v);

	/**
	 * @return true if the action is enabled
	 */
	boolean isEnabled();

	/**
	 * @return true if the action has been finished
	 */
	boolean isCompleted();

	/**
	 * @return true if this feed should be dismissible, or false otherwise
	 */
	boolean isDismissible();
}
