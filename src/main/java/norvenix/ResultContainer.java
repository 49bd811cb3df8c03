package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The result card of the face effect pages (picture, score, watermark); getBitmap takes a
 * picture of it as it is drawn now, for saving and sharing.
 */
public class ResultContainer extends RelativeLayout {

    public ResultContainer(Context context) {
        super(context);
    }

    public ResultContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The card as drawn now, or null before it has a size. */
    public Bitmap getBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
