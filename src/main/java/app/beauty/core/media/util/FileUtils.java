/*
 * Static helpers for the camera's image files: they choose where a new image is saved, build
 * unused timestamped names, and copy, delete, read and write files and folders. The copy, delete,
 * open and subfolder helpers pick their route with isSdCardPath. Paths under
 * SdCardStorage.storageRoot, while the SD option in CameraPrefs is on, are reached through the
 * Storage Access Framework by turning them into document Uris under the tree Uri saved with
 * setSdCardPath; other paths use java.io directly. Under FeatureFlags.scopedStorage those helpers
 * require that tree Uri and throw PermissionDeniedException when it is missing or a document call
 * fails. The path builders fall back from the SD card to DCIM/Camera, and many short methods at
 * the end only forward to a few of these builders and readers.
 */
package app.beauty.core.media.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lib.storage.core.files.DirectoryUtils;

import app.camera.util.CameraPrefs;
import app.camera.util.PermissionDeniedException;

import com.normetra.cameraorpcts.R;

public class FileUtils {
    /**
     * A null or empty path returns false without touching the file system; otherwise the File
     * overload decides.
     */
    public static boolean delete(String str) {
        if(TextUtils.isEmpty(str))
            return false;

        return delete(new File(str));
    }

    /**
     * Deletes a file or a whole folder tree depth first and reports whether every part went. A
     * null or missing target counts as success, so deleting the same path twice is harmless.
     */
    public static boolean delete(File file) {
        if(!fileExists(file))
            return true;

        if(file.isFile())
            return file.delete();

        boolean success = true;

        final File[] files = file.listFiles();
        if(files != null) {
            for(File config : files) {
                // The non-short-circuit & keeps deleting the remaining children after one fails,
                // while still remembering that failure in success.
                success = success & delete(config);
            }
        }

        // The folder itself is removed last, once its children are gone, because a non-empty
        // folder can't be deleted; & again makes sure that attempt happens even when a child
        // failed.
        return file.delete() & success;
    }

    /**
     * Drops as many leading characters as SdCardStorage.storageRoot has, which leaves the part
     * below the root when the path starts with it. Example: root /storage/SD and path
     * /storage/SD/DCIM/Camera give /DCIM/Camera; a null or empty path gives null.
     */
    public static String getRelativePath(String cameraDirFilename) {
        if(TextUtils.isEmpty(cameraDirFilename))
            return null;

        // strip the storage root from the start of the path
        return cameraDirFilename.substring(cameraDirFilename.indexOf(cameraDirFilename) + SdCardStorage.storageRoot.length());
    }

    /**
     * True only while the SD option in CameraPrefs is on and the path contains the storage root
     * anywhere, not just at its start; an empty path or an empty or null root gives false.
     */
    public static boolean isSdCardPath(String filename) {
        CameraPrefs sdkConfig = CameraPrefs.getInstance();
        if(!sdkConfig.isSdCardEnabled()) {
            return false;
        }

        String storageRoot = SdCardStorage.storageRoot;
        return !TextUtils.isEmpty(filename) && !TextUtils.isEmpty(storageRoot) && (filename.startsWith(storageRoot) || filename.indexOf(storageRoot) >= 0);
    }

    /**
     * SD card paths become document Uris under the saved tree, and every other path becomes a
     * plain file Uri.
     */
    public static Uri toUri(String filename) {
        File file = new File(filename);
        if (FileUtils.isSdCardPath(filename)) {
            return FileUtils.toTreeDocumentUri(filename);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Copies everything from the input's current position to its end, forcing each chunk's content
     * to storage before reading the next. Example: a 5 MB file moves as chunks of 2 MB, 2 MB and 1
     * MB. It returns true whenever the loop finishes; any error surfaces as an exception.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyStream(FileInputStream in, FileOutputStream out) throws Exception {
        FileChannel fci = in.getChannel(), fco = out.getChannel();

        // copy in chunks of at most 2 MB through a direct buffer
        int maxCount = (2 * 1024 * 1024);

        try {
        while (fci.position() != fci.size()) {

            int count;
            // The last chunk is shrunk to the bytes left, so the buffer never asks for more than
            // the input still holds.
            if ((fci.size() - fci.position()) < maxCount) {
                count = (int)(fci.size() - fci.position());
            } else {
                count = maxCount;
            }

            ByteBuffer bb = ByteBuffer.allocateDirect(count);
            fci.read(bb);

            // flip turns the buffer from filling to draining, so write sends exactly the bytes
            // that were just read.
            bb.flip();
            fco.write(bb);
            fco.force(false);
        }
        } finally {
        // Both channels and both streams are closed here, so callers must not reuse the streams
        // they passed in, even when a read or write throws.
        fci.close(); fco.close();
        in.close(); out.close();
        }
        return true;
    }

    /**
     * Wraps this path's document Uri as a single DocumentFile, which callers use to test existence
     * or delete; it relies on the tree Uri saved in CameraPrefs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static DocumentFile getSingleDocumentFile(Context context, String filename) {
        Uri uri = toTreeDocumentUri(filename);
        return DocumentFile.fromSingleUri(context, uri);
    }

    /**
     * && binds tighter than ||, so an existing folder returns true at once and anything else tries
     * mkdirs; a plain file already at the path makes mkdirs fail and the result false.
     */
    public static boolean ensureDirectory(File dir) {
        return dir.exists() && dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Under scoped storage an SD card path is deleted through its document, and any failure,
     * including a missing tree Uri, throws PermissionDeniedException instead of returning false;
     * other paths return File.delete's result.
     */
    public static boolean deleteFile(Context context, String filename) throws Exception {
        if (FeatureFlags.scopedStorage && isSdCardPath(filename)) {
            CameraPrefs sdkConfig = CameraPrefs.getInstance();
            String uri = sdkConfig.getTreeUri();
            if(TextUtils.isEmpty(uri)) {
                throw new PermissionDeniedException();
            }

            if (!getSingleDocumentFile(context, filename).delete()) {
                throw new PermissionDeniedException();
            }
            return true;
        }

        return new File(filename).delete();
    }

    /**
     * Fails instead of replacing when a plain file already sits at the path.
     */
    public static boolean makeDirectory(String path) {
        return makeDirectory(path, false);
    }

    /**
     * Creates a new document called name inside the folder document treeUri and returns its Uri;
     * when the provider reports the parent missing, the trace is printed and null is returned.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Uri createDocument(Context context, Uri treeUri, String mimeType, String name) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri newFileUri = null;
        try {
            newFileUri = DocumentsContract.createDocument(contentResolver, treeUri, mimeType, name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return newFileUri;
    }

    /**
     * Returns DCIM/Camera on the SD card, creating DCIM and then Camera below the storage root
     * through createSubDirectory when missing, so the document route is used under scoped storage.
     * Any failure, including PermissionDeniedException, gives null, which createImagePath treats
     * as a cue to switch the SD option off and fall back.
     */
    @Nullable
    public static File getSdCardCameraDir(Context context) {
        try {
            String storageRoot = SdCardStorage.storageRoot;
            File dir = new File(storageRoot + File.separator + Environment.DIRECTORY_DCIM + "/Camera/");

            if (!dir.exists()) {
                // DCIM is made only when it is not already there, and Camera is then made inside
                // it only when that step succeeded.
                boolean isDirCreated = new File(storageRoot + File.separator + Environment.DIRECTORY_DCIM + File.separator).exists() || createSubDirectory(context, storageRoot, Environment.DIRECTORY_DCIM);
                isDirCreated = isDirCreated && (createSubDirectory(context, storageRoot + File.separator + Environment.DIRECTORY_DCIM, "Camera"));

                if (!isDirCreated) {
                    return null;
                }

                dir = new File(storageRoot + File.separator + Environment.DIRECTORY_DCIM + "/Camera/");
            }

            return dir;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取相机存储空间容量
     * @return 可用大小，-1表示未挂载或目录不可写，-2表示检测中，-3表示读取失败，其他表示相机可以储存的字节大小
     */
    public static long getFreeCameraSpace() {
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_CHECKING.equals(status)) {
            return -2;
        } else if (!Environment.MEDIA_MOUNTED.equals(status)) {
            return -1;
        }
        // Only the shared DCIM/Camera folder on primary external storage is measured, never the SD
        // card; it is created first so StatFs has a real writable folder to inspect.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera";
        File file = new File(path);
        file.mkdirs();

        if (!file.isDirectory() || !file.canWrite()) {
            return -1;
        }

        try {
            // Free space is available blocks times block size, for example 1000 blocks of 4096
            // bytes give 4,096,000 bytes.
            StatFs fs = new StatFs(path);
            long count = fs.getAvailableBlocks();
            long size = fs.getBlockSize();
            return count * size;
        } catch (Exception e) {
            return -3;
        }
    }

    /**
     * Opens both files and hands them to copyStream, which closes them; opening dst creates or
     * empties it even if the copy then fails.
     */
    public static boolean copyFile(File src, File dst) throws Exception {
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = new FileOutputStream(dst);
        return copyStream(in, out);
    }

    /**
     * 判断该路径是否为文件夹
     * @param path 文件路径
     * @return 如果该路径为文件夹，返回true，否则返回false
     */
    public static final boolean isDirectoryPath(String path) {
        // A missing, null or empty path is never reported as a folder.
        if(!pathExists(path)) {
            return false;
        }

        File directory = new File(path);
        return directory.isDirectory();
    }

    /**
     * Copies a file or folder tree where either side may be on the SD card: a file goes straight
     * to copyFileWithContext, while a folder is recreated at the destination and its children are
     * copied recursively. The first child that fails stops the copy with false and leaves what was
     * already copied in place; an unreadable source folder also returns false.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyDirectoryWithContext(Context context, String srcDirectory, String dstDirectory) throws Exception {
        File dir = new File(srcDirectory);

        if (dir.isFile()) {
            return copyFileWithContext(context, srcDirectory, dstDirectory);
        } else {
            File file = new File(dstDirectory);
            if (!file.exists()) {
                // On the SD card the folder has to be created as a document inside the
                // destination's parent document, named after the last part of the destination
                // path.
                if (isSdCardPath(dstDirectory)) {
                    Uri docUri = toTreeDocumentUri(new File(dstDirectory).getParent());
                    createDocumentDirectory(context, docUri, getFileName(dstDirectory, true));
                } else {
                    ensureDirectory(new File(dstDirectory));
                }
            }

            final File[] listFiles = dir.listFiles();
            if (listFiles == null) {
                return false;
            }

            for (File childFile : listFiles) {
                if (childFile.isFile()) { // 文件
                    if(!copyFileWithContext(context, childFile.getAbsolutePath(), new File(dstDirectory, childFile.getName()).getAbsolutePath())) {
                        return false;
                    }
                } else if (childFile.isDirectory()){
                    // 递归遍历
                    if (!copyDirectoryWithContext(context, childFile.getAbsolutePath(), new File(dstDirectory, childFile.getName()).getAbsolutePath())) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Same as createDocument with the folder MIME type, so the result is a new folder document
     * under docUri, or null when the parent can't be found.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Uri createDocumentDirectory(Context context, Uri docUri, String newDirName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri newDirUri = null;

        try {
            newDirUri = DocumentsContract.createDocument(contentResolver, docUri, DocumentsContract.Document.MIME_TYPE_DIR, newDirName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return newDirUri;
    }

    /**
     * Registers only the file's path in MediaStore's image table; the result is null when the file
     * is missing or the insert throws, so callers must handle a null Uri.
     */
    public static Uri insertImageToMediaStore(Context context, File file, String path) {
        Uri result = null;

        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);

            try {
                result = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * 获取DCIM路径
     */
    public static String getDcimPath(String subPath) {
        // Absolute path of getDcimDirectory's folder, which is created on the way when missing.
        return getDcimDirectory(subPath).getAbsolutePath();
    }

    /**
     * 获取DCIM路径
     */
    public static File getDcimDirectory(String subPath) {
        // subPath is appended with no separator, so it should start with a slash: /Beauty gives
        // DCIM/Beauty and an empty string gives DCIM itself. The folder is created when missing,
        // but a failed mkdirs is not reported.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + subPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void putDimensions(ContentValues values, int width, int height) {
        // The width and height columns are filled only while FeatureFlags.dimensionMetadata is on;
        // otherwise values stays unchanged.
        if (FeatureFlags.dimensionMetadata) {
            values.put(MediaStore.MediaColumns.WIDTH, width);
            values.put(MediaStore.MediaColumns.HEIGHT, height);
        }
    }

    /**
     * Removes a file from the app's private files folder when present; a failed delete and every
     * exception are ignored.
     */
    public static void deleteInternalFile(Context context, String filename) {
        try {
            File file = context.getFileStreamPath(filename);
            if (!file.exists()) {
                return;
            }

            file.delete();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns a free PNG path in the DCIM subfolder dirName, with the same subPath rule as
     * getDcimDirectory, or null when that folder can't be made; the file itself is not created.
     */
    public static String createPngFile(String dirName) {
        File dir = getDcimDirectory(dirName);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        SimpleDateFormat filenameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String datePart = filenameFormat.format(new Date());
        int ctr = 0;

        // Names follow IMG_ plus the yyyyMMdd_HHmmss time plus _n.png, with n counting up from 0
        // until a name is free, so a second call in the same second gets _1 only if the first file
        // was already written.
        File result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ctr + ".png");
        while (result.exists()) {
            result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ++ctr + ".png");
        }

        return result.getAbsolutePath();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取文件名，其本质就是获取路径中的最后一个'/'之后的字符串
     * <p>
     * 示例：<br/>
     * <p>
     * 1、path="/sdcard/download/a.apk" <br/>
     * ignoreTail=true: 获取的文件名为"a.apk" <br/>
     * ignoreTail=false: 获取的文件名为"a.apk" <br/>
     * </p>
     * <p>
     * 2、path="/sdcard/download/" <br/>
     * ignoreTail=true: 获取的文件名为"download"，即忽略路径尾部的'/'符号 <br/>
     * ignoreTail=false: 获取的文件名为""，即直接获取路径中的最后一个'/'之后的字符串 <br/>
     * </p>
     *
     * @param path       文件路径
     * @param ignoreTail true表示忽略路径后面的'/'字符，false表示不忽略
     * @return 返回路径path中的文件名
     */
    public static String getFileName(String path, boolean ignoreTail) {
        int pos = path.lastIndexOf('/');
        // A lone slash is returned unchanged rather than as an empty name.
        if (pos == -1 || TextUtils.equals(path, "/")) {
            // path不包含'/'，则path本身就是文件名
            return path;
        }

        if (pos == 0 && path.length() > 1) {
            // '/'是第一个字符，则去除第一个字符后返回
            return path.substring(1);
        }

        // Beyond the examples above, a/b/ with ignoreTail true trims to a/b and recurses to give
        // b, while with false it gives an empty string.
        if (pos == path.length() - 1 && ignoreTail) {
            // 最后一个字符，且忽略末尾的'/',则去除末尾这个字符后，再递归处理
            path = path.substring(0, path.length() - 1);
            return FileUtils.getFileName(path, ignoreTail);
        }

        return path.substring(pos + 1);
    }

    /**
     * A tree Uri has a path of the form tree followed by the tree id; two or more segments with
     * tree first count as one.
     */
    public static boolean isTreeUri(Uri uri) {
        final List<String> paths = uri.getPathSegments();
        return (paths.size() >= 2 && "tree".equals(paths.get(0)));
    }

    /**
     * The folder is named after the app_name string and sits in the app's private data folder; it
     * is created when missing, with the result of mkdirs ignored.
     */
    public static File getAppDir(Context context) {
        File dir = new File(context.getApplicationInfo().dataDir + File.separator + context.getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Looks up the image row whose DATA column equals the file's absolute path and builds its
     * content Uri from that row's id. When no row matches or the query throws, the file is
     * inserted through insertImageToMediaStore instead. A failure while reading the id returns
     * null, and the finally block closes the cursor in every case.
     */
    public static Uri getMediaStoreUri(Context context, final File file) {
        ContentResolver contentResolver = context.getContentResolver();
        String absolutePath = file.getAbsolutePath();
        Uri fileProviderUri = null;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{absolutePath}, null);

            if (cursor != null && cursor.moveToFirst()) {
                try {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    Uri baseUri = Uri.parse("content://media/external/images/media");
                    // The numeric id is appended as one more path segment to the external images
                    // base Uri.
                    fileProviderUri = Uri.withAppendedPath(baseUri, "" + id);
                } catch (Exception e) {
                    return null;
                }
            } else {
                fileProviderUri = insertImageToMediaStore(context, file, absolutePath);
            }
        } catch (Exception e) {
            fileProviderUri = insertImageToMediaStore(context, file, absolutePath);
        } finally {
            if(cursor != null)
                cursor.close();
        }

        return fileProviderUri;
    }

    public static boolean pathExists(String path) {
        if(TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return fileExists(file);
    }

    /**
     * Stores the tree Uri string that toTreeDocumentUri parses and that the scoped-storage helpers
     * check before any document call.
     */
    public static void setSdCardPath(String uri) {
        CameraPrefs sdkConfig = CameraPrefs.getInstance();
        sdkConfig.setTreeUri(uri);
    }

    /**
     * Picks the folder the same way as createImagePath, including switching the SD option off when
     * the SD camera folder can't be made, but returns the fixed prefix path IMG_beauty_ with no
     * timestamp, counter or extension.
     */
    public static String createBeautyImagePath(Context context) {
        File dir;
        if (SdCardStorage.storageRoot == null || !CameraPrefs.getInstance().isSdCardEnabled()) {
            dir = getDcimCameraDir();
        } else {
            dir = getSdCardCameraDir(context);
            if (dir == null) {
                CameraPrefs.getInstance().setSdCardEnabled(false);
                dir = getDcimCameraDir();
            }
        }

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        File result = new File(dir.getPath() + File.separator + "IMG_beauty_");
        return result.getAbsolutePath();
    }

    /**
     * Makes folder name inside dir and reports success. Under scoped storage an SD card dir is
     * handled as a document folder, and a missing tree Uri or a folder that doesn't exist
     * afterwards throws PermissionDeniedException; elsewhere ensureDirectory's result is returned,
     * true also when the folder already existed.
     */
    public static boolean createSubDirectory(Context context, String dir, String name) throws Exception {
        if (FeatureFlags.scopedStorage && isSdCardPath(dir)) {
            CameraPrefs sdkConfig = CameraPrefs.getInstance();
            String uri = sdkConfig.getTreeUri();
            if(TextUtils.isEmpty(uri)) {
                throw new PermissionDeniedException();
            }

            if (!DocumentFile.fromSingleUri(context, createDocumentDirectory(context, toTreeDocumentUri(dir), name)).exists()) {
                throw new PermissionDeniedException();
            }
            return true;
        }

        return ensureDirectory(new File(dir, name));
    }

    /**
     * Like createImagePath but inside the private app folder; extension is appended as given, so
     * it should include its dot.
     */
    public static String createAppImagePath(Context context, String extension) {
        File dir = getAppDir(context);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        SimpleDateFormat filenameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String datePart = filenameFormat.format(new Date());
        int ctr = 0;

        File result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ctr + extension);
        while (result.exists()) {
            result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ++ctr + extension);
        }

        return result.getAbsolutePath();
    }

    // Returns the contents of the file in a byte array.
    public static byte[] readFileBytes(String filename) throws IOException
    {
        File file = new File(filename);
        // length is 0 for a missing file, so that case goes on to FileInputStream, which throws
        // FileNotFoundException.
        long length = file.length();

        // Creates the buffer for the contents
        if (length > Integer.MAX_VALUE) {
            // File is too large
            System.out.println("file too big...");
            return null;
        }

        byte[] buffer = new byte[(int)length];

        // Open an input stream
        FileInputStream input = new FileInputStream(file);

        // Try to read the file contents
        int offset = 0;
        int count = 0;

        try {
        // read may deliver fewer bytes than asked, so the loop keeps reading at the new offset
        // until the buffer is full or read returns -1 at end of file.
        while ((offset < buffer.length) &&
                ((count = input.read(buffer, offset, buffer.length - offset)) >= 0))
        {
            offset += count;
        }

        // Ensure all the bytes have been read in
        if (offset < buffer.length) {
            // A file that shrank while being read ends early and lands here.
            throw new IOException("Could not completely read file "+file.getName());
        }

        } finally {
        // Close the input stream
        input.close();
        }

        return buffer;
    }

    /**
     * Shared DCIM/Camera folder on primary external storage, created when missing; never null,
     * though it may still not exist if mkdirs failed.
     */
    @NonNull
    public static File getDcimCameraDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Looks up the MIME type from the extension in url and returns null when it is unknown; only
     * for jpg is the standard image/jpeg replaced with image/jpg.
     */
    public static String getMimeType(String url)
    {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);

            if("jpg".equals(extension)
                    && "image/jpeg".equals(type)) {
                type = "image/jpg";
            }
        }

        return type;
    }

    /**
     * Makes the folder and all missing parents. A plain file at path makes it fail unless
     * forceReplace is true, in which case that file is deleted first. The result only says that
     * something exists at path afterwards, and mkdirs errors are printed, not thrown.
     */
    public static boolean makeDirectory(String path, boolean forceReplace) {
        File file = new File(path);
        if (pathExists(path) && !FileUtils.isDirectoryPath(path)) {
            if (!forceReplace) {
                return false;
            }

            delete(file);
        }

        try {
            file.mkdirs();;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return fileExists(file);
    }

    /**
     * Chooses the save folder: DCIM/Camera when no SD storage root is known or the SD option is
     * off, else the SD camera folder. When that folder can't be made, the SD option is switched
     * off in CameraPrefs, so later calls go straight to DCIM/Camera until it is turned on again.
     * Null comes back only when the chosen folder can't be created.
     */
    public static String createImagePath(Context context, String extension) {
        File dir;
        String storageRoot = SdCardStorage.storageRoot;
        if (storageRoot == null || !CameraPrefs.getInstance().isSdCardEnabled()) {
            dir = getDcimCameraDir();
        } else {
            dir = getSdCardCameraDir(context);
            if (dir == null) {
                CameraPrefs.getInstance().setSdCardEnabled(false);
                dir = getDcimCameraDir();
            }
        }

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        SimpleDateFormat filenameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String datePart = filenameFormat.format(new Date());
        int ctr = 0;

        // extension follows the counter directly, so .jpg gives a name ending in _0.jpg, then
        // _1.jpg when that exists. The path is only checked, not created, so it is free only at
        // the moment of the check.
        File result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ctr + extension);
        while (result.exists()) {
            result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ++ctr + extension);
        }

        return result.getAbsolutePath();
    }

    /**
     * Uses img_cache under the external cache when storage is mounted and that folder is
     * available, else under the internal cache. mkdir makes only the last level, and its failure
     * returns null.
     */
    public static String getImageCacheDirPath(Context context) {
        File externalCacheDir = null;
        if (FileUtils.isExternalStorageMounted()) {
            externalCacheDir = context.getExternalCacheDir();
        }

        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }

        File dir = new File(externalCacheDir.getPath() + File.separator + "img_cache");
        if (!dir.exists()) {
            if (!dir.mkdir()) {
                return null;
            }
        }

        return dir.getAbsolutePath();
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * getAppDir recreates the folder when missing, so the exists test normally passes and the
     * folder goes to DirectoryUtils.deleteDirectory; every exception is ignored.
     */
    public static void clearAppDir(Context context) {
        try {
            File dir = getAppDir(context);
            if (dir.exists()) {
                DirectoryUtils.deleteDirectory(dir);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads a text file from the app's private files folder; a limit of 0 or less turns the size
     * check off. Lines are joined with a single newline, so original line endings become newlines
     * and a trailing newline is dropped; any error returns null.
     */
    public static String readInternalFile(Context context, String filename, long fileSizeLimitInBytes) {
        BufferedReader reader = null;
        try {
            File file = context.getFileStreamPath(filename);
            if (!file.exists()) {
                return null;
            }

            if(fileSizeLimitInBytes > 0) {
                if (file.length() > fileSizeLimitInBytes) {
                    return null;
                }
            }

            reader = new BufferedReader(new InputStreamReader((new FileInputStream(file))));
            String line;
            StringBuilder streamBuffer = new StringBuilder();

            while ((line = reader.readLine()) != null) {
                if (streamBuffer.length() > 0) {
                    streamBuffer.append("\n");
                }

                streamBuffer.append(line);
            }

            return streamBuffer.toString();
        } catch (Exception ex) {
        } finally {
            try {
                reader.close();
            } catch (Exception ex) {
            }
        }

        return null;
    }

    /**
     * Copies a file or folder tree with plain java.io. A source that is a file is copied straight
     * to dstDirctory; otherwise the destination folder is created and each child is copied under
     * its own name. A failed file copy returns false at once, and an unreadable source folder also
     * returns false.
     */
    public static boolean copyDirectoryFiles(String srcDirectory, String dstDirctory) throws Exception {
        File dir = new File(srcDirectory);
        File instance = new File(dstDirctory);
        if (dir.isFile()) {
            return FileUtils.copyFile(dir, instance);
        }

        if (!instance.exists()) {
            instance.mkdirs();
        }

        final File[] listFiles = dir.listFiles();
        if (listFiles == null)
            return false;

        for (File childFile : listFiles) {
            if (childFile.isFile()) { // 文件
                if(!FileUtils.copyFile(new File(childFile.getPath()), new File(dstDirctory + "/" + childFile.getName()))) {
                    return false;
                }
            } else if (childFile.isDirectory()){
                // 递归遍历
                FileUtils.copyDirectoryFiles(childFile.getPath(), dstDirctory + "/" + childFile.getName());
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Uri toTreeDocumentUri(String filename) {
        CameraPrefs sdkConfig = CameraPrefs.getInstance();
        String uri = sdkConfig.getTreeUri();
        // Builds the document id by appending the path below the storage root to the tree's own
        // document id. This needs a tree Uri already saved in CameraPrefs; an empty value is parsed
        // as it stands.
        String docId = DocumentsContract.getTreeDocumentId(Uri.parse(uri));
        // The tree Uri is passed again so the built document Uri sits under the granted tree,
        // which is how DocumentFile and ContentResolver can reach it.
        Uri docUri = DocumentsContract.buildDocumentUriUsingTree(Uri.parse(uri), docId + getRelativePath(filename));
        return docUri;
    }

    /**
     * Under scoped storage, when either side is on the SD card, the copy goes through the document
     * route, and a missing tree Uri or a false result throws PermissionDeniedException; otherwise
     * copyDirectoryFiles does the work and its result is returned.
     */
    public static boolean copyFileOrDirectory(Context context, String srcPath, String dstPath) throws Exception {
        if (FeatureFlags.scopedStorage && (isSdCardPath(srcPath) || isSdCardPath(dstPath))) {
            CameraPrefs sdkConfig = CameraPrefs.getInstance();
            String uri = sdkConfig.getTreeUri();
            if(TextUtils.isEmpty(uri)) {
                throw new PermissionDeniedException();
            }

            if(!copyDirectoryWithContext(context, srcPath, dstPath)) {
                throw new PermissionDeniedException();
            }
            return true;
        }

        return FileUtils.copyDirectoryFiles(srcPath, dstPath);
    }

    /**
     * Replaces a file in the app's private files folder with in, written in the platform default
     * charset; every error is ignored, so callers can't tell whether the write happened.
     */
    public static void writeInternalFile(Context context, String in, String filename) {
        OutputStreamWriter out = null;
        try {
            File file = context.getFileStreamPath(filename);
            if (file.exists()) {
                file.delete();
            }

            out = new OutputStreamWriter(new FileOutputStream(file));
            out.write(in);
        } catch (Exception ex) {
        } finally {
            try {
                out.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * True for a tree whose document id names a volume other than primary at its root. split drops
     * trailing empty strings, so 1A2B-3C4D: gives one part and true, primary: gives false, and
     * 1A2B-3C4D:DCIM gives two parts and false.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSecondaryStorageUri(Uri treeUri) {
        if (isTreeUri(treeUri)) {
            String[] parts = DocumentsContract.getTreeDocumentId(treeUri).split(":");
            if (parts.length == 1 && !"primary".equalsIgnoreCase(parts[0])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 1, 2 or 3 from the free space where images are saved. Internal storage: at least 5
     * MB from getFreeCameraSpace gives 3, while less, or any negative error code, gives 1. SD
     * card: 5 MB or less usable gives 2, more gives 3, so exactly 5,242,880 bytes gives 3
     * internally but 2 on the SD card.
     */
    public static int getSaveStorageType() {
        String storageRoot = SdCardStorage.storageRoot;
        // 5242880 bytes = 5 MB
        if(storageRoot == null || !CameraPrefs.getInstance().isSdCardEnabled()) {
            if (FileUtils.getFreeCameraSpace() >= 5242880L) {
                return 3;
            }

            return 1;
        } else {
            if(SdCardStorage.getUsableBytes(storageRoot) <= 5242880L) {
                return 2;
            }

            return 3;
        }
    }

    /**
     * Opens a stream for writing filename, which the caller must close. An SD card path needs the
     * tree Uri, throwing PermissionDeniedException without it, and creates the document in its
     * parent folder's document when absent, with a MIME type from getMimeType; other paths use
     * FileOutputStream, which creates or empties the file.
     */
    public static FileOutputStream openOutputStream(Context context, String filename) throws Exception {
        CameraPrefs sdkConfig = CameraPrefs.getInstance();
        String uri = sdkConfig.getTreeUri();
        FileOutputStream fileOutputStream;

        if (isSdCardPath(filename)) {
            if(TextUtils.isEmpty(uri)) {
                throw new PermissionDeniedException();
            }

            ContentResolver contentResolver = context.getContentResolver();
            DocumentFile documentFile = getSingleDocumentFile(context, filename);

            if (!documentFile.exists()) // 必须先检测一下图片是否存在
            {
                File file = new File(filename);
                Uri newDocument = createDocument(context, toTreeDocumentUri(file.getParent()), getMimeType(filename), file.getName());
                fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(newDocument);
            } else {
                fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(documentFile.getUri());
            }
        } else {
            fileOutputStream = new FileOutputStream(filename);
        }

        return fileOutputStream;
    }

    /**
     * Copies one file where either side may be on the SD card. The destination is opened first,
     * creating its document or local file when absent, then the source; if the source can't be
     * opened the destination stream is closed and the error rethrown. copyStream then closes both
     * streams.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyFileWithContext(Context context, String srcFile, String dstFile) throws Exception
    {
        ContentResolver contentResolver = context.getContentResolver();
        File file = new File(dstFile);
        FileOutputStream newFileOutPutStream;

        if (FileUtils.isSdCardPath(dstFile)) {
            DocumentFile documentFile = getSingleDocumentFile(context, dstFile);
            if (!documentFile.exists()) {
                Uri newDocument = createDocument(context, toTreeDocumentUri(file.getParent()), getMimeType(dstFile), file.getName());
                newFileOutPutStream = (FileOutputStream) contentResolver.openOutputStream(newDocument);
            } else {
                newFileOutPutStream = (FileOutputStream) contentResolver.openOutputStream(documentFile.getUri());
            }
        } else {
            // Local destinations are created before opening, and an existing file is emptied
            // because FileOutputStream truncates it.
            file.createNewFile();
            newFileOutPutStream = new FileOutputStream(dstFile);
        }

        FileInputStream in;
        try {
        // SD card sources are read through their document Uri under the saved tree, local ones
        // directly.
        if(FileUtils.isSdCardPath(srcFile)) {
            in = (FileInputStream) contentResolver.openInputStream(toTreeDocumentUri(srcFile));
        } else {
            in = new FileInputStream(srcFile);
        }
        } catch (Exception e) {
            newFileOutPutStream.close();
            throw e;
        }

        return copyStream(in, newFileOutPutStream);
    }

    /**
     * Like createImagePath but inside img_cache, found the same way as in getImageCacheDirPath;
     * the file is not created, and null means the cache folder couldn't be made.
     */
    public static String createCachedImagePath(Context context, String extension) {
        File externalCacheDir = null;
        if (FileUtils.isExternalStorageMounted()) {
            externalCacheDir = context.getExternalCacheDir();
        }

        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }

        File dir = new File(externalCacheDir.getPath() + File.separator + "img_cache");
        if (!dir.exists()) {
            if (!dir.mkdir()) {
                return null;
            }
        }

        SimpleDateFormat filenameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String datePart = filenameFormat.format(new Date());
        int ctr = 0;

        File result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ctr + extension);
        while (result.exists()) {
            result = new File(dir.getPath() + File.separator + "IMG_" + datePart + "_" + ++ctr + extension);
        }

        return result.getAbsolutePath();
    }

    /**
     * A new, unused path for an image that the user saves, in the camera folder.
     */
    public static String getCameraPath(Context context, String extension) {
        return createImagePath(context, extension);
    }

    /**
     * Gives the same kind of fresh save path as getCameraPath.
     */
    public static String getGalleryPath(Context context, String extension) {
        return createImagePath(context, extension);
    }

    public static String getSaveImagePath(Context context, String extension) {
        return createImagePath(context, extension);
    }

    /**
     * Despite its parameters, this returns a full new image path from createImagePath, not a bare
     * file name.
     */
    public static String getFileName(Context context, String extension) {
        return createImagePath(context, extension);
    }

    public static String createImageFile(Context context, String extension) {
        return createImagePath(context, extension);
    }

    public static String generateImagePath(Context context, String extension) {
        return createImagePath(context, extension);
    }

    public static String newImagePath(Context context, String extension) {
        return createImagePath(context, extension);
    }

    public static String buildFilePath(Context context, String extension) {
        return createImagePath(context, extension);
    }

    public static String createFilePath(Context context, String extension) {
        return createImagePath(context, extension);
    }

    public static String createName(Context context, String extension) {
        return createImagePath(context, extension);
    }

    /**
     * A new, unused path for a working image in the app's image cache folder.
     */
    public static String createTempFile(Context context, String extension) {
        return createCachedImagePath(context, extension);
    }

    /**
     * Gives the same kind of fresh cache path as createTempFile.
     */
    public static String createTempFilePath(Context context, String extension) {
        return createCachedImagePath(context, extension);
    }

    public static String createTempPath(Context context, String extension) {
        return createCachedImagePath(context, extension);
    }

    public static String getTempImagePath(Context context, String extension) {
        return createCachedImagePath(context, extension);
    }

    public static String getCacheImagePath(Context context, String extension) {
        return createCachedImagePath(context, extension);
    }

    public static String getFilePath(Context context, String extension) {
        return createCachedImagePath(context, extension);
    }

    /**
     * Path of the img_cache folder itself, or null when it can't be made.
     */
    public static String getCacheDir(Context context) {
        return getImageCacheDirPath(context);
    }

    public static String getCacheDirectory(Context context) {
        return getImageCacheDirPath(context);
    }

    /**
     * The folder that holds the saved watermark image, the app's own folder.
     */
    public static File getWatermarkDirectory(Context context) {
        return getAppDir(context);
    }

    /**
     * Absolute path of DCIM/Camera on primary storage, never the SD card, creating it when
     * missing.
     */
    public static String getOutputDirectoryPath() {
        return getDcimCameraDir().getAbsolutePath();
    }

    /**
     * Absolute DCIM path with subPath appended and created, following getDcimDirectory's rule of a
     * leading slash.
     */
    public static String tag(String subPath) {
        return getDcimPath(subPath);
    }

    /**
     * Same 1, 2 or 3 as getSaveStorageType.
     */
    public static int getStorageState() {
        return getSaveStorageType();
    }

    public static boolean exists(String path) {
        return pathExists(path);
    }

    /**
     * Fails rather than replacing a plain file already at path.
     */
    public static boolean mkdirs(String path) {
        return makeDirectory(path);
    }

    /**
     * Copies the image at the source path to the target path; false when the copy fails.
     */
    public static boolean saveImage(Context context, String sourcePath, String targetPath) {
        // Every exception, including PermissionDeniedException and I/O errors, becomes false.
        try {
            return copyFileWithContext(context, sourcePath, targetPath);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Text of a file of the app's private files; null when it is missing, larger than the limit
     * (a limit of 0 or below means none) or unreadable.
     */
    public static String readText(Context context, String filename, long fileSizeLimitInBytes) {
        return readInternalFile(context, filename, fileSizeLimitInBytes);
    }

    /**
     * Same results as readText.
     */
    public static String readTextFile(Context context, String filename, long fileSizeLimitInBytes) {
        return readInternalFile(context, filename, fileSizeLimitInBytes);
    }

    public static String readCache(Context context, String filename, long fileSizeLimitInBytes) {
        return readInternalFile(context, filename, fileSizeLimitInBytes);
    }

    /**
     * Writes text over filename in the private files folder; errors are silent.
     */
    public static void writeText(Context context, String text, String filename) {
        writeInternalFile(context, text, filename);
    }

    public static void writeTextFile(Context context, String text, String filename) {
        writeInternalFile(context, text, filename);
    }

    public static void writeCache(Context context, String text, String filename) {
        writeInternalFile(context, text, filename);
    }
}
