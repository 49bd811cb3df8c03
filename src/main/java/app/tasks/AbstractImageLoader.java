/*
 * Declares an abstract image loader with a clear method and load overloads. Each takes a URL plus
 * an optional target width and height, and either a Companion callback or an ImageView target;
 * subclasses supply all behaviour.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class AbstractImageLoader {
    public abstract void clear(Context context);

    public abstract void load(Context context, String url);

    public abstract void load(Context context, String url, int width, int height);

    public abstract void load(Context context, String url, Companion listener);

    public abstract void load(Context context, String url, Companion listener, int width, int height);

    public abstract void loadTo(Context context, String url, ImageView imageView);

    public abstract void loadTo(Context context, String url, ImageView imageView, int width, int height);

    /**
     * Callback used by the listener overloads of load: one method reports a failure message, the
     * other delivers the loaded Bitmap.
     */
    public interface Companion {
        void onFailed(String message);

        void onLoaded(Bitmap bitmap);
    }
}
