/*
 * A single-method interface that answers each touch event with one of three results.
 */
package ads.splash;

import android.view.MotionEvent;

public interface TouchDispatchHandler {
	enum DispatchResult {
		TRUE, FALSE, SUPER
	}

	DispatchResult dispatchTouchEvent(MotionEvent event);
}
