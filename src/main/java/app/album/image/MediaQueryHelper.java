package app.album.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Video;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.corelab.fornax.Fornax;

import app.common.core.media.bitmap.BitmapSaver;
import app.common.core.storage.util.MediaChangeLog;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.Logger;
import app.common.core.system.StorageCompat;
import app.gallery.core.media.model.BucketItem;
import app.gallery.core.media.model.ImageItem;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.VideoItem;
import app.cache.util.ChannelReader;

/**
 * Media query helper class.
 */
public class MediaQueryHelper {

    /**
     * Shared by every caller, and only refreshed by getStickerImages while the cached mode is on;
     * callers get this same list object back, so changing it changes what the next caller sees.
     */
    public static ArrayList<ImageItem> stickerCache  = new ArrayList<>();
    
    /**
     * Gets the camera images from the external media store.
     *
     * @param context The context.
     * @return The Media Images.
     */
    public static ArrayList<ImageItem> getAllImages(final Context context) {
        // Returns only images whose path contains the DCIM camera folder, not every image in the
        // store.
        return getCameraImages(context, Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Provides the image buckets for the specified URI.
     * 
     * @param pContext The context.
     * @param pUri The URI to query
     * @return The image buckets.
     */
    public static ArrayList<BucketItem> queryImageBuckets(final Context pContext,
                                                          final Uri pUri) {
        // The priority buckets: The buckets containing any of the "names" are priority
        final ArrayList<BucketItem> priorityImageBuckets = new ArrayList<BucketItem>();

        // Non-priority buckets stay in the order they were first met in the cursor, which is
        // newest first by getDateSortOrder.
        final ArrayList<BucketItem> allOtherImages = new ArrayList<BucketItem>();

        // A Set to keep the bucket ids
        final Set<Long> bucketidSet = new HashSet<Long>();

        // Every query method here follows the same shape: the cursor starts null, query errors are
        // caught, and the finally block closes the cursor whether the loop finished or threw.
        Cursor result = null;
        try {
            // DATE_MODIFIED is read by index 2 below, so it must stay third in this projection.
            final String[] projection = new String[] { Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATE_MODIFIED, Media.DATA,
                    Media.MIME_TYPE };

            // These three values must stay in the same order and count as the three placeholders
            // in the selection; a fourth type needs a fourth "?".
            final String[] selectionArgs = new String[] { "image/jpeg", "image/png" ,"image/jpg" };
            // The first row seen for a bucket is its newest image, so the path and date stored for
            // each bucket come from that image.
            final String sortOrder = getDateSortOrder();

            // An exception anywhere in the loop is caught below, and the method then returns
            // whatever was in the priority list at that point, which is empty because the other
            // buckets are only appended after the loop.
            result = pContext.getContentResolver() //
                .query(pUri, projection, "mime_type IN(?,?,?)", selectionArgs, sortOrder);
            if ((result != null) && (result.moveToFirst())) {

                final int nameIdx = result.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
                
                // Any early exit from this loop body must be "continue", not "return", so that the
                // cursor still advances.
                do {
                    final String bucketDisplayName = result.getString(nameIdx);
                    // Rows with no bucket name are skipped before the id is recorded, so a later
                    // row of the same bucket that does have a name can still make the bucket.
                    if ((bucketDisplayName == null) || (bucketDisplayName.length() <= 0)) {
                        continue;
                    }

                    // MediaStore stores this column in seconds; for example 1700000000 becomes
                    // 1700000000000 ms.
                    final long dateTakenMillis = result.getLong(2) * 1000;
                    
                    String path = result.getString(result.getColumnIndex(Media.DATA));
                    
                    long bucketId = result.getLong(result.getColumnIndex(Media.BUCKET_ID));
                    // Only the first, newest, row of each bucket makes a BucketItem; later rows of
                    // the same bucket are dropped here.
                    if (bucketidSet.contains(bucketId)) {
                        continue;
                    }
                    else {
                        bucketidSet.add(bucketId);
                    }
                    BucketItem mediaItem = new BucketItem();
                    mediaItem.setName(bucketDisplayName);
                    // bucketDisplayName is already known to be non-null here; only the path check
                    // matters.
                    if (bucketDisplayName != null && path != null) {
                        // The "(SD)" suffix is removed again by normalizeBucketName when sorting,
                        // so the suffix and that method must stay in step.
                        if (isOnSdCard(pContext, path)) {
                            mediaItem.setName(bucketDisplayName + "(SD)");
                        }
                    }
                    mediaItem.setId(bucketId);
                    mediaItem.setDateTaken(new Date(dateTakenMillis));
                    mediaItem.setPath(path);
                    // This runs one more query per bucket, so the cost of this method grows with
                    // the number of buckets.
                    int count = countImagesInBucket(pContext, bucketId);
                    mediaItem.setCount(count);
                    mediaItem.setType(272);

                    // Buckets named in the keyword list come first
                    int index = AlbumPickerSettings.settings.getKeywords().indexOf(bucketDisplayName.trim().toLowerCase(Locale.ROOT));
                    if (index > -1) {
                        priorityImageBuckets.add(mediaItem);
                    } else {
                        allOtherImages.add(mediaItem);
                    }
                } while (result.moveToNext());


                // Buckets are ordered by their position in the keyword list. Two buckets with the
                // same keyword, such as the same name on internal storage and on SD, compare as
                // equal and keep their order.
                Collections.sort(priorityImageBuckets,
                        (o1, o2) -> {
                            String name1 = normalizeBucketName(o1.getName());
                            String name2 = normalizeBucketName(o2.getName());
                            int sort1 = AlbumPickerSettings.settings.getKeywords().indexOf(name1);
                            int sort2 = AlbumPickerSettings.settings.getKeywords().indexOf(name2);
                            // Both indexes are small and non-negative, since every bucket in this
                            // list matched a keyword, so the subtraction cannot overflow.
                            return sort1 - sort2;
                        });

                // The returned list holds the priority buckets first and then all the others.
                priorityImageBuckets.addAll(allOtherImages);

            }
        } catch (final Exception e) {
            Logger.logError(e);
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return priorityImageBuckets;
    }

    public static ArrayList<ImageItem> getStickerImages(Context pContext) {
        // The cache is only used when the channel ends in "015" and the Fornax check is also true;
        // the same test is made in isFeatureEnabled.
        boolean enableDelay = ChannelReader.getChannel(pContext).endsWith("015");
        boolean fornaxIsActive = Fornax.represent.is_enabled();
        if (enableDelay && fornaxIsActive) {
            // Reuse the cached result for 31 seconds
            if (System.currentTimeMillis() - lastStickerQueryTime < 31000 && lastStickerQueryTime != 0) {
                return stickerCache;
            } else {
                // The time is set before the query, so the 31 s window counts from the start of
                // the query.
                lastStickerQueryTime = System.currentTimeMillis();
                stickerCache = queryImagesByDir(pContext, Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM + "/Sticker/");
                return stickerCache;
            }
        } else {
            // Without the cached mode, every call queries the store and stickerCache is left as it
            // was.
            return queryImagesByDir(pContext, Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM + "/Sticker/");
        }
    }

    public static long lastStickerQueryTime = 0;

    /**
     * Returns paths newest first. It returns null only if an exception is thrown before the list
     * is created; a null cursor gives an empty list.
     */
    public static List<String> getImagePaths(final Context context, boolean onlyCamera) {

        Cursor result = null;
        List<String> list = null;
        try {
            // Spalten des Resultates
            final String[] projection = new String[] { MediaStore.Images.Media._ID, // 0: _ID
                    Media.DATA, // 1: name
                    MediaStore.Images.Media.MIME_TYPE // 2: mime type
            };

            // Sortierung
            final String sortOrder = getDateSortOrder();

            result = context.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI,
                             projection,
                             null,
                             null,
                             sortOrder);

            list = new ArrayList<>();
            // Falls Resultate vorhanden sind
            if (result != null && result.moveToFirst()) {
                do {
                    final String path = result.getString(1);
                    if (onlyCamera) {
                        final String mime = result.getString(2);
                        final String dir = Environment.DIRECTORY_DCIM + "/Camera/";
                        // A null path throws here, and the whole method then returns only the
                        // paths collected so far.
                        if (path.toLowerCase().contains(dir.toLowerCase()) && isImageMimeType(mime)) {
                            list.add(path);
                        }
                    } else {
                        // Without onlyCamera, paths of every mime type are added, with no
                        // image-type filter.
                        list.add(path);
                    }
                } while (result.moveToNext());
            }
        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }

        return list;
    }
    
    /**
     * Only JPEG and PNG paths of the bucket are returned, newest first; an empty or null path is
     * skipped.
     */
    public static List<String> getImagePathsInBucket(final Context pContext, final long bucketId) {
        Cursor result = null;
        final List<String> list = new ArrayList<String>();
        try {
            // Argumente der Auswahl
            final String[] selectionArgs = new String[] { String.valueOf(bucketId) };

            // Spalten des Resultates
            final String[] projection = new String[] { Media.DATA, //
                    MediaStore.Images.Media.MIME_TYPE, //
                    MediaStore.Images.Media._ID
            };

            // Sortierung
            final String sortOrder = getDateSortOrder();
            result = pContext.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ?", selectionArgs, sortOrder);

            // Falls Resultate vorhanden sind
            if ((result != null) && (result.moveToFirst())) {
                do {
                    final String path = result.getString(0);
                    final String mimeType = result.getString(1);
                    if ((path != null) && (path.length() > 0)) {
                        if (isImageMimeType(mimeType)) {
                            list.add(path);
                        }
                    }
                } while (result.moveToNext());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return list;
    }

    /**
     * Returns the path of the newest image in the DCIM camera folder that still exists on disk, or
     * null.
     */
    public static String getLatestCameraPhoto(final Context context) {
        Cursor result = null;
        String latest = null;
        try {
            // Spalten des Resultates
            final String[] projection = new String[] { MediaStore.Images.Media._ID, // 0: _ID
                    Media.DATA, // 1: name
                    MediaStore.Images.Media.MIME_TYPE // 2: mime type
            };
            // Sortierung
            final String sortOrder = getDateSortOrder();

            
            result = context.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI,
                             projection,
                             null,
                             null,
                             sortOrder);
            // If the cursor is null this throws and the method returns null; on an empty cursor
            // the reads below throw and the result is also null.
            result.moveToFirst();

            do {
                final String path = result.getString(1);
                final String mime = result.getString(2);
                final String dir = Environment.DIRECTORY_DCIM + "/Camera/";
                if (path.toLowerCase().contains(dir.toLowerCase()) && isImageMimeType(mime)) {
                    final File file = new File(path);
                    // Store rows can outlive their files, so rows whose file is gone are passed
                    // over and the next newest is tried.
                    if (file.exists()) {
                        latest = path;
                        // The sort is newest first, so the first match is the latest one.
                        break;
                    }
                }
            } while (result.moveToNext());

        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return latest;
    }

    /**
     * Looks up the storage volumes by reflection and checks the path against the first removable
     * volume only; any later removable volume is never checked.
     */
    public static boolean isOnSdCard(Context context, String path) { 
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE); 
        try { 
            final Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume"); 
            Method getVolumeList = manager.getClass().getMethod("getVolumeList"); 
            Method getPath = volumeClass.getMethod("getPath"); 
            Method isRemovable = volumeClass.getMethod("isRemovable"); 
            Object result = getVolumeList.invoke(manager); 
            final int length = Array.getLength(result); 
            for (int i = 0; i < length; i++) { 
                Object volume = Array.get(result, i); 
                String mountPath = (String) getPath.invoke(volume); 
                boolean removable = (Boolean) isRemovable.invoke(volume); 

                if (removable && mountPath != null) {
                    // The test is a case-insensitive substring match, so a mount path found
                    // anywhere inside the path counts as a match.
                    return path.toLowerCase().contains(mountPath.toLowerCase());
                } 
            } 
        } catch (ClassNotFoundException e) { 
            Logger.logError(e);
        } catch (InvocationTargetException e) { 
            Logger.logError(e);
        } catch (NoSuchMethodException e) { 
            Logger.logError(e);
        } catch (IllegalAccessException e) { 
            Logger.logError(e);
        } 
        // A reflection failure is logged and treated as "not on SD card". A RuntimeException, such
        // as a null path, is not caught here.
        return false; 
    }

    /**
     * Normalizes the bucketName (removes "(SD)" from name and lowercases all characters)
     *
     * @param bucketName The bucketName to normalize
     * @return A lowercase name without "(SD)"
     */
    public static String normalizeBucketName(String bucketName) {
        // A null name is passed through; in the bucket sort it then goes to indexOf and finds no
        // keyword.
        if (bucketName == null) {
            return null;
        }
        if (bucketName.contains("(SD)")) {
            // Everything from the first "(SD)" on is dropped; for example "Camera (SD)" becomes
            // "camera".
            return bucketName.substring(0, bucketName.indexOf("(SD)")).trim().toLowerCase(Locale.ROOT);
        }
        else {
            return bucketName.trim().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Deletes the image from the media store and file system.
     * 
     * @param pContext The context.
     * @param fileFullName name of image.
     * @return success or not
     */
    public static boolean deleteImage(final Context pContext, final String fileFullName) {
        if (pContext == null) {
            return false;
        }
        // The length check repeats what TextUtils.isEmpty already covers for a non-null string.
        if (TextUtils.isEmpty(fileFullName) || (fileFullName.length() == 0)) {
            return false;
        }
        final File file = new File(fileFullName);
        try {
            // The store entry and alias record are only touched once the file delete reports
            // success; a failed delete leaves all three as they were.
            if(FileUtils.deleteFile(pContext,fileFullName)) {
                deleteMediaEntry(pContext, file);
                // The same alias entry with type 2 is written by removeFromMediaStore, so both
                // delete paths record removals the same way.
                MediaChangeLog.insert(new MediaChangeLog.Entry<>(2, fileFullName));
                return true;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the number of images and the most recent date added.
     * 
     * @param pContext The context.
     * @param imageStackInfo The array to hold the result.
     */
    public static void loadDateRange(final Context pContext,
                                     final long[] imageStackInfo) {


        // imageStackInfo[0] gets the image count and imageStackInfo[1] the newest DATE_ADDED in
        // ms; a shorter array is left untouched.
        if (imageStackInfo.length < 2) {
            return;
        }

        Cursor result = null;
        try {

            // Spalten des Resultates
            final String[] projection = new String[] { Media.DATE_ADDED };

            // Sortierung
            final String sortOrder = getDateSortOrder();

            result = pContext.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI,
                             projection,
                             null,
                             null,
                             sortOrder);

            if (result != null) {
                final int count = result.getCount();
                // The count covers every row in the store, of any mime type, not only JPEG and
                // PNG.
                imageStackInfo[0] = count;
                if (result.moveToFirst()) {
                    // The sort uses COALESCE(date_modified, ...), so the first row is the most
                    // recently modified, and its DATE_ADDED need not be the largest date added.
                    final long mostRecentDate = result.getLong(0) * 1000;
                    imageStackInfo[1] = mostRecentDate;
                }
            }
        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Gets the Images, added after the given modification time.
     * 
     * @param context The context.
     * @param modifyTime The time since when get images are needed.
     * @return The images.
     */
    public static List<ImageItem> getImagesAddedAfter(final Context context,
                                                        final long modifyTime) {

        final List<ImageItem> list = new ArrayList<ImageItem>();

        Cursor result = null;

        try {
            // Spalten des Resultates
            final String[] projection = new String[] { //
                    Media._ID, // 0
                    Media.DATA, // 1
                    Media.DATE_ADDED, // 2
                    Media.BUCKET_DISPLAY_NAME, // 3
                    Media.MIME_TYPE,
            };

            // Sortierung
            final String sortOrder = getDateSortOrder();

            // Filter
            final String selection = Media.DATE_ADDED + " >= " + "\"" + modifyTime + "\"";

            result = context.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI,
                             projection,
                             selection,
                             null,
                             sortOrder);

            if (result != null) {
                if (result.moveToFirst()) {
                    do {
                        final String mimetype = result.getString(4);
                        if (isImageMimeType(mimetype)) {
                            final ImageItem item = new ImageItem(context);
                            item.setId(result.getLong(0));
                            item.setPath(result.getString(1));
                            // DATE_ADDED is in seconds; times 1000 gives the Date in ms.
                            item.setDateTaken(new Date(result.getLong(2) * 1000));
                            item.setBucketName(result.getString(3));
                            list.add(item);
                        }
                    } while (result.moveToNext());
                }
            }
        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }

        return list;
    }

    /**
     * Saves the bitmap as a new JPEG image.
     * 
     * @param context The context.
     * @param bitmapToSave The bitmap to save.
     * @return Whether a path for the new image was available.
     */
    public static boolean saveImage(Context context, final Bitmap bitmapToSave) {
        // A null path from generateImagePath becomes "" and makes this method return false without
        // saving.
        final String fileName = FileUtils.generateImagePath(context.getApplicationContext(),".jpg");

        String actualFileName = fileName != null ? fileName : "";
        if (!TextUtils.isEmpty(actualFileName)) {
            // The return value only says a path was found; it says nothing about whether the save
            // worked.
            BitmapSaver.saveBitmap(context,bitmapToSave, actualFileName, true,100);
            return true;
        }
        return false;
    }


    /**
     * Only these three exact lowercase strings count as images; a null mime type does not.
     */
    public static boolean isImageMimeType(final String mimetype) {
        final boolean isImageMimetype;
        if (mimetype == null) {
            return false;
        }
        switch (mimetype) {
            case "image/jpeg":
            case "image/jpg":
            case "image/png":
                isImageMimetype = true;
                break;
            default:
                isImageMimetype = false;
                break;
        }
        return isImageMimetype;
    }

    /**
     * Gets the videos from the media store.
     * 
     * @param mContext The context.
     * @return The videos.
     */
    public static List<VideoItem> getVideos(Context mContext) {
        // When the feature check is on, no videos are returned at all.
        if (isFeatureEnabled(mContext)){
            return new ArrayList<>() ;
        }
        final List<VideoItem> list = new ArrayList<VideoItem>();

        Cursor result = null;
        try {
            // The nine types must match the nine placeholders in the selection one for one.
            final String[] mimeTypes = new String[]{"video/mpeg", "video/mp4", "video/quicktime", "video/3gpp", "video/3gpp2",
                    "video/x-matroska", "video/webm", "video/mp2ts", "video/avi"};

            // Sortierung
            final String sortOrder = getDateSortOrder();

            result = mContext.getContentResolver() //
                    .query(Video.Media.EXTERNAL_CONTENT_URI,
                             new String[]{
                                     Video.Media._ID, // 0
                                     Video.Media.DISPLAY_NAME, // 1
                                     Video.Media.DATA, // 2
                                     Video.Media.BUCKET_DISPLAY_NAME, // 3
                                     Video.Media.DATE_TAKEN, // 4
                                     Video.Media.SIZE, // 5
                                     Video.Media.MIME_TYPE, // 6
                                     Video.Media.WIDTH, // 7
                                     Video.Media.HEIGHT, // 8
                                     Video.Media.BUCKET_ID, // 9
                                     Video.Media.DATE_ADDED, // 10
                                     Video.Media.DURATION   // 11
                             },
                             "mime_type IN(?,?,?,?,?,?,?,?,?)",
                             mimeTypes,
                             sortOrder);

            if ((result != null) && (result.moveToFirst())) {
                do {
                    final String path = result.getString(2);
                    final String mimetype = result.getString(6);

                    // Unlike DATE_ADDED, DATE_TAKEN is already in ms, so only the fallback is
                    // multiplied.
                    long dateTakenMillis = result.getLong(4);
                    final long size = result.getLong(5);

                    final VideoItem item = new VideoItem(mContext);
                    item.setId(result.getLong(0));

                    String name = result.getString(1);
                    // A null display name throws here and ends the whole listing with the videos
                    // found so far.
                    final int lastIndexOf = name.lastIndexOf(".");
                    if (lastIndexOf > -1) {
                        name = name.substring(0, lastIndexOf);
                    }
                    item.setTitle(name);
                    item.setPath(path);
                    item.setBucketName(result.getString(3));
                    if (dateTakenMillis == 0) {
                        // We are using a fallback, we have to set DateAdded for reference if no DateTaken is set 
                        dateTakenMillis = result.getLong(10) * 1000;
                    }
                    item.setDateTaken(new Date(dateTakenMillis));
                    item.setSize(size);
                    item.setMimeType(mimetype);
                    item.setWidth(result.getInt(7));
                    item.setHeight(result.getInt(8));
                    item.setBucketId(result.getLong(9));
                    item.setDuration(result.getLong(11));
                    list.add(item);
                } while (result.moveToNext());
            }
        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return list;
    }

    /**
     * Gets the images added since the given date, ordered by date.
     * 
     * @param pContext  The context.
     * @param dateAdded The date of which images should be returned
     * @param newImage  Whether only the newest image is returned
     * @return The images.
     */
    public static List<ImageItem> getRecentImages(final Context pContext, final long dateAdded, Boolean newImage) {


        final List<ImageItem> list = new ArrayList<ImageItem>();

        Cursor result = null;
        try {

            // Spalten des Resultates
            final String[] projection = new String[] { //
                    Media.DATA, // 0
                    Media.DATE_ADDED, // 1: date added
                    Media.BUCKET_DISPLAY_NAME, // 2: bucket display name
                    Media._ID, // 3
                    Media.DISPLAY_NAME, // 4: display name
                    Media.MIME_TYPE, // 5: mime type
                    Media.BUCKET_ID, // 6
            };

            // Filter
            final String selection = Media.DATE_ADDED + " >= " + dateAdded;

            final String sortOrder = getDateSortOrder();
            // With newImage set, at most one row is returned because LIMIT is added to the sort
            // clause. This only works where the provider accepts LIMIT there, which is why
            // getLatestImages uses query arguments on API 29+ with scoped storage. Passing a null
            // newImage throws on unboxing.
            final String sortOrderForWidget = newImage ? getDateSortOrder() + " LIMIT 0,1" : sortOrder;

            result = pContext.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI,
                             projection,
                             selection,
                             null,
                             sortOrderForWidget);


            if ((result != null) && (result.moveToFirst())) {
                do {
                    final String mimetype = result.getString(5);
                    final String path = result.getString(0);

                    if (isImageMimeType(mimetype)) {
                        final ImageItem item = new ImageItem(pContext);
                        item.setPath(path);
                        item.setDateTaken(new Date(result.getLong(1) * 1000));
                        final String bucketName = result.getString(2);
                        // The cache buckets are filtered in code. A null bucket name is kept
                        // as it is. Skipped rows still count toward the LIMIT when
                        // newImage is set, so the result can be empty.
                        if (bucketName != null && (bucketName.contains("img_cache") || bucketName.contains("quanodor_"))) {
                            continue;
                        }
                        item.setBucketName(bucketName);
                        // bucketName can still be null here, for example for a file at the
                        // storage root.
                        if (bucketName != null && path != null) {
                            if (isOnSdCard(pContext, path)) {
                                item.setBucketName(bucketName + "(SD)");
                            }
                        }
                        item.setId(result.getLong(3));
                        item.setTitle(result.getString(4));
                        item.setMimeType(result.getString(5));
                        item.setBucketId(result.getLong(6));
                        list.add(item);
                    }
                } while (result.moveToNext());
            }
        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return list;
    }

    /**
     * Gets the camera images from the media store.
     * 
     * @param pContext The context
     * @param pUri The uri to query.
     * @return The Media Items.
     */
    public static ArrayList<ImageItem> getCameraImages(final Context pContext,
                                                         final Uri pUri) {
        return queryImagesByDir(pContext, pUri, Environment.DIRECTORY_DCIM + "/Camera/");
    }

    
    /**
     * Removes the image entry from the media store.
     *
     * @param pContext The context.
     * @param photoPath The path of the image.
     */
    public static void removeFromMediaStore(final Context pContext,
                                            final String photoPath) {
        try {
            deleteMediaEntry(pContext, new File(photoPath));
            MediaChangeLog.insert(new MediaChangeLog.Entry<>(2, photoPath));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the number of images in the bucket with the given {@code bucketId}.
     *
     * @param context  A Context
     * @param bucketId The id fo the bucket to count images for
     * @return The number of images in the given bucket
     */
    public static int countImagesInBucket(final Context context,
                                          final long bucketId) {
        int numImages = 0;

        Cursor cursor = null;

        try {

            // The first value fills bucket_id and the next three fill the mime placeholders, so
            // the order must match the selection.
            final String[] selectionArgs = new String[] { String.valueOf(bucketId), "image/jpeg", "image/png","image/jpg" };

            String sortOrder = getDateSortOrder();

            // All columns are loaded just to get the row count; only getCount is used.
            cursor = context.getContentResolver()
                    .query(Media.EXTERNAL_CONTENT_URI,
                            null, // We need to return all columns
                            "bucket_id=? AND mime_type IN(?,?,?)", // Return all images in bucket
                            selectionArgs,
                            sortOrder);

            if (cursor != null && cursor.getCount() > 0) {
                numImages = cursor.getCount();
            }

        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }

        return numImages;
    }


    public static boolean isFeatureEnabled(Context context) {
        // Same test as the sticker cache in getStickerImages; the two must agree.
        boolean enableDelay = ChannelReader.getChannel(context).endsWith("015");
        boolean fornaxIsActive = Fornax.represent.is_enabled();
        if (enableDelay && fornaxIsActive){
            return true;
        }
        return false;
    }
    
    /**
     * Reads every image row and filters by path in code, so the cost grows with the whole store,
     * not with the folder. pDocPath is matched as a case-insensitive substring anywhere in the
     * path.
     */
    public static ArrayList<ImageItem> queryImagesByDir(final Context pContext,
                                                          final Uri pUri,
                                                          final String pDocPath) {
        final ArrayList<ImageItem> list = new ArrayList<>();
        Cursor result = null;
        try {
            // Spalten des Resultates
            final String[] projection = new String[] { Media._ID, // 0
                    Media.DISPLAY_NAME, // 1: name
                    Media.DATA, // 2: path
                    Media.BUCKET_DISPLAY_NAME, // 3: bucket display name
                    Media.DATE_TAKEN, // 4: date taken
                    Media.SIZE, // 5: size in bytes
                    Media.MIME_TYPE, // 6: mime type
                    Media.WIDTH, // 7: width
                    Media.HEIGHT, // 8: height
                    Media.BUCKET_ID, // 9: bucket id
                    Media.DATE_ADDED, // 10
            };

            // Sortierung
            final String sortOrder = getDateSortOrder();

            result = pContext.getContentResolver() //
                    .query(pUri,
                             projection,
                             null,
                             null,
                             sortOrder);


            if (result != null && result.moveToFirst()) {
                do {
                    final String path = result.getString(2);
                    final String mimetype = result.getString(6);
                    final String dir = pDocPath;
                    // A row with a null path or mime type throws, and the method returns the
                    // images collected before it.
                    if (path.toLowerCase().contains(dir.toLowerCase()) && isImageMimeType(mimetype)) {
                        long dateTakenMillis = result.getLong(4);

                        final long size = result.getLong(5);

                        final ImageItem item = new ImageItem(pContext);
                        item.setId(result.getLong(0));

                        String name = result.getString(1);
                        final int lastIndexOf = name.lastIndexOf(".");
                        if (lastIndexOf > -1) {
                            name = name.substring(0, lastIndexOf);
                        }
                        item.setTitle(name);
                        item.setPath(path);
                        item.setBucketName(result.getString(3));
                        if (dateTakenMillis == 0) {
                            // We are using a fallback, we have to set DateAdded for reference if no DateTaken is set 
                            dateTakenMillis = result.getLong(10) * 1000;
                        }
                        item.setDateTaken(new Date(dateTakenMillis));
                        item.setSize(size);
                        item.setMimeType(mimetype);
                        item.setWidth(result.getInt(7));
                        item.setHeight(result.getInt(8));
                        item.setBucketId(result.getLong(9));
                        list.add(item);
                    }
                } while (result.moveToNext());
            }

        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------------
    // HELPER METHODS
    // ------------------------------------------------------------------------

    public static ImageItem getImageByPath(Context pContext, String path) {
        Cursor result = null;
        ImageItem item = null;
        try {
            // Matches the DATA column exactly, so the path must be written the same way the store
            // holds it.
            final String[] selectionArgs = new String[] { path };
            // Sortierung
            final String sortOrder = null;
            result = pContext.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI,
                             new String[] {
                                     BaseColumns._ID, // 0
                                     Media.DISPLAY_NAME, // 1
                                     Media.DATA, // 2: path
                                     Media.BUCKET_DISPLAY_NAME, // 3: bucket display name
                                     Media.DATE_TAKEN, // 4: date taken
                                     Media.SIZE, // 5: size in bytes
                                     Media.MIME_TYPE, // 6: mime type
                                     Media.WIDTH, // 7: width
                                     Media.HEIGHT, // 8: height
                                     Media.DATE_ADDED, // 9: date added
                             }, 
                             Media.DATA + "=?",
                             selectionArgs,
                             sortOrder);


            // Only the first matching row is used; if nothing matches, the method returns null.
            if (result != null && result.moveToFirst()) {
                final String mimetype = result.getString(6);

                long dateTakenMillis = result.getLong(4);
                if (dateTakenMillis == 0) {
                    // We are using a fallback, we have to set DateAdded for reference if no DateTaken is set 
                    dateTakenMillis = result.getLong(9) * 1000;
                }
                final long size = result.getLong(5);

                final ImageItem newItem = new ImageItem(pContext);
                newItem.setId(result.getLong(0));
                String name = result.getString(1);
                if (name != null && name.length() != 0) {
                    final int lastIndexOf = name.lastIndexOf(".");
                    if (lastIndexOf > -1) {
                        name = name.substring(0, lastIndexOf);
                    }
                    newItem.setTitle(name);
                }
                else {
                    newItem.setTitle("");
                }
                // The path stored on the item is the one passed in, not the value in the DATA
                // column.
                newItem.setPath(path);
                newItem.setBucketName(result.getString(3));
                newItem.setDateTaken(new Date(dateTakenMillis));
                newItem.setSize(size);
                newItem.setMimeType(mimetype);
                newItem.setWidth(result.getInt(7));
                newItem.setHeight(result.getInt(8));
                item = newItem;
            }
        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return item;
    }

    /**
     * Gets the most recent images, leaving out the cache buckets.
     *
     * @param pContext The context.
     * @param limit    The maximum number of images.
     * @return The images.
     */
    public static List<ImageItem> getLatestImages(final Context pContext, final int limit) {
        final List<ImageItem> list = new ArrayList<ImageItem>();

        Cursor result = null;
        try {
            // Spalten des Resultates
            final String[] projection = new String[] { //
                    Media.DATA, // 0
                    Media.DATE_MODIFIED, // 1: date modified
                    Media.BUCKET_DISPLAY_NAME, // 2: bucket display name
                    Media._ID, // 3
                    Media.DISPLAY_NAME, // 4: display name
                    Media.MIME_TYPE, // 5: mime type
                    Media.BUCKET_ID, // 6
            };

            // Filter
            final String selection = "bucket_display_name NOT LIKE '%img_cache%' AND bucket_display_name NOT LIKE '%quanodor_%'";

            // With scoped storage on API 29+, the limit goes in the query arguments; older or
            // legacy storage takes it as a LIMIT suffix on the sort clause.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !StorageCompat.isLegacyStorage()) {
                // The limit is passed as a query argument instead of a LIMIT clause in the sort order
                final Bundle queryArgs = buildQueryArgs(selection, null, getDateSortOrder(), limit);
                result = pContext.getContentResolver() //
                        .query(Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null);
            } else {
                final String sortOrder = getDateSortOrder() + " LIMIT 0," + limit;
                result = pContext.getContentResolver() //
                        .query(Media.EXTERNAL_CONTENT_URI,
                                 projection,
                                 selection,
                                 null,
                                 sortOrder);
            }

            if ((result != null) && (result.moveToFirst())) {
                do {
                    final String mimetype = result.getString(5);
                    final String path = result.getString(0);

                    if (isImageMimeType(mimetype)) {
                        final ImageItem item = new ImageItem(pContext);
                        item.setPath(path);
                        // This uses DATE_MODIFIED, in seconds, as the item date.
                        item.setDateTaken(new Date(result.getLong(1) * 1000));
                        final String bucketName = result.getString(2);
                        // This repeats the SQL filter. Non-image rows still use up the limit, so
                        // fewer than limit items can come back.
                        if (!bucketName.contains("img_cache") && !bucketName.contains("quanodor_")) {
                            item.setBucketName(bucketName);
                            if (path != null && isOnSdCard(pContext, path)) {
                                item.setBucketName(bucketName + "(SD)");
                            }
                            item.setId(result.getLong(3));
                            item.setTitle(result.getString(4));
                            item.setMimeType(result.getString(5));
                            item.setBucketId(result.getLong(6));
                            list.add(item);
                        }
                    }
                } while (result.moveToNext());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return list;
    }

    /**
     * Gets the images of the bucket with the given {@code bucketId}.
     *
     * @param pContext The context.
     * @param bucketId The id of the bucket.
     * @return The images.
     */
    public static List<ImageItem> getImagesInBucket(final Context pContext, final long bucketId) {
        final List<ImageItem> list = new ArrayList<ImageItem>();

        Cursor result = null;
        try {
            // Argumente der Auswahl
            final String[] selectionArgs = new String[] { String.valueOf(bucketId) };

            // Spalten des Resultates
            final String[] projection = new String[] { //
                    Media.DATA, // 0
                    Media.MIME_TYPE, // 1
                    Media._ID, // 2
                    Media.BUCKET_DISPLAY_NAME, // 3
                    Media.DATE_TAKEN, // 4
                    Media.DATE_ADDED, // 5
            };

            // Sortierung
            final String sortOrder = getDateSortOrder();
            result = pContext.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ?", selectionArgs, sortOrder);

            if ((result != null) && (result.moveToFirst())) {
                do {
                    final String path = result.getString(0);
                    final String mimeType = result.getString(1);
                    if ((path != null) && (path.length() > 0) && isImageMimeType(mimeType)) {
                        final ImageItem item = new ImageItem(pContext);
                        item.setPath(path);
                        item.setMimeType(mimeType);
                        item.setId(result.getLong(2));
                        item.setBucketName(result.getString(3));
                        long dateTakenMillis = result.getLong(4);
                        if (dateTakenMillis == 0) {
                            // Fall back to the date added if no date taken is set
                            dateTakenMillis = result.getLong(5) * 1000;
                        }
                        item.setDateTaken(new Date(dateTakenMillis));
                        list.add(item);
                    }
                } while (result.moveToNext());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return list;
    }

    /**
     * Deletes the media store entry with the given path.
     *
     * @param pContext The context.
     * @param path The path of the file.
     * @return Whether an entry was deleted.
     */
    public static boolean deleteFromMediaStore(final Context pContext, final String path) {
        // Deletes from the Files table, which covers every media type, not only images, matching
        // on the exact path.
        return pContext.getContentResolver()
                .delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[] { path }) > 0;
    }

    /**
     * Gets all images from the media store.
     *
     * @param pContext The context.
     * @return The images.
     */
    public static ArrayList<ImageItem> queryAllImages(final Context pContext) {
        final ArrayList<ImageItem> list = new ArrayList<ImageItem>();
        Cursor result = null;
        try {
            result = pContext.getContentResolver() //
                    .query(Media.EXTERNAL_CONTENT_URI,
                             new String[] {
                                     Media._ID, // 0
                                     Media.DISPLAY_NAME, // 1
                                     Media.DATA, // 2: path
                                     Media.BUCKET_DISPLAY_NAME, // 3: bucket display name
                                     Media.DATE_TAKEN, // 4: date taken
                                     Media.MIME_TYPE, // 5: mime type
                                     Media.DATE_ADDED, // 6: date added
                             },
                             null,
                             null,
                             getDateSortOrder());

            if (result != null && result.moveToFirst()) {
                do {
                    final String path = result.getString(2);
                    final String mimetype = result.getString(5);
                    if (isImageMimeType(mimetype)) {
                        long dateTakenMillis = result.getLong(4);
                        if (dateTakenMillis == 0) {
                            // Fall back to the date added if no date taken is set
                            dateTakenMillis = result.getLong(6) * 1000;
                        }
                        final ImageItem item = new ImageItem(pContext);
                        item.setId(result.getLong(0));
                        String name = result.getString(1);
                        if (name != null && name.length() > 0) {
                            final int lastIndexOf = name.lastIndexOf(".");
                            if (lastIndexOf > -1) {
                                name = name.substring(0, lastIndexOf);
                            }
                            item.setTitle(name);
                        }
                        item.setPath(path);
                        item.setBucketName(result.getString(3));
                        item.setDateTaken(new Date(dateTakenMillis));
                        item.setMimeType(mimetype);
                        list.add(item);
                    }
                } while (result.moveToNext());
            }
        } catch (final Exception e) {
            // Do nothing
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (final Exception e) {
                    // Do nothing
                }
            }
        }
        return list;
    }

    /**
     * Every picture of the media store as picker items, in the order of queryAllImages (newest
     * first): path, id, album name, date taken and mime type.
     *
     * @param pContext The context.
     * @return The pictures.
     */
    public static ArrayList<MediaItem2> getAllImageList(final Context pContext) {
        final ArrayList<MediaItem2> list = new ArrayList<MediaItem2>();
        for (final ImageItem image : queryAllImages(pContext)) {
            final MediaItem2 item = new MediaItem2(image.getPath(), image.getDateTaken().getTime());
            item.setId(image.getId());
            item.setBucketName(image.getBucketName());
            item.setMimeType(image.getMimeType());
            list.add(item);
        }
        return list;
    }

    /**
     * Build a query argument {@link android.os.Bundle} to be passed to
     * {@link android.content.ContentResolver#query(Uri, String[], Bundle, android.os.CancellationSignal)}
     * in order to make a query operation performed on a particular database
     * equivalent to the provided parameters.
     *
     * @param selection
     *            See {@link android.content.ContentResolver#query(Uri, String[], String,
     *            String[], String)}.
     * @param selectionArgs
     *            See {@link android.content.ContentResolver#query(Uri, String[], String,
     *            String[], String)}.
     * @param sortOrder
     *            See {@link android.content.ContentResolver#query(Uri, String[], String,
     *            String[], String)}.
     * @param limit
     *            Value to apply to the
     *            {@link android.content.ContentResolver#QUERY_ARG_LIMIT} key in
     *            order to limit the result set.
     * @return Value of type {@link android.os.Bundle} containing key-value
     *             mappings that can be used as a replacement for the parameters
     *             of
     *             {@link android.content.ContentResolver#query(Uri, String[], String, String[], String)}
     *             when any of the provided parameters is not {@code null}, or
     *             {@code null} otherwise in order to make a query operation
     *             equivalent to the latter in the case that all parameters are
     *             {@code null}.
     * @requires SDK >= 26
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Nullable
    public static Bundle buildQueryArgs(@Nullable final String selection,
                                         @Nullable final String[] selectionArgs,
                                         @Nullable final String sortOrder,
                                         final int limit) {
        Bundle res = null;
        // Returns null when all three are null, even if a limit is given, so a limit alone is
        // dropped.
        if (selection != null || selectionArgs != null || sortOrder != null) {
            res = new Bundle();
            if (selection != null) {
                res.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            }
            if (selectionArgs != null) {
                res.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            }
            if (sortOrder != null) {
                res.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            }
            // A limit of 0 or less means no limit; the offset is always 0.
            if (limit > 0) {
                res.putInt(ContentResolver.QUERY_ARG_OFFSET, 0);
                res.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            }
        }
        return res;

    }

    /**
     * Gets all image buckets.
     * 
     * @param context The context.
     * @return The list of all image Buckets.
     */
    public static ArrayList<BucketItem> getImageBuckets(final Context context) {
        return queryImageBuckets(context, Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Deletes the media store entry of the given file, by its canonical and, if needed, its absolute path.
     *
     * @param pContext The context.
     * @param photo The file.
     */
    public static void deleteMediaEntry(final Context pContext,
                                         final File photo) {

        final ContentResolver cr = pContext.getContentResolver();
        String where = MediaStore.MediaColumns.DATA + "=?";

        String filepath;
        try {
            // The canonical path is tried first because the store may hold the resolved path. If
            // that can't be worked out, the absolute path is used.
            filepath = photo.getCanonicalPath();
        } catch (IOException e) {
            filepath = photo.getAbsolutePath();
        }
        final Uri extUri = MediaStore.Files.getContentUri("external");
        // The absolute path is tried only when the first delete removed nothing and the two paths
        // differ, so the same path is never deleted twice.
        if (cr.delete(extUri, where, new String[] { filepath }) == 0) {
            final String filename = photo.getAbsolutePath();
            if (!filename.equals(filepath)) {
                cr.delete(extUri, where, new String[] { filename });
            }
        }
    }

    /**
     * The albums as the gallery loader lists them, in the order of getImageBuckets (keyword
     * folders first). The album id is held in dateTaken, the newest picture in path.
     */
    public static List<GalleryAlbum> getAlbums(final Context context) {
        final List<GalleryAlbum> list = new ArrayList<GalleryAlbum>();
        for (final BucketItem bucket : getImageBuckets(context)) {
            final GalleryAlbum album = new GalleryAlbum();
            album.setDateTaken(bucket.getId());
            album.setName(bucket.getName());
            album.setPath(bucket.getPath());
            album.setCount(bucket.getCount());
            album.setType(bucket.getType());
            list.add(album);
        }
        return list;
    }

    /**
     * The picture paths of the album, newest first.
     */
    public static List<String> getAlbumItems(final Context context, final long albumId) {
        return getImagePathsInBucket(context, albumId);
    }

    /**
     * At most {@code limit} of the newest pictures, as getLatestImages finds them.
     */
    public static List<MediaItem2> getRecentPhotos(final Context context, final int limit) {
        return toMediaItems(getLatestImages(context, limit));
    }

    /**
     * The pictures of the album, newest first.
     */
    public static List<MediaItem2> getAlbumPhotos(final Context context, final long albumId) {
        return toMediaItems(getImagesInBucket(context, albumId));
    }

    /**
     * The picture stored at the path, or null when the media store does not hold it.
     */
    public static MediaItem2 findPhotoInMedia(final Context context, final String path) {
        final ImageItem image = getImageByPath(context, path);
        return image == null ? null : toMediaItem(image);
    }

    /**
     * The pictures added at or after the given time in seconds, newest first.
     */
    public static List<MediaItem2> queryRecent(final Context context, final long addedAfterSeconds) {
        return toMediaItems(getImagesAddedAfter(context, addedAfterSeconds));
    }

    /**
     * The camera pictures of getAllImages as gallery items, each grouped under its album name.
     */
    public static ArrayList<MediaItem2> getCameraPhotos(final Context context) {
        return toAlbumGroups(getAllImages(context));
    }

    /**
     * Every picture of queryAllImages (newest first) as gallery items, each grouped under its
     * album name.
     */
    public static ArrayList<MediaItem2> getAllPhotos(final Context context) {
        return toAlbumGroups(queryAllImages(context));
    }

    private static ArrayList<MediaItem2> toAlbumGroups(final List<ImageItem> images) {
        final ArrayList<MediaItem2> list = new ArrayList<MediaItem2>(toMediaItems(images));
        for (final MediaItem2 item : list) {
            item.setGroupName(item.getBucketName());
        }
        return list;
    }

    private static List<MediaItem2> toMediaItems(final List<ImageItem> images) {
        final List<MediaItem2> list = new ArrayList<MediaItem2>(images.size());
        for (final ImageItem image : images) {
            list.add(toMediaItem(image));
        }
        return list;
    }

    private static MediaItem2 toMediaItem(final ImageItem image) {
        final Date date = image.getDateTaken();
        final MediaItem2 item = new MediaItem2(image.getPath(), date == null ? 0 : date.getTime());
        item.setId(image.getId());
        item.displayName = image.getTitle();
        item.setBucketId(image.getBucketId());
        item.setBucketName(image.getBucketName());
        item.setMimeType(image.getMimeType());
        item.setFileSize(image.getSize());
        item.setSize(image.getWidth(), image.getHeight());
        return item;
    }

    public static String getDateSortOrder() {
        // The first non-null of modified, taken and added is used. These columns may be in
        // different units, seconds or ms, so rows that fall back to different columns may not sort
        // by true time.
        String order = "COALESCE(date_modified,datetaken,date_added) DESC";
        return order;
    }

    /**
     * Deletes a file the app wrote (a saved picture, a cached original, the watermark image);
     * a path that cannot be deleted (on the SD card without a granted tree) is left, with the
     * failure logged.
     */
    public static boolean deleteFile(Context context, String path) {
        try {
            return FileUtils.deleteFile(context, path);
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }
}
