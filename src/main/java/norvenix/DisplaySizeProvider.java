/*
 * Supplies the current screen size as a Size through the Kotlin no-argument function type, so it
 * can feed lazy delegates.
 */
package norvenix;

import android.util.Size;

import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisplaySizeProvider extends Lambda<Size> implements Function0<Size> {

	public static final DisplaySizeProvider INSTANCE = new DisplaySizeProvider();

	public DisplaySizeProvider() {
		// Arity 0 matches Function0, which takes no arguments.
		super(0);
	}

	@Override
	public final Size invoke() {
		return new Size(DensityUtils.getScreenSize().x, DensityUtils.getScreenSize().y);
	}

}
