/*
 * Receives a list of image paths and a list of bitmaps; being Parcelable, an implementation can be
 * written into a Parcel.
 */
package app.gallery.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public interface ImageCallback extends Parcelable {

    void onImages(Context context, ArrayList<String> paths, List<Bitmap> bitmaps);
}
