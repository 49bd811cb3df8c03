/*
 * Detects faces in gallery pictures with Android's FaceDetector and stores the outcome as portrait
 * rows in a Room database. A picture is checked either from its file path (hasFaceInFile) or from
 * an in-memory bitmap (containsFace); both paths convert to RGB_565 before detection and look for
 * one face. savePortraits turns the two result lists into entities through createEntities and
 * replaces the table's rows, loadAllPortraits reads them back, and findEntity finds a picture's
 * row by id and path. A separate int in shared preferences records a cache flag.
 */
package app.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.portrait.database.PortraitDatabase;

import java.util.ArrayList;
import java.util.List;

import app.imaging.bitmap.BitmapUtil;
import app.gallery.model.MediaItem2;
import app.data.room.portrait.dao.entity.PortraitDao;
import app.data.room.portrait.dao.entity.PortraitEntity;
import com.filter.camera.common.pref.CommonSharedPrefs;

/**
 * The util for face detect.
 *
 */
public class FaceUtils {
    public static PortraitDao getPortraitDao(Context context) {
        return PortraitDatabase.Companion.getInstance(context).getPortraitDao();
    }

    public static void savePortraits(List<MediaItem2> portraits, List<MediaItem2> nonPortraits) {
        // Nothing is written unless nonPortraits has items; then portraits must be non-null, since
        // its size is read, and the old rows are deleted first, so the stored set is replaced
        // rather than merged.
        if (nonPortraits != null && !nonPortraits.isEmpty()) {

            PortraitDao portraitDao = getPortraitDao(CameraApp.getGlobalContext());
            portraitDao.deleteAll();
            List<PortraitEntity> entities = new ArrayList<>(portraits.size() + nonPortraits.size());
            // Non-portrait rows go in before portrait rows, each carrying its own portrait flag.
            entities.addAll(createEntities(nonPortraits, false));
            entities.addAll(createEntities(portraits, true));
            portraitDao.insert(entities);
        }
    }

    public static boolean hasFaceInFile(MediaItem2 mediaItem) {
        if (TextUtils.isEmpty(mediaItem.path)) {
            return false;
        }
        try {
            long now = System.currentTimeMillis();
            // Decodes with 720 by 720 target values in RGB_565, the format FaceDetector requires.
            Bitmap bitmap = BitmapUtil.decodeFileWithConfig(mediaItem.path, 720.0f, 720.0f, false, Bitmap.Config.RGB_565);
            if (bitmap != null) {
                FaceDetector.Face[] faces = new FaceDetector.Face[1];
                // Looks for at most one face, so findFaces returns 0 or 1; the decoded bitmap is
                // recycled right after.
                FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
                int i = faceDetector.findFaces(bitmap, faces);
                bitmap.recycle();
                return i > 0;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static PortraitEntity findEntity(List<PortraitEntity> entities, MediaItem2 mediaItem) {
        if (entities != null && mediaItem != null) {
            for (PortraitEntity entity : entities) {
                // Both the id and the path must match; the first such row is returned, and null
                // inputs or no match give null.
                if (entity.getPictureId() == mediaItem.getId()
                        && TextUtils.equals(entity.getPicturePath(), mediaItem.path)) {

                    return entity;
                }
            }
        }
        return null;
    }

    public static boolean containsFace(Bitmap bitmap) {
        if (bitmap == null) return false;
        long now = System.currentTimeMillis();
        int width = 400;
        // Height keeps the aspect ratio at width 400: a 1080 by 1920 bitmap becomes 400 by 711
        // after integer division.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        // The caller's bitmap is left as it is; the copy converts to RGB_565 for FaceDetector and
        // is the one recycled.
        Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                .copy(Bitmap.Config.RGB_565, true);
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        FaceDetector faceDetector = new FaceDetector(resizeBitmap.getWidth(), resizeBitmap.getHeight(), 1);
        int i = faceDetector.findFaces(resizeBitmap, faces);
        resizeBitmap.recycle();
        boolean contains = i > 0;
        return contains;
    }

    public static void setCacheFlag(int val) {
        CommonSharedPrefs.putInt("portrait_file", CameraApp.getGlobalContext(), "has_cache_portrait_data", val);
    }


    public static List<PortraitEntity> loadAllPortraits() {
        PortraitDao portraitDao = getPortraitDao(CameraApp.getGlobalContext());
        return portraitDao.getAll();
    }

    /**
     * The flag lives in the portrait_file preference group; 0 is returned when it was never set.
     */
    public static int getCacheFlag() {
        return CommonSharedPrefs.getInt("portrait_file", CameraApp.getGlobalContext(), "has_cache_portrait_data", 0);

    }

    /**
     * The row keeps the picture's id and path (what findEntity matches) and the portrait flag.
     */
    public static PortraitEntity createEntity(@NonNull MediaItem2 item, boolean isPortrait) {
        PortraitEntity entity = new PortraitEntity();
        entity.setPictureId(item.getId());
        entity.setPicturePath(item.path);
        entity.setHasFace(isPortrait);
        return entity;
    }

    public static List<PortraitEntity> createEntities(@NonNull List<MediaItem2> items, boolean isPortrait) {
        // Builds one entity per item, keeping the order of items.
        List<PortraitEntity> entities = new ArrayList<>();
        for (MediaItem2 item : items) {
            entities.add(createEntity(item, isPortrait));
        }
        return entities;
    }
}
