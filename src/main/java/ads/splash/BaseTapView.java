package ads.splash;

import android.view.MotionEvent;

public interface BaseTapView {
	/**
	 * SUPER tells the caller to defer to the default dispatch instead of returning a fixed result.
	 */
	enum TouchResult {
		TRUE, FALSE, SUPER
	}

	TouchResult dispatchTouchEvent(MotionEvent event);
}
