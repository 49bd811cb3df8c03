package app.camera.common.ui.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

import app.editor.image.module.adjust.ui.preview.PreviewCallback;
import app.frame.cache.Frame;
import app.rotate.listener.PreviewListener;

/**
 * The frame panel's operation (item 10014): the frame picked in its menu (its picture, or the
 * picture its downloaded archive unpacked into its "frame" folder) is laid over the picture; back
 * goes to the picture as it was, close keeps the frame.
 */
public class FrameEdit implements PreviewListener {
    public final SnapPhotoEditor editor;

    public FrameEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onShow() {
        editor.startEdit();
    }

    @Override
    public void onPreviewReady(Frame frame) {
        Bitmap base = editor.startEdit();
        if (base == null || frame == null) {
            return;
        }
        Bitmap picture = frame.getBitmap();
        if (picture == null && frame.getFilePath() != null) {
            picture = decode(new File(frame.getFilePath()));
        }
        if (picture != null) {
            editor.preview(PicturePixels.overlay(base, picture));
        }
    }

    /** The frame's picture: the unpacked "frame" folder's first picture (by name), or the file. */
    public static Bitmap decode(File frame) {
        File[] files = frame.listFiles();
        if (files == null) {
            return BitmapFactory.decodeFile(frame.getPath());
        }
        Arrays.sort(files);
        for (File file : files) {
            Bitmap picture = BitmapFactory.decodeFile(file.getPath());
            if (picture != null) {
                return picture;
            }
        }
        return null;
    }

    @Override
    public void onPreviewReady(PreviewCallback callback) {
    }

    @Override
    public void onPreviewCancel() {
        editor.dropEdit();
    }

    @Override
    public void close() {
        editor.keepEdit();
    }

    @Override
    public void refresh() {
    }
}
