/*
 * Converts cutout templates between a template folder, editor state and JSON, and unpacks template
 * archives. loadConfig reads path/config.json and checks it with isUnsupported, then parses a
 * background EditLayer and a foreground Sticker list into a TemplateWrapper, and resolveAssets
 * points their materials at local files. buildTemplate and buildVersionedTemplate go the other
 * way: they write the editor's current background and layers into the caller's EditLayer, turn
 * each layer into a Sticker through toSticker, and serialize it all as version, mode, ids and
 * data. unzip and unzipAsync extract a downloaded archive next to itself and report the folder on
 * the UI thread.
 */
package app.editor.base.ui.guide.cutout.template;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import bolts.Task;

import norvenix.StickerEditor;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.model.layout.database.page.SolidMaterial;
import app.data.model.layout.database.page.SolidMaterialRepository;
import app.filter.panel.StickerCacheManager;
import editor.sticker.layer.StickerView;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import material.model.MaterialKind;
import material.model.StickerMaterial;
import app.sticker.model.EditLayer;
import app.sticker.model.FilterItem;
import app.sticker.model.Sticker;
import app.promo.ui.tab.model.PromoItem;
import app.common.core.toast.ToastUtil;
import app.guide.cutout.LocalTemplateBean;
import app.guide.cutout.TemplateWrapper;

/**
 * Holder of static helpers with no fields, so calls share no state beyond the objects passed in.
 */
public class CutoutTemplateFiles {
    /**
     * 读取并解析 config.json
     */
    public static TemplateWrapper loadConfig(String path) {
        // The same folder path is also passed to EditLayer.parse and to Sticker.parse for every
        // foreground entry.
        String configPath = path + "/config.json";
        TemplateWrapper wrapper = new TemplateWrapper();
        // readFile returns an empty or partial string when the file is missing or unreadable, and
        // isUnsupported then fails to parse it and reports it unsupported.
        wrapper.json = CutoutTemplateFiles.readFile(new File(configPath));
        wrapper.invalid = isUnsupported(wrapper.json);
        // An unreadable config, or one with a mode other than 1 or a version above 6, comes back
        // as a wrapper with invalid set and no layer or items, so callers must check invalid
        // before using it.
        if (wrapper.invalid) {
            return wrapper;
        }
        try {
            JSONObject jsonObject = new JSONObject(wrapper.json);
            int version = jsonObject.optInt("version");
            int mode = jsonObject.optInt("mode");
            // isUnsupported has already capped version at 6, so this narrows it to 3 through 6.
            // Older versions give a toast and null instead of an invalid wrapper. Version 2
            // returns null, while version 7 returns an invalid wrapper.
            if (mode != 1 || version < 3) {
                ToastUtil.show(CameraApp.getGlobalContext(), "Config Err！");
                return null;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONObject layer = data.optJSONObject("background");
                // A missing flag reads as 0.
                wrapper.flag = data.optInt("flag", 0);
                EditLayer editLayer = EditLayer.parse(layer, path);
                wrapper.layer = editLayer;
                // Flag 4, which buildTemplate writes, is kept. Any other flag is replaced by the
                // background layer's own flag when the layer parsed. For example, data flag 0 with
                // layer flag 1 gives wrapper.flag 1.
                if (wrapper.flag != 4 && editLayer != null) {
                    wrapper.flag = editLayer.flag;
                }

                JSONArray stickerInfos = data.optJSONArray("foreground");
                if (stickerInfos != null) {
                    // items stays null when there is no foreground array. Entries that
                    // Sticker.parse rejects are dropped, so an item's position can differ from its
                    // index in the JSON.
                    wrapper.items = new ArrayList<>();
                    for (int i = 0; i < stickerInfos.length(); i++) {
                        Sticker sticker = Sticker.parse(stickerInfos.optJSONObject(i), path);
                        if (sticker != null) {
                            wrapper.items.add(sticker);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the wrapper still goes through resolveAssets with
            // whatever fields were set before the failure.
            e.printStackTrace();
        }
        resolveAssets(wrapper);
        return wrapper;
    }

    /**
     * Each line is preceded by the platform line separator, so the text starts with a separator
     * and the file's own line endings are replaced. This is harmless for JSON. Any exception is
     * logged and the text read so far is returned.
     */
    public static String readFile(File configFile) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(System.lineSeparator() + line);
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Overwrites layerInfo in place with the editor's current matrix, background bitmap and size,
     * adjust and filter state, then serializes it. The output is always version 6 with flag 4.
     * getBackgroundBitmap must not return null, because its width is read right away.
     */
    public static TemplateWrapper buildTemplate(StickerEditor editView, Map<String, StickerMaterial> materials, EditLayer layerInfo, Bitmap mother) {
        // The matrix is copied so later changes in the view do not alter the saved template.
        layerInfo.matrix = new Matrix(editView.getImageMatrix());
        layerInfo.background = editView.getBackgroundBitmap();
        layerInfo.width = layerInfo.background.getWidth();
        layerInfo.height = layerInfo.background.getHeight();
        layerInfo.adjust = editView.getStickerView().getBackgroundEditRendererBean();
        layerInfo.filter = editView.getStickerView().getBackgroundLayerElement().filterItem;
        StickerView backgroundView = editView.getStickerLayout().getStickerView();
        // Only the single background mask is stored, as a one-element mask list.
        if (backgroundView != null && backgroundView.getBackgroundLayerMask() != null) {
            layerInfo.masks = new ArrayList<>();
            Sticker sticker = toSticker(backgroundView.getBackgroundLayerMask(), materials);
            layerInfo.masks.add(sticker);
        }
        List<Layer> layers = editView.getLayersList();

        TemplateWrapper wrapper = new TemplateWrapper();
        wrapper.flag = 4;
        wrapper.bitmap = mother;
        wrapper.layer = layerInfo;

        List<Sticker> stickers = null;
        if (layers != null && layers.size() > 0) {
            stickers = new ArrayList<>();
            // Layers are walked from last to first, and the resulting position is the index passed
            // to toJson below. Layers [A, B, C] give stickers [C, B, A], with C written as index
            // 0.
            for (int i = layers.size() - 1; i >= 0; i--) {
                stickers.add(toSticker(layers.get(i), materials));
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", 6);
            jsonObject.put("mode", 1);

            JSONArray ids = new JSONArray();
            // Only background types "1" and "2" record a material id. Every sticker id is labelled
            // type "1", and ids are not de-duplicated, so two layers of one material give two
            // entries.
            if ("1".equals(layerInfo.type) || "2".equals(layerInfo.type)) {
                JSONObject jss = new JSONObject();
                jss.put("id", layerInfo.getId());
                jss.put("type", layerInfo.type);
                ids.put(jss);
            }
            if (stickers != null) {
                for (Sticker sticker : stickers) {
                    String materialId = sticker.info.getId();
                    // Placeholder stickers from toSticker's miss branch have an empty id and are
                    // left out of ids.
                    if (TextUtils.isEmpty(materialId)) {
                        continue;
                    }
                    JSONObject jss = new JSONObject();
                    jss.put("id", materialId);
                    jss.put("type", "1");
                    ids.put(jss);
                }
            }
            jsonObject.put("ids", ids);

            JSONObject data = new JSONObject();
            data.put("background", layerInfo.toJson());
            JSONArray foreground = new JSONArray();
            // The inverse of the background image matrix is passed to every sticker's toJson. If
            // the matrix cannot be inverted, invert returns false and the inverse stays the
            // identity it was created as.
            Matrix imageMatrixInvert = new Matrix();
            layerInfo.matrix.invert(imageMatrixInvert);
            if (stickers != null) {
                for (int i = 0; i < stickers.size(); i++) {
                    foreground.put(stickers.get(i).toJson(i, imageMatrixInvert));
                }
                // The foreground key is omitted when there are no layers, which matches loadConfig
                // leaving items null.
                data.put("foreground", foreground);
            }
            data.put("flag", wrapper.flag);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After a JSONException this string holds only the keys put before the failure.
        wrapper.json = jsonObject.toString();
        wrapper.items = stickers;
        return wrapper;
    }

    /**
     * Fills in local file paths on the parsed objects in place. A null wrapper does nothing.
     * layerInfo.type must be non-null, because a switch on a null String throws.
     */
    public static void resolveAssets(TemplateWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        EditLayer layerInfo = wrapper.layer;
        if (layerInfo != null) {
            switch (layerInfo.type) {
                case "0":
                    break;
                case "1":
                    // Only a type "1" background is looked up by its material id. Its file path
                    // changes only when the repository has a local copy, so otherwise the path
                    // from the config stays. Types "0", "2" and "3" are left as parsed.
                    SolidMaterial mMaterial = SolidMaterialRepository.INSTANCE.getMaterialByResId(CameraApp.getGlobalContext(),
                            layerInfo.material.getId());
                    if (mMaterial != null && mMaterial.getLocal() != null) {
                        layerInfo.material.setFilePath(mMaterial.getLocal());
                    }
                    break;
                case "2":
                    break;
                case "3":
                    break;
            }
        }

        List<Sticker> stickers = wrapper.items;
        if (stickers != null) {
            for (Sticker sticker : stickers) {
                StickerMaterial material = sticker.info;
                if (material == null) {
                    continue;
                }
                // Types 0 and 2 are looked up in the material repository like the background. Type
                // 6 points at the cached image of its download url. Other types are left unchanged.
                int type = Sticker.typeOf(material.getStickerType());
                switch (type) {
                    case 0:
                    case 2:
                        SolidMaterial mMaterial = SolidMaterialRepository.INSTANCE.getMaterialByResId(CameraApp.getGlobalContext(),
                                sticker.info.getId());
                        if (mMaterial != null && mMaterial.getLocal() != null) {
                            sticker.info.setFilePath(mMaterial.getLocal());
                        }
                        break;
                    case 6:
                        // For type 6 the cache path always overwrites any path that came from the
                        // config.
                        String path = StickerCacheManager.getImagePath(sticker.info.getDownloadUrl());
                        sticker.info.setFilePath(path);
                        break;
                }
            }
        }
    }

    /**
     * Works like buildTemplate, but the caller's flag goes into both the wrapper and data.flag,
     * and the version is 4 for flag 1 and 3 otherwise. Both versions pass loadConfig's range
     * check. Flag 2, for example, writes version 3. Any flag other than 4 is then replaced by the
     * layer's flag on reload.
     */
    public static TemplateWrapper buildVersionedTemplate(int flag,
                                                         StickerEditor editView,
                                                         Map<String, StickerMaterial> materials,
                                                         EditLayer layerInfo,
                                                         Bitmap mother) {
        // The layer's flag comes from the editor's background element type. Type 1 also forces the
        // background type to "3", which keeps its id out of the ids list below.
        layerInfo.flag = editView.getBackgroundLayerElement().type;
        if (layerInfo.flag == 1) {
            layerInfo.type = "3";
        }
        layerInfo.matrix = new Matrix(editView.getImageMatrix());
        layerInfo.background = editView.getBackgroundBitmap();
        layerInfo.width = layerInfo.background.getWidth();
        layerInfo.height = layerInfo.background.getHeight();
        layerInfo.adjust = editView.getStickerView().getBackgroundEditRendererBean();
        layerInfo.filter = editView.getStickerView().getBackgroundLayerElement().filterItem;
        StickerView backgroundView = editView.getStickerLayout().getStickerView();
        if (backgroundView != null && backgroundView.getBackgroundLayerMask() != null) {
            layerInfo.masks = new ArrayList<>();
            Sticker sticker = toSticker(backgroundView.getBackgroundLayerMask(), materials);
            layerInfo.masks.add(sticker);
        }
        List<Layer> layers = editView.getLayersList();

        TemplateWrapper wrapper = new TemplateWrapper();
        wrapper.flag = flag;
        wrapper.bitmap = mother;
        wrapper.layer = layerInfo;

        List<Sticker> stickers = null;
        if (layers != null && layers.size() > 0) {
            stickers = new ArrayList<>();
            for (int i = layers.size() - 1; i >= 0; i--) {
                stickers.add(toSticker(layers.get(i), materials));
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", flag == 1 ? 4 : 3);
            jsonObject.put("mode", 1);

            JSONArray ids = new JSONArray();
            if ("1".equals(layerInfo.type) || "2".equals(layerInfo.type)) {
                JSONObject jss = new JSONObject();
                jss.put("id", layerInfo.getId());
                jss.put("type", layerInfo.type);
                ids.put(jss);
            }
            if (stickers != null) {
                for (Sticker sticker : stickers) {
                    String materialId = sticker.info.getId();
                    if (TextUtils.isEmpty(materialId)) {
                        continue;
                    }
                    JSONObject jss = new JSONObject();
                    jss.put("id", materialId);
                    jss.put("type", "1");
                    ids.put(jss);
                }
            }
            jsonObject.put("ids", ids);

            JSONObject data = new JSONObject();
            data.put("background", layerInfo.toJson());

            JSONArray foreground = new JSONArray();
            Matrix imageMatrixInvert = new Matrix();
            layerInfo.matrix.invert(imageMatrixInvert);
            if (stickers != null) {
                for (int i = 0; i < stickers.size(); i++) {
                    foreground.put(stickers.get(i).toJson(i, imageMatrixInvert));
                }
                data.put("foreground", foreground);
            }
            data.put("flag", flag);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        wrapper.json = jsonObject.toString();
        wrapper.items = stickers;
        return wrapper;
    }

    /**
     * Returns true for text that fails to parse (including an empty string), for a mode other than
     * 1 (a missing mode reads as 0), and for a version above 6. A missing version reads as 0 and
     * passes here, but loadConfig then rejects it as below 3.
     */
    public static boolean isUnsupported(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("mode") != 1) {
                return true;
            }
            int version = jsonObject.optInt("version");
            if (version > 6) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Extracts every file entry under descDir and creates folders as needed. The finally block
     * closes the archive even when an IOException escapes to the caller.
     */
    public static void unzip(File zipFile, String descDir) throws IOException {
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        try {
        for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = entries.nextElement();
            String zipEntryName = entry.getName();
            InputStream in = zip.getInputStream(entry);
            //指定解压后的文件夹+当前zip文件的名称
            String outPutPath = (descDir + "//" + zipEntryName).replaceAll("\\*", "/");
            //跳过会解压到目标文件夹之外的条目
            if (!new File(outPutPath).getCanonicalPath().startsWith(pathFile.getCanonicalPath() + File.separator)) {
                in.close();
                continue;
            }
            //判断路径是否存在,不存在则创建文件路径
            File file = new File(outPutPath.substring(0, outPutPath.lastIndexOf('/')));
            if (!file.exists()) {
                file.mkdirs();
            }
            //判断文件全路径是否为文件夹,如果是则不需要解压
            if (new File(outPutPath).isDirectory()) {
                in.close();
                continue;
            }
            // The entry is copied in 1024-byte chunks until read returns -1 at the end of the
            // stream.
            OutputStream out = new FileOutputStream(outPutPath);
            byte[] buf1 = new byte[1024];
            int len;
            while ((len = in.read(buf1)) > 0) {
                out.write(buf1, 0, len);
            }
            in.close();
            out.close();
        }
        } finally {
            zip.close();
        }
    }

    /**
     * Looks up the material by the promo item's materialId. A miss produces a placeholder sticker
     * with an empty id and a kind derived from the promo item's type.
     */
    public static Sticker toSticker(Layer layer, Map<String, StickerMaterial> materials) {
        // Both branches copy the promo item, matrix, menu index, tag and single filter, and
        // recurse into a cutout's mask. A hit uses the map's material object directly. A miss
        // keeps the layer's bitmap, so the content can still be saved without a material.
        // layer.getItem() must not be null.
        PromoItem promoItem = layer.getItem();
        StickerMaterial material = materials.get(promoItem.materialId);
        if (material != null) {
            Sticker sticker = new Sticker();
            sticker.promo = promoItem.copy();
            sticker.info = material;
            Matrix rawMatrix = layer.getMatrix();
            // The matrix is copied so later moves of the layer do not change the sticker.
            sticker.matrix = new Matrix(rawMatrix);
            if (promoItem.filterItem != null) {
                // The filter list is an anonymous ArrayList subclass that holds just the promo
                // item's one filter.
                sticker.filters = new ArrayList<FilterItem>() {{
                    add(promoItem.filterItem);
                }};
            }
            sticker.layerMenuIndex = layer.getIndex();
            sticker.tag = layer.getTag();
            if (layer instanceof CutoutSticker) {
                BitmapSticker mask = ((CutoutSticker) layer).getMask();
                if (mask != null) {
                    sticker.masks = new ArrayList<>();
                    // The mask is converted through this same method, so in the miss branch it
                    // keeps its bitmap and mask mode.
                    sticker.masks.add(toSticker(mask, materials));
                }
            }
            return sticker;
        } else {
            int layerType = promoItem.type;
            Sticker sticker = new Sticker();
            sticker.promo = promoItem.copy();
            // BitmapSticker layers also carry their mask mode; other layers give only a bitmap.
            if (layer instanceof BitmapSticker) {
                sticker.bitmap = ((BitmapSticker) layer).getBitmap();
                sticker.maskMode = ((BitmapSticker) layer).getMode();
            } else {
                sticker.bitmap = layer.getBitmap();
            }
            MaterialKind layerKind = Sticker.kindFromType(layerType);
            // The placeholder material's empty id is what makes the template builders skip it in
            // ids.
            sticker.info = new StickerMaterial("", 0, "", 0, "", "", "", "", "", false,
                    "", layerKind, 0, 0, null, 0);
            sticker.layerMenuIndex = layer.getIndex();
            sticker.tag = layer.getTag();

            Matrix rawMatrix = layer.getMatrix();
            sticker.matrix = new Matrix(rawMatrix);
            if (promoItem.filterItem != null) {
                sticker.filters = new ArrayList<FilterItem>() {{
                    add(promoItem.filterItem);
                }};
            }
            if (layer instanceof CutoutSticker) {
                BitmapSticker mask = ((CutoutSticker) layer).getMask();
                if (mask != null) {
                    sticker.masks = new ArrayList<>();
                    sticker.masks.add(toSticker(mask, materials));
                }
            }
            return sticker;
        }
    }

    public static void unzipAsync(LocalTemplateBean archive, AdCloseListener listener) {
        // The archive is extracted into its own parent folder on a background thread. Every
        // exception is swallowed. The listener gets that folder path even after a partial
        // extraction, and null if the failure happened before the folder was found.
        Task.callInBackground(() -> {
            String target = null;
            try {
                File file = new File(archive.getPath());
                target = file.getParentFile().getPath();
                unzip(file, target);
            } catch (Exception ignore) {
            }
            return target;
        }).continueWith(task -> {
            if (listener != null) {
                listener.onResult(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Receives the extraction folder from unzipAsync, or null.
     */
    public interface AdCloseListener {
        void onResult(String s);
    }
}
