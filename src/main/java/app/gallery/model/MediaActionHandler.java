/*
 * Hooks for actions on a media path: view, share, rename, delete, preview, edit and remove, plus
 * capture, which takes no path. Preview and remove also get a Handler. Being Parcelable, an
 * implementation can travel in a Parcel.
 */
package app.gallery.model;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;

public interface MediaActionHandler extends Parcelable {

    void onView(Context context, String path);

    void onShare(Context context, String path);

    void onRename(Context context, String path);

    void onDelete(Context context, String path);

    void onPreview(Context context, String path, Handler handler);

    void onEdit(Context context, String path, String type, int mode);

    void onCapture(Context context);

    void onRemove(Context context, String path, Handler handler);

}
