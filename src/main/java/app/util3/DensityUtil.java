/*
 * Converts dp to whole pixels with TypedValue.applyDimension, truncating the fraction.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtil {

    /**
     * dp转px
     */
    public static int dpToPx(int dp) {
        // Uses the system display metrics rather than any context's. At density 2.75, 3 dp gives
        // 8.25, returned as 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * dp to px with the context's display metrics, truncated.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
