package app.ads.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The face engine the face effects hand pictures to, set on {@link FusionConfig}: whether a picture
 * holds a face, and the faces it finds as the JSON the face server answers with.
 */
public interface FaceBridge {

    boolean detect(Bitmap bitmap);

    String process(Context context, Bitmap bitmap, boolean cloud);
}
