package app.text.labels.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.material.download.DownloadHelperKt;

/**
 * Decodes a filter's lookup file. The names the filters pass are the keys that
 * app.filter2.CartoonFilterLoader downloads, into cartoon_filter under the store root.
 */
public final class CartoonFilterBitmapLoader {
    private CartoonFilterBitmapLoader() {
    }

    /** Null when the file has not been downloaded or cannot be decoded. */
    public static Bitmap decode(Context context, String name, BitmapFactory.Options options) {
        File file = new File(DownloadHelperKt.getStoreDownRoot(context) + File.separator + "cartoon_filter", name);
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
