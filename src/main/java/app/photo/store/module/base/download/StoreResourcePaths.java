/*
 * Decides where downloaded store resources live on disk and what file names they get.
 * getStoreRootPath chooses a root folder once, saves it in the default SharedPreferences and
 * reuses it afterwards. getTypeDirectory builds a per-type folder under that root, and
 * appendSuffix adds the file extension for a type.
 */
package app.photo.store.module.base.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

import app.beauty.core.media.util.FileUtils;

/**
 * @desc 素材处理: 文件夹创建等
 */
public class StoreResourcePaths {

    /**
     * 获取根目录
     */
    public static synchronized String getStoreRootPath(Context context) {
        // An empty saved value means no root has been chosen yet; once a root is saved, later
        // calls reuse it without checking the storage state again.
        String root = getSavedRootPath(context);
        if ("".equals(root)) {
            // App-specific external storage is used only when it is mounted and not removable;
            // otherwise, or if getExternalFilesDir returns null, the internal files directory is
            // used.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && !Environment.isExternalStorageRemovable()) {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    root = externalFilesDir.getPath();
                }
            }

            if ("".equals(root)) {
                root = context.getFilesDir().getPath();
            }
            // Either choice gets a store subfolder, so a files dir P becomes P + separator +
            // "store", and that full path is what is saved.
            root = root + File.separator + "store";
            saveRootPath(context, root);
        }
        // This check runs on every call, so a saved root that was deleted is created again; the
        // per-type subfolders are not created here.
        if (!FileUtils.exists(root)) {
            FileUtils.mkdirs(root);
        }
        return root;
    }

    public static void saveRootPath(Context context, String rootPath) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes to disk asynchronously, but the new value is visible to getSavedRootPath
        // right away.
        prefs.edit().putString("key_store_res_root_path", rootPath).apply();
    }

    public static String getSavedRootPath(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("key_store_res_root_path", "");
    }

    /**
     * Adds the extension that matches the type: ("a/b", 700000) gives "a/b.zip", ("a/b", 1610000)
     * gives "a/b.png", and any unlisted type gets ".img".
     */
    public static String appendSuffix(String filePath, int type) {
        if (type == 1100000 || type == 200000
                || type == 1500000 || type == 1600000
                || type == 1630000 || type == 1640000) {

            filePath += ".7z";
        } else if (type == 700000) {
            filePath += ".zip";
        } else if (type == 1610000 || type == 1620000) {
            filePath += ".png";
        } else {
            filePath += ".img";
        }
        return filePath;
    }

    /**
     * Every call resolves the root through getStoreRootPath, so it may create the root folder;
     * types 1600000, 1610000 and 1620000 share one folder, and unknown types fall back to the same
     * folder as 800000.
     */
    public static String getTypeDirectory(Context context, int storeType) {
        String path = "";
        switch (storeType) {
            case 100000:
                path = getStoreRootPath(context) + File.separator + "quanodor_puzzle_bg";
                break;
            case 200000:
                path = getStoreRootPath(context) + File.separator + "quanodor_filter";
                break;
            case 700000:
                path = getStoreRootPath(context) + File.separator + "quanodor_story_template";
                break;
            case 800000:
                path = getStoreRootPath(context) + File.separator + "quanodor_cut";
                break;
            case 900000:
                path = getStoreRootPath(context) + File.separator + "quanodor_sticker";
                break;
            case 1000000:
                path = getStoreRootPath(context) + File.separator + "quanodor_status";
                break;
            case 1100000:
                path = getStoreRootPath(context) + File.separator + "quanodor_face_swap";
                break;
            case 1500000:
                path = getStoreRootPath(context) + File.separator + "quanodor_frame";
                break;
            case 1600000:
            case 1610000:
            case 1620000:
                path = getStoreRootPath(context) + File.separator + "quanodor_spiral";
                break;
            case 1630000:
                path = getStoreRootPath(context) + File.separator + "quanodor_pose";
                break;
            case 1640000:
                path = getStoreRootPath(context) + File.separator + "quanodor_music";
                break;
            default:
                path = getStoreRootPath(context) + File.separator + "quanodor_cut";
        }
        return path;
    }

}
