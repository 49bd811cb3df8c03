/*
 * Holds one placed sticker layer of an editor project and converts it to and from a JSON object,
 * including its transform, lock and flip state, filters, adjust, blend, overlay and blur settings,
 * and nested mask stickers. toJson writes the sticker and recurses into each mask, and parse reads
 * the same keys back and recurses the same way, rebuilding a StickerMaterial and a PromoItem from
 * the stored fields. The numeric sticker_type links the two sides: typeOf turns a MaterialKind
 * into that number on save, and kindFromType turns it back on load. Local image files are stored
 * by bare name, and parse joins each name to a base folder.
 */
package app.sticker.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.model.AdjustItem;
import material.model.MaterialKind;
import material.model.StickerMaterial;
import app.promo.ui.tab.model.PromoItem;
import app.crop.ui.ImageItem;
import app.photo.editor.module.ui.panel.blend.BlendConfig;
import app.blend.ui.dialog.BlendParams;
import app.camera.filter.panel.ShapeParams;
import com.bramerel.edit.free.data.model.StatusItem;

/**
 * Fields are public and are filled either by the editor or by parse. toJson reads info and promo
 * without a null check at their first use, so both must be set before saving.
 */
public class Sticker {

    /**
     * Its kind decides the saved sticker_type, and its download URL is written for the URL-backed
     * types.
     */
    public StickerMaterial info;

    /**
     * Written only when the material kind maps to type 7; parse always reads it and gives 0 when
     * it is absent.
     */
    public int maskMode;
    /**
     * A file name relative to the project folder. toJson overwrites it with a group-based name for
     * types 1, 4 and 5, and for masks that have no URL.
     */
    public String name;

    //附带属性
    public Matrix matrix;
    public boolean flipH;
    public Bitmap bitmap;

    //Mask作为从属对象
    public List<Sticker> masks;

    /**
     * Stored and restored as layer_menu_index with no other use here.
     */
    public int layerMenuIndex;
    /** The editor layer's tag (the id of the layer it is tied to) when the sticker was made from a layer; not saved. */
    public int tag;

    /**
     * Saved and restored as plain ints; parse gives 0 when they are absent.
     */
    public int width;
    public int height;

    /**
     * Each entry is saved as an object with id, process (the progress) and type, and parse exposes
     * the first entry as promo.filterItem.
     */
    public List<FilterItem> filters;

    /**
     * Carries most of the saved editing state. Its type, not the material kind, selects the branch
     * in toJson's switch.
     */
    public PromoItem promo;

    //序列化到本地
    public JSONObject toJson(int group, Matrix outerMatrix) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", info.getId());
            // Derived from the material kind, so MaterialKind.MASK gives 7; mask_mode therefore
            // follows the material and not promo.type.
            int sticker_type = Sticker.typeOf(info.getStickerType());
            if (sticker_type == 7) {
                json.put("mask_mode", maskMode);
            }
            json.put("layer_menu_index", layerMenuIndex);
            json.put("sticker_type", sticker_type);
            json.put("flag", promo.flag);
            json.put("width", width);
            json.put("height", height);
            // Stored as left, top, right, bottom, and parse turns these four values back into a
            // Rect.
            if (promo.badge != null && promo.badge.rect != null) {
                JSONArray array = new JSONArray();
                array.put(promo.badge.rect.left);
                array.put(promo.badge.rect.top);
                array.put(promo.badge.rect.right);
                array.put(promo.badge.rect.bottom);
                json.put("outRect", array);
            }
            switch (promo.type) {
                case 0:
                case 2: {
                    json.put("one_classify_id", info.getType());
                    json.put("url", info.getDownloadUrl());
                    json.put("price", info.getPrice());
                    break;
                }
                case 1:
                case 4:
                case 5: {
                    // With group 3 the file is named sticker_3.webp, and parse later resolves it
                    // as basePath/sticker_3.webp.
                    name = "sticker_" + group + ".webp";
                    json.put("name", name);
                    break;
                }
                case 7: {
                    // A mask that has a server URL is saved by reference; otherwise it is saved
                    // under a local file name built from group.
                    if (info != null && !TextUtils.isEmpty(info.getDownloadUrl())) {
                        json.put("url", info.getDownloadUrl()); //服务器mask地址
                    } else {
                        name = "mask_" + group + ".webp";
                        json.put("name", name);
                    }
                    break;
                }
                // Text stickers keep their label settings in a nested text object, which parse
                // passes to a StatusItem constructor.
                case 3: {
                    if (promo.ctaConfig != null) {
                        JSONObject jsonText = new JSONObject();
                        jsonText.put("text", promo.ctaConfig.getLabel());
                        jsonText.put("color", promo.ctaConfig.getIndex());
                        jsonText.put("has_bg", promo.ctaConfig.isSelected());
                        jsonText.put("font_id", promo.ctaConfig.getColor());
                        json.put("text", jsonText);
                    }
                    break;
                }
                case 6: {
                    if (info != null) {
                        json.put("url", info.getDownloadUrl()); //特效文件地址
                    }
                    break;
                }
                // Any other type keeps whatever name the sticker already had.
                default: {
                    json.put("name", name);
                    break;
                }
            }
            // Copying first leaves this.matrix unchanged. postConcat applies outerMatrix after the
            // sticker's own transform, so the saved values already include the outer transform,
            // and an identity outerMatrix saves matrix as it is.
            Matrix sum = new Matrix(matrix);
            sum.postConcat(outerMatrix);
            json.put("matrix", matrixToJson(sum)); //矩阵
            json.put("lock", promo.locked ? 1 : 0);
            // The flip is written from promo.flipped; parse() sets both the sticker's own flipH
            // field and promo.flipped from the value read back.
            json.put("flip_h", promo.flipped ? 1 : 0);
            // The filters key is written only for a non-empty list. An empty list therefore leaves
            // no key, and parse then leaves filters null.
            JSONArray array = new JSONArray();
            if (filters != null && filters.size() > 0) {
                for (FilterItem filter : filters) {
                    JSONObject json1 = new JSONObject();
                    json1.put("id", filter.id);
                    json1.put("process", filter.progress);
                    json1.put("type", filter.type);
                    array.put(json1);
                }
                json.put("filters", array);
            }
            if (promo.adjustItem != null) {
                JSONObject json1 = new JSONObject();
                json1.put("brightness", promo.adjustItem.brightness);
                json1.put("contrast", promo.adjustItem.contrast);
                json1.put("saturation", promo.adjustItem.saturation);
                json1.put("temperature", promo.adjustItem.temperature);
                json1.put("sharpen", promo.adjustItem.sharpen);
                json1.put("shadows", promo.adjustItem.shadows);
                json1.put("hue", promo.adjustItem.hue);
                json1.put("highlights", promo.adjustItem.highlights);
                json.put("adjust", json1);
            }
            if (promo.blend != null) {
                JSONObject json1 = new JSONObject();
                json1.put("brightness", promo.blend.brightness);
                json1.put("edge", promo.blend.edge);
                json1.put("tone", promo.blend.tone);
                json.put("blend", json1);
            }
            // Saved as xmode, process and type. parse treats an xmode of 0 as a case to convert.
            if (promo.blendParams != null) {
                JSONObject json1 = new JSONObject();
                json1.put("xmode", promo.blendParams.kind);
                json1.put("process", promo.blendParams.opacity);
                json1.put("type", promo.blendParams.blendIndex);
                json.put("overlay", json1);
            }
            if (promo.shape != null) {
                json.put("blur", promo.shape.toJson());
            }

            // Masks share this call's outerMatrix and number their groups from group times 100.
            // With group 3, the first two masks without a URL become mask_301.webp and
            // mask_302.webp.
            if (masks != null) {
                JSONArray masklist = new JSONArray();
                int startGroup = group * 100;
                for (Sticker mask : masks) {
                    startGroup += 1;
                    JSONObject json1 = mask.toJson(startGroup, outerMatrix);
                    masklist.put(json1);
                }
                json.put("masks", masklist);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns null for a null array; otherwise it returns a list that may be shorter than the
     * array. A missing or non-numeric process falls back to 0.5. A null entry makes getDouble
     * throw, which is caught and gives 0.5, and then optInt throws, which the outer catch turns
     * into skipping that entry.
     */
    public static List<FilterItem> parseFilters(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<FilterItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.optJSONObject(i);
                FilterItem filter = new FilterItem();
                try {
                    filter.progress = (float) json.getDouble("process");
                } catch (Exception e) {
                    filter.progress = 0.5f;
                }
                filter.type = json.optInt("type");
                filter.id = json.optInt("id");
                list.add(filter);
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Reverses typeOf, except that both 4 and 5 become LOCAL, so a 5 is saved back as 4. A 0 or
     * any unlisted number gives NORMAL.
     */
    public static MaterialKind kindFromType(int type) {
        MaterialKind kind = MaterialKind.NORMAL;
        switch (type) {
            case 1: {
                kind = MaterialKind.CUTOUT_FOREGROUND;
                break;
            }
            case 2: {
                kind = MaterialKind.STATUS;
                break;
            }
            case 3: {
                kind = MaterialKind.TEXT;
                break;
            }
            case 4:
            case 5: {
                kind = MaterialKind.LOCAL;
                break;
            }
            case 6: {
                kind = MaterialKind.EFFECTS;
                break;
            }
            case 7: {
                kind = MaterialKind.MASK;
                break;
            }
        }
        return kind;
    }

    /**
     * Rebuilds a sticker from an object written by toJson, or returns null for null input. Missing
     * keys fall back to the optInt and optString defaults (0 or an empty string). basePath is
     * joined to the stored file names to form the local path kept in info and in promo.subtitle.
     */
    public static Sticker parse(JSONObject json, String basePath) {
        if (json == null) {
            return null;
        }
        Sticker sticker = new Sticker();
        sticker.width = json.optInt("width");
        sticker.height = json.optInt("height");
        sticker.matrix = parseMatrix(json.optJSONArray("matrix")); //矩阵
        sticker.flipH = json.optInt("flip_h") == 1;
        sticker.maskMode = json.optInt("mask_mode");

        sticker.layerMenuIndex = json.optInt("layer_menu_index");
        String id = json.optString("id");
        String title = "";
        int type = json.optInt("sticker_type");
        MaterialKind kind = kindFromType(type);
        sticker.name = json.optString("name");
        // The title becomes basePath/name, for example basePath/sticker_3.webp; it stays empty for
        // stickers stored only by URL.
        if (!TextUtils.isEmpty(sticker.name)) {
            title = basePath + "/" + json.optString("name"); //本地名
        }
        int oneClassifyId = 0;
        int price = 0;
        String editThumb = "";
        String imageUrl = "";
        switch (type) {
            case 0:
            case 2: {
                editThumb = json.optString("url");
                imageUrl = json.optString("url");
                oneClassifyId = json.optInt("one_classify_id");
                price = json.optInt("price");
                break;
            }
            case 6: {
                editThumb = json.optString("url"); //特效文件地址
                break;
            }
            // For a mask without a URL the title is rebuilt from name, matching the mask_N.webp
            // branch of toJson.
            case 7: {
                editThumb = json.optString("url"); //服务器mask地址
                if (TextUtils.isEmpty(editThumb)) {
                    title = basePath + "/" + json.optString("name");
                }
            }
        }

        // Only the id, classify id, thumbnail and image URLs, title, kind and price come from the
        // JSON; the other constructor arguments are fixed values.
        sticker.info = new StickerMaterial(id, 0, "", oneClassifyId, "", "", "", editThumb, imageUrl, false, title, kind, price, 0, null, 0);

        sticker.promo = new PromoItem();
        sticker.promo.visible = true;
        sticker.promo.flag = json.optInt("flag", 0);
        sticker.promo.type = type;
        sticker.promo.subtitle = title;
        sticker.promo.materialId = id;
        sticker.promo.locked = json.optInt("lock") == 1;
        sticker.promo.flipped = sticker.flipH;

        JSONObject adjustJson = json.optJSONObject("adjust");
        if (adjustJson != null) {
            AdjustItem adjust = new AdjustItem();
            adjust.fromJson(adjustJson);
            sticker.promo.adjustItem = adjust;
        }
        JSONArray array2 = json.optJSONArray("outRect");
        if (array2 != null) {
            sticker.promo.badge = new ImageItem();
            Rect rect = new Rect(array2.optInt(0),
                    array2.optInt(1),
                    array2.optInt(2),
                    array2.optInt(3));
            sticker.promo.badge.rect = rect;
        }
        JSONObject blendJson = json.optJSONObject("blend");
        if (blendJson != null) {
            BlendConfig blend = new BlendConfig();
            sticker.promo.blend = blend;
            blend.brightness = (float) blendJson.optDouble("brightness");
            blend.edge = blendJson.optInt("edge");
            blend.tone = (float) blendJson.optDouble("tone");
        }
        JSONObject textJson = json.optJSONObject("text");
        if (textJson != null) {
            String text = textJson.optString("text");
            int color = textJson.optInt("color");
            boolean hasBg = textJson.optBoolean("has_bg");
            int fontId = textJson.optInt("font_id");
            StatusItem ctaConfig = new StatusItem(text, color, hasBg, fontId);
            sticker.promo.ctaConfig = ctaConfig;
        }
        JSONObject overlayJson = json.optJSONObject("overlay");
        if (overlayJson != null) {
            BlendParams overlay = new BlendParams();
            sticker.promo.blendParams = overlay;
            overlay.blendIndex = overlayJson.optInt("type");
            overlay.opacity = overlayJson.optInt("process");
            overlay.kind = overlayJson.optInt("xmode");
            // A kind of 0, which is also what a missing xmode gives, is rewritten to 1, and
            // blendIndex is mapped through modeToOrdinal. Because toJson then writes xmode 1, this
            // mapping runs only once for each saved overlay.
            if (overlay.kind == 0) {
                overlay.kind = 1;
                overlay.blendIndex = BlendParams.modeToOrdinal(overlay.blendIndex);
            }
        }
        JSONArray array = json.optJSONArray("filters");
        if (array != null) {
            sticker.filters = parseFilters(array);
            if (sticker.filters != null && sticker.filters.size() > 0) {
                // Only the first filter is exposed through promo; the full list stays in filters.
                sticker.promo.filterItem = sticker.filters.get(0);
            }
        }
        JSONObject blurJson = json.optJSONObject("blur");
        if (blurJson != null) {
            sticker.promo.shape = ShapeParams.fromJson(blurJson);
        }

        // Masks are parsed recursively with the same basePath. Null or failing entries are
        // skipped, so one bad mask does not drop the rest.
        JSONArray masklist = json.optJSONArray("masks");
        if (masklist != null) {
            List<Sticker> masks = new ArrayList<>();
            for (int i = 0; i < masklist.length(); i++) {
                try {
                    JSONObject json1 = masklist.optJSONObject(i);
                    Sticker mask = parse(json1, basePath);
                    if (mask != null) {
                        masks.add(mask);
                    }
                } catch (Exception e) {
                }
            }
            sticker.masks = masks;
        }

        return sticker;
    }

    /**
     * Gives the number stored as sticker_type. NORMAL, and any kind not listed, gives 0.
     */
    public static int typeOf(final MaterialKind kind) {
        int type = 0;
        switch (kind) {
            case TEXT:
                type = 3;
                break;
            case MASK:
                type = 7;
                break;
            case EFFECTS:
                type = 6;
                break;
            case LOCAL:
                type = 4;
                break;
            case STATUS:
                type = 2;
                break;
            case CUTOUT_FOREGROUND:
                type = 1;
                break;
        }
        return type;
    }

    /**
     * Needs exactly nine values in the order Matrix.setValues expects. Any other length, or a null
     * array, gives null, and a non-numeric entry reads as NaN.
     */
    public static Matrix parseMatrix(JSONArray json) {
        if (json != null && json.length() == 9) {
            float[] values = new float[9];
            Matrix matrix = new Matrix();
            for (int i = 0; i < values.length; i++) {
                values[i] = (float) json.optDouble(i);
            }
            matrix.setValues(values);
            return matrix;
        }
        return null;
    }

    /**
     * Writes the nine values from getValues in row-major order, and a null matrix gives null.
     * JSONArray.put rejects NaN or infinite numbers with a JSONException, and then null is
     * returned.
     */
    public static JSONArray matrixToJson(Matrix matrix) {
        if (matrix == null) {
            return null;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        JSONArray children = null;
        try {
            children = new JSONArray();
            for (int i = 0; i < values.length; i++) {
                children.put(values[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return children;
    }

    /**
     * Returns the default Object text, with no sticker fields.
     */
    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
