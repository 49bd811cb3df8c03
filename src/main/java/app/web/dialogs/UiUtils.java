/*
 * Small window and toast helpers: one switches the fullscreen flag on a window's layout params,
 * the other shows a short toast.
 */
package app.web.dialogs;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class UiUtils {
	public static void setFullScreen(Window window, boolean b) {
		final WindowManager.LayoutParams wl = window.getAttributes();
		// Only the fullscreen bit is set or cleared and other flags stay. The params must be
		// written back with setAttributes for the change to apply.
		wl.flags = b ? wl.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN : wl.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		window.setAttributes(wl);
	}
	public static void showToast(final Context ctx, final CharSequence t) {
		try{
			// Any exception from building or showing the toast is swallowed, so callers never see
			// a failure.
			Toast.makeText(ctx, t, Toast.LENGTH_SHORT).show();
		}catch(Exception ignored){}
	}
}
