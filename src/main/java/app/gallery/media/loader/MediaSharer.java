/*
 * Renames images on disk and describes or shares them through the Android media system. A rename
 * calls FileUtils.createSubDirectory from the old path to the new one, deletes the old file if
 * that worked, drops the old path from the MediaStore and scans the new path. The scanner's
 * callback then runs the optional completionListener. The static helpers share an image through a
 * system chooser and build a text summary of a loaded photo.
 */
package app.gallery.media.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.edit.free.CameraApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.album.image.MediaQueryHelper;
import app.beauty.core.media.util.FileUtils;
import app.net.LocaleUtil;
import app.gallery.model.MediaItem2;

public class MediaSharer {

    public Context context = null;

    public interface CompletionListener {
        void onCompleted();
    }

    public CompletionListener completionListener = null;

    /**
     * The media scanner calls this once per scanned path, so with several paths onCompleted can
     * run several times; nothing happens if no listener is set.
     */
    public MediaScannerConnection.OnScanCompletedListener scanListener = new MediaScannerConnection.OnScanCompletedListener() {
        @Override
        public void onScanCompleted(final String path, final Uri uri) {
            if (getCompletionListener(MediaSharer.this) != null) {
                getCompletionListener(MediaSharer.this).onCompleted();
            }
        }
    };

    public MediaSharer(Context context) {
        setContext(context);
    }

    /**
     * annchorViewId is used as a string resource id for the chooser title; the content URI is the
     * external images URI with the photo id appended, e.g. id 42 gives .../images/media/42.
     */
    public static void shareImage(MediaItem2 photo, Activity context, int annchorViewId) {
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri dataUri = base.buildUpon().appendPath(String.valueOf(photo.getId())).build();

        String mimeType = photo.getMimeType();

        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA)
                .setDataAndType(dataUri, mimeType);
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", intent.getType());

        context.startActivity(Intent.createChooser(intent, context.getString(annchorViewId)));
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean rename(String path, String name) {
        return renameFile(path, name);
    }

    // Copies the file to the new name in the same folder, then deletes the original.
    public final boolean renameFile(String path, String name) {
        int index = path.lastIndexOf("/");
        ArrayList<String> list;
        // A path without "/" or an empty name returns false without touching any file.
        if (index != -1 && !name.isEmpty()) {
            list = new ArrayList<>();
            String dstPath = path.substring(0, index + 1);
            // A name with no dot gets ".jpg" added, e.g. "/sdcard/DCIM/a.png" with "b" becomes
            // "/sdcard/DCIM/b.jpg", while "b.png" is kept as given.
            if (name.indexOf(".") != -1) {
                dstPath += name;
            } else {
                dstPath = dstPath + name + ".jpg";
            }

            list.add(dstPath);
            boolean ret = false;
            try {
                ret = FileUtils.createSubDirectory(context, path, dstPath);
                // The original is deleted only if the first step succeeded; any exception makes
                // the result false.
                if (ret) {
                    ret = FileUtils.deleteFile(context, path);
                }
            } catch (Exception e) {
                ret = false;
            }

            // Only on success is the old entry removed and the new path scanned, which later
            // triggers scanListener.
            if (ret) {
                MediaQueryHelper.removeFromMediaStore(context, path);
                scanFiles(list);
            }

            return ret;
        } else {
            return false;
        }
    }

    /**
     * Returns an empty list if the loader has no photo for the path. Otherwise it returns display
     * name, date taken, "width*height", size in whole KB (e.g. 2047 bytes gives "1KB") and path,
     * in that order.
     */
    public static ArrayList<String> getImageInfo(Context context, String path) {
        ArrayList<String> list = new ArrayList<>();
        MediaItem2 photo = MediaGalleryLoader.getInstance().findPhoto(path);
        if (photo != null) {
            list.add(photo.getDisplayName());

            SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy",
                    LocaleUtil.getLocale());
            String date;
            String save;
            date = format.format(photo.getDateTaken());
            save = "" + photo.getWidth() + "*" + photo.getHeight();
            list.add(date);
            list.add(save);
            list.add(photo.getSize() / 1024L + "KB");
            save = photo.getPath();
            list.add(save);
        }
        return list;
    }

    public final void scanFiles(ArrayList<String> list) {
        // An empty list skips the scan, so no completion callback fires; the scan uses the
        // app-wide context, not the context field.
        if (list.size() > 0) {
            final String[] paths = list.toArray(new String[list.size()]);
            MediaScannerConnection.scanFile(CameraApp.getGlobalContext(), paths, null, scanListener);
        }
    }

    public static CompletionListener getCompletionListener(MediaSharer shear) {
        return shear.completionListener;
    }
}
