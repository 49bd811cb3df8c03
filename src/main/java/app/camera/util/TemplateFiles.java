/*
 * Saves, lists and archives cutout templates on device storage through one static Helper.
 * saveTemplate resolves a folder under the cut_template storage path and writes a JPEG preview
 * there. It then fills a template subfolder with config.json and the layer, mask and item images,
 * zips that subfolder into template.zip beside the preview and deletes the unzipped copy.
 * listTemplates scans the same storage path for folders holding both preview.jpg and template.zip.
 * In develop mode templates go to external storage under timestamped names; otherwise they go to
 * internal files under names built from the sticker id.
 */
package app.camera.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.sticker.edit.EditPanelRegistry;
import app.guide.cutout.LocalTemplateBean;
import app.guide.cutout.TemplateWrapper;
import material.model.StickerMaterial;
import app.sticker.model.EditLayer;
import app.sticker.model.Sticker;
import app.imaging.bitmap.BitmapUtil;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class TemplateFiles {
    /**
     * Stateless; recursive calls and most image saves in saveTemplate go through this shared
     * instance.
     */
    public static final Helper helper;

    static {
        helper = new Helper();
    }

    public static final class Helper {

        public Helper() {
        }

        /**
         * Writes content as UTF-8 to filePath/fileName, replacing any old contents. A missing file
         * is created first and stays unwritten if creation returns false or throws, for example
         * when the folder does not exist. A null path, name or content writes nothing.
         */
        public final void writeText(String filePath, String fileName, String content) {
            if (filePath == null || fileName == null
                    || content == null) {
                return;
            }
            String filePathName = filePath + File.separator + fileName;
            File file = new File(filePathName);
            if (!file.exists()) {
                try {
                    boolean created = file.createNewFile();
                    if (created) {
                        FilesKt.writeText(file, content, Charsets.UTF_8);
                    }
                } catch (IOException y) {
                    // 创建失败时不写入
                }
            } else {
                FilesKt.writeText(file, content, Charsets.UTF_8);
            }
        }

        /**
         * Deletes any existing file first, then compresses at quality 80 in the given format and
         * flushes only when compression reports success. The stream is closed on every path, and
         * open or write failures are printed and swallowed, so callers get no result. A null path,
         * name or bitmap skips everything.
         */
        public final void saveBitmap(String filePath, Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
            if (filePath != null && fileName != null && bitmap != null) {
                String filePathName = filePath + File.separator + fileName;
                File file = new File(filePathName);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        boolean compress = bitmap.compress(format, 80, stream);
                        if (compress) {
                            stream.flush();
                        }
                    } finally {
                        stream.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns a path only while external storage is mounted, even for an internal-storage
         * dirPath. The result of mkdirs is not checked, so a non-null return does not prove the
         * folder exists.
         */
        public final String ensureDirectory(String dirPath) {
            if (dirPath == null) {
                return null;
            }
            String state = Environment.getExternalStorageState();
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, state)) {
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                return file.getAbsolutePath();
            }
            return null;
        }

        public final String getStoragePath(String subDir) {
            // Develop mode uses shared external storage below Android 10 and the app's external
            // cache dir on 10 and later, and returns null when storage is not mounted. Otherwise
            // it uses the internal files dir, which needs no mount check; subDir cut_template
            // gives filesDir/cut_template.
            if (EditPanelRegistry.isDevelopMode()) {
                String state = Environment.getExternalStorageState();
                if (TextUtils.equals(Environment.MEDIA_MOUNTED, state)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return Environment.getExternalStorageDirectory().getPath() + File.separator
                                + subDir;
                    }
                    File cacheDir = CameraApp.Companion.getInstance().getExternalCacheDir();
                    return (cacheDir != null ? cacheDir.getPath() : null)
                            + File.separator + subDir;
                }
                return null;
            }
            File filePath = CameraApp.Companion.getInstance().getFilesDir();
            return filePath.getPath() + File.separator + subDir;
        }

        public final String createTemplateName() {
            // Develop-mode folder name, "template-" plus the month-day hour:minute:second stamp.
            // The stamp has no year, so two saves within the same second resolve to the same
            // folder.
            return "template-" + getTimestamp();
        }

        public final String getTemplateDir(String templateId) {
            // Gives the cut_template dir plus "/template_" plus templateId, without creating that
            // folder. It is null when ensureDirectory returns null, meaning external storage is
            // not mounted.
            String templateDir = getStoragePath("cut_template");
            templateDir = ensureDirectory(templateDir);
            String templatePrefix = null;
            if (templateDir != null) {
                templatePrefix = templateDir + File.separator + "template";
            }
            if (templatePrefix != null) {
                String temp = templatePrefix + "_";
                return temp + templateId;
            }
            return null;
        }

        @SuppressLint("SimpleDateFormat")
        public final String getTimestamp() {
            // Pattern MM-dd HH:mm:ss in the default locale and time zone; its spaces and colons
            // end up in develop-mode folder names.
            String y = new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date());
            return y;
        }

        // 未指定格式时按 WEBP 保存
        public static void saveBitmapDefault(Helper helper, String folderPath, Bitmap bm, String fileName, Bitmap.CompressFormat format, int mask, Object object) {
            // Bit 8 of mask forces WEBP over whatever format was passed, and object is unused.
            // Every call in saveTemplate passes a null format with mask 8, so all layer, mask and
            // item images are saved as WEBP under their own names.
            if ((mask & 8) != 0) {
                format = Bitmap.CompressFormat.WEBP;
            }
            helper.saveBitmap(folderPath, bm, fileName, format);
        }

        /**
         * Adds dirPath+name to the archive, so dirPath must end with a separator. Entries are
         * named by the bare name only: when a directory recurses, its children get entries such as
         * config.json at the archive root, without the folder prefix. Any exception is printed and
         * ends only the current call, so sibling files are still added.
         */
        public final void zipRecursive(String dirPath, String name, ZipOutputStream stream) {
            try {
                if (stream == null || name == null || dirPath == null) {
                    return;
                }
                // 检查文件或目录
                File file = new File(dirPath + name);
                if (file.isFile()) {
                    ZipEntry entry = new ZipEntry(name);
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        stream.putNextEntry(entry);
                        // Copies the file in 2048-byte chunks until read returns -1.
                        int length = 2048;
                        byte[] byteArray = new byte[length];
                        int count = fis.read(byteArray);
                        while (count != -1) {
                            stream.write(byteArray, 0, count);
                            int count2 = fis.read(byteArray);
                            count = count2;
                        }
                    } finally {
                        fis.close();
                    }

                    stream.closeEntry();
                } else {
                    // 目录
                    String[] subs = file.list();
                    // A path that does not exist also lands here, because list() then returns
                    // null, and it too gets an empty-directory entry.
                    boolean b = subs == null || subs.length == 0;
                    if (b) {
                        // 空目录  必须在目录下添加一条信息，否则添加不了空目录
                        stream.putNextEntry(new ZipEntry(name + File.separator));
                        stream.closeEntry();
                    }
                    if (subs != null) {
                        for (String sub : subs) {
                            helper.zipRecursive(dirPath + name + File.separator, sub, stream);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Creates or truncates zip plus ".zip" and passes dir's parent with a trailing separator
         * as the base, so the top call names dir itself. A dir with no parent gives a null base,
         * zipRecursive adds nothing, and the archive is finished empty. Failures are printed and
         * swallowed.
         */
        public final void zipDirectory(String dir, String zip) {
            if (dir == null || zip == null) {
                return;
            }
            try {
                String zipEntry = zip + ".zip";
                ZipOutputStream stream;
                stream = new ZipOutputStream(new FileOutputStream(new File(zipEntry)));
                try {
                    File dirFile = new File(dir);
                    String dirName = dirFile.getName();
                    String parentPath = dirFile.getParent();
                    parentPath = parentPath == null ? null : parentPath + File.separator;
                    helper.zipRecursive(parentPath, dirName, stream);
                    stream.finish();
                } finally {
                    stream.close();
                }
            } catch (Exception y) {
                y.printStackTrace();
            }
        }

        /**
         * Deletes children depth-first, each with includeSelf true, then deletes the path itself
         * only if includeSelf is set and it is a file or a now-empty folder. A child that fails to
         * delete therefore keeps its parent. includeSelf false empties a folder but keeps it, and
         * a null or empty path does nothing.
         */
        public final void deleteRecursive(String path, boolean includeSelf) {
            if (!TextUtils.isEmpty(path)) {
                try {
                    File file = new File(path);
                    boolean b = file.isDirectory();
                    if (b) {
                        File[] files = file.listFiles();
                        if (files != null) {
                            for (File child : files) {
                                // A null child maps to the empty string, which the recursive call
                                // ignores.
                                String name = "";
                                if (child != null) {
                                    String absolutePath = child.getAbsolutePath();
                                    if (absolutePath != null) {
                                        name = absolutePath;
                                    }
                                }
                                helper.deleteRecursive(name, true);
                            }
                        }
                    }
                    if (includeSelf) {
                        if (!file.isDirectory()) {
                            file.delete();
                        } else {
                            File[] subFiles = file.listFiles();
                            boolean empty = subFiles == null || subFiles.length == 0;
                            if (empty) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception y) {
                    y.printStackTrace();
                }
            }
        }

        public final void saveTemplate(TemplateWrapper wrapper, boolean tint) {
            if (wrapper == null) {
                return;
            }
            // Returns early with wrapper.tag untouched when the path cannot be resolved or
            // external storage is not mounted; ensureDirectory also creates cut_template here.
            String templatePath = getStoragePath("cut_template");
            templatePath = ensureDirectory(templatePath);
            if (templatePath == null) {
                return;
            }
            boolean externalStorage = EditPanelRegistry.isDevelopMode();
            String parentDir = templatePath + File.separator;
            String currentDir;
            // Internal mode reuses one folder per sticker id, so saving the same sticker again
            // overwrites it. Without stickerInfo, the current millisecond time stands in as the
            // id. Develop mode gets a fresh timestamped folder instead.
            if (!externalStorage) {
                StickerMaterial material = wrapper.stickerInfo;
                if (material == null) {
                    String temp = String.valueOf(System.currentTimeMillis());
                    currentDir = getTemplateDir(temp);
                } else {
                    currentDir = getTemplateDir(material.getId());
                }
            } else {
                String name = createTemplateName();
                currentDir = ensureDirectory(parentDir + name);
            }
            String zipFile = null;
            if (currentDir != null) {
                zipFile = currentDir + File.separator + "template.zip";
            }
            // The archive path (held in tag) is set before any file is written, and it is null when no folder could be
            // resolved.
            wrapper.tag = zipFile;

            // 清空模板目录中的旧文件
            if (!externalStorage) {
                // Only internal mode clears the reused folder. delete() removes plain files and
                // empty folders, which normally covers the preview.jpg and template.zip of an
                // earlier save.
                File[] oldFiles = new File(currentDir == null ? "" : currentDir).listFiles();
                if (oldFiles != null) {
                    for (File file : oldFiles) {
                        if (file != null) {
                            file.delete();
                        }
                    }
                }
            }

            // 创建文件夹
            String templateFolder = ensureDirectory("" + currentDir + File.separator + "template");
            // The preview sits next to template.zip, outside the zipped subfolder, so it survives
            // the final delete and is one of the two files listTemplates requires.
            saveBitmap(currentDir, wrapper.bitmap, "preview.jpg", Bitmap.CompressFormat.JPEG);

            // configJson data
            writeText(templateFolder, "config.json", wrapper.json);
            // The layer background is saved under the layer's name; a null layer, bitmap or name
            // makes saveBitmap skip silently.
            EditLayer layer = wrapper.layer;
            Bitmap layerBitmap = layer == null ? null : layer.background;
            EditLayer layer2 = wrapper.layer;
            String layerBitmapFile = layer2 == null ? null : layer2.name;
            saveBitmapDefault(this, templateFolder, layerBitmap, layerBitmapFile, null, 8, null);

            EditLayer layer3 = wrapper.layer;
            if (layer3 != null) {
                // Masks of the layer and of every item all land flat in the same folder by name,
                // so equal names overwrite each other in save order.
                Iterable stickers = layer3.masks;
                if (stickers != null) {
                    for (Sticker sticker : (Iterable<Sticker>) stickers) {
                        saveBitmapDefault(TemplateFiles.helper, templateFolder,
                                sticker == null ? null : sticker.bitmap,
                                sticker == null ? null : sticker.name, null, 8, null);
                    }
                }
            }
            Iterable items = wrapper.items;
            if (items != null) {
                for (Sticker item : (Iterable<Sticker>) items) {
                    Iterable children = item.masks;
                    if (children != null) {
                        for (Sticker child : (Iterable<Sticker>) children) {
                            saveBitmapDefault(TemplateFiles.helper, templateFolder,
                                    child == null ? null : child.bitmap,
                                    child == null ? null : child.name, null, 8, null);
                        }
                    }
                    // 需要着色的元素保存着色后的图片
                    if (tint && item.promo.type == 1) {
                        // With tint on and promo type 1, the item is recolored with the jf color
                        // resource and saved under its own name in place of its original bitmap.
                        // The continue skips the untinted save.
                        int color = ContextCompat.getColor(CameraApp.Companion.getInstance(), R.color.jf);
                        Bitmap tinted = BitmapUtil.tintBitmap(item == null ? null : item.bitmap, color);
                        saveBitmapDefault(TemplateFiles.helper, templateFolder, tinted,
                                item == null ? null : item.name, null, 8, null);
                        continue;
                    }
                    saveBitmapDefault(TemplateFiles.helper, templateFolder,
                            item == null ? null : item.bitmap,
                            item == null ? null : item.name, null, 8, null);
                }
            }
            // Produces currentDir/template.zip, the path already stored in wrapper.tag, with the
            // subfolder's files at the archive root. The subfolder is then removed, leaving the
            // preview and the archive.
            zipDirectory(templateFolder, "" + currentDir + File.separator + "template");
            deleteRecursive(templateFolder, true);
        }

        /**
         * Returns null when the storage path is unresolved or is not an existing directory, such
         * as before any save, and an empty list when no folder qualifies. Each qualifying folder
         * becomes a bean whose name is the preview path and whose path is the zip path.
         */
        public final List<LocalTemplateBean> listTemplates() {
            String storagePath = getStoragePath("cut_template");
            if (storagePath == null) {
                return null;
            }
            File dir = new File(storagePath);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                ArrayList<LocalTemplateBean> templateList = new ArrayList<>();
                if (files != null) {
                    for (File folder : files) {
                        if (folder != null && folder.isDirectory()) {
                            String previewFileName = folder.getAbsolutePath() + File.separator + "preview.jpg";
                            String zipFileName = "" + folder.getAbsolutePath() + File.separator + "template.zip";
                            if (new File(previewFileName).exists() && new File(zipFileName).exists()) {
                                LocalTemplateBean localTemplateBean = new LocalTemplateBean();
                                String path = folder.getPath();

                                // 拿到模板保存的时间ID
                                if (path.contains("-")) {
                                    // Cuts the whole path after its last hyphen; for a
                                    // develop-mode folder template-MM-dd HH:mm:ss, this leaves dd
                                    // HH:mm:ss.
                                    String templateID = path.substring(path.lastIndexOf("-") + 1);
                                    localTemplateBean.setDate(templateID);
                                }
                                localTemplateBean.setName(previewFileName);
                                localTemplateBean.setPath(zipFileName);
                                templateList.add(localTemplateBean);
                            }
                        }
                    }
                }
                try {
                    // Reverses the order returned by listFiles, which the platform does not
                    // define, so the result is not sorted by date.
                    CollectionsKt.reverse(templateList);
                } catch (Exception e) {
                }
                return templateList;
            }
            return null;
        }
    }
}
