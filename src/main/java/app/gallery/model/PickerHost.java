package app.gallery.model;

import android.view.View;

/**
 * The tip shown over a picker (a guide pointing at one of its views); the picker asks it first
 * when it is left.
 */
public interface PickerHost {

    /** Shows the tip pointing at the anchor view. */
    void attach(View anchor);

    /** Whether the tip is still to be shown. */
    boolean shouldShow();

    boolean isShowing();

    /** Closes the tip; true when it was showing, so the back press that asked is used up. */
    boolean dismiss();
}
