package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo editor's frame view: shows the photo inside the frame, which is the view's own
 * (nine-patch) background, so its padding keeps the photo within the border.
 */
public class NinePatchFrameView extends AppCompatImageView {

    public NinePatchFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyFrame(Bitmap photo) {
        setImageBitmap(photo);
    }
}
