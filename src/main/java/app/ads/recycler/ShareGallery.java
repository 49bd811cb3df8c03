package app.ads.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.ImageCallback;

/**
 * The images callback of the link router's plain multi-select picker ("select_photo" without an
 * edit mode: up to 9 images for a collage). The collage editor it hands the images to is not in
 * the tree (its twin {@link AliasDao} starts {@code norvenix.PuzzleEditActivity}, which the tree
 * lacks), so the picked images open nothing yet.
 */
public final class ShareGallery implements ImageCallback {

    public static final Parcelable.Creator<ShareGallery> CREATOR = new Parcelable.Creator<ShareGallery>() {
        @Override
        public ShareGallery createFromParcel(Parcel in) {
            return new ShareGallery();
        }

        @Override
        public ShareGallery[] newArray(int size) {
            return new ShareGallery[size];
        }
    };

    @Override
    public void onImages(Context context, ArrayList<String> paths, List<Bitmap> bitmaps) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
