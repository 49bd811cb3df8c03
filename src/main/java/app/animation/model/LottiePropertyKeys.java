/*
 * Groups shared constant instances of Android graphics types, boxed Float and Integer values and a
 * few other objects. All of them are created once, when the interface is initialized, and can be
 * reached from any class that refers to it.
 */
package app.animation.model;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.value.ScaleXY;

public interface LottiePropertyKeys {

	/**
	 * Interface fields are implicitly public static final. The references cannot change, but
	 * PointF and ScaleXY objects are mutable, so writing to their fields changes them for every
	 * user.
	 */
	PointF POINT_A = new PointF();
	PointF POINT_B = new PointF();
	Float SIZE_15 = 15F;
	Float SIZE_16 = 16F;
	Float SIZE_17 = 17F;
	PointF POINT_C = new PointF();
	PointF POINT_D = new PointF();
	Float ZERO = 0f;
	PointF POINT_E = new PointF();

	ScaleXY PRESENTER = new ScaleXY();

	Integer[] EMPTY_INTEGERS = new Integer[0];
	CharSequence DYNAMIC_TEXT = createDynamicText();
	ColorFilter FILTER = new ColorFilter();
	Typeface TYPEFACE = Typeface.DEFAULT;
	Float ONE = 1F;
	/**
	 * DEFAULT_ZERO and DEFAULT_ZERO_2 refer to the same Float object as ZERO, so == treats all
	 * three as equal; SIZE_15_COPY through SIZE_17_COPY share objects with their sources in the
	 * same way.
	 */
	Float DEFAULT_ZERO = ZERO;
	Float DEFAULT_ZERO_2 = DEFAULT_ZERO;
	Float TWO = 2F;
	Float THREE = 3F;
	Float FOUR = 4F;
	Float FIVE = 5F;
	Float SIX = 6F;
	Float baseScale = 7F;
	Float EIGHT = 8F;
	Float NINE = 9F;
	Float TEN = 10F;
	Float ELEVEN = 11F;
	Float TWELVE = 12F;
	Float TWELVE_POINT_ONE = 12.1f;
	Float THIRTEEN = 13F;
	Float FOURTEEN = 14F;
	Float SIZE_15_COPY = SIZE_15;
	Float SIZE_16_COPY = SIZE_16;
	Float SIZE_17_COPY = SIZE_17;
	Float deleteDrawable = 18F;
	/**
	 * Allocated during interface initialization as a 1x1 ALPHA_8 bitmap.
	 */
	Bitmap BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

	Integer TYPE_1 = (1);
	Integer TYPE_2 = (2);
	Integer TYPE_3 = (3);
	Integer TYPE_4 = (4);
	Integer TYPE_5 = (5);

	static CharSequence createDynamicText() {
		return "dynamic_text";
	}

}
