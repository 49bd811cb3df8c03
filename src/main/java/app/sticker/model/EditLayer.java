/*
 * Holds one layer of a sticker edit and converts it to and from JSON, with behaviour chosen by the
 * string type: "1" for sticker material, "3" for gallery image and "0" for other local image.
 * parse builds a layer from a JSON object, resolving file names against a local directory,
 * creating a StickerMaterial for type "1" and reading filters, adjustment, masks and blur. toJson
 * writes the same fields back, and may set name as a side effect. getPath and getId take their
 * result from the material when it applies and otherwise from the type.
 */
package app.sticker.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.model.AdjustItem;
import app.camera.filter.panel.ShapeParams;
import material.model.MaterialKind;
import material.model.StickerMaterial;

public class EditLayer {
    /**
     * type
     *      "1": sticker material
     *      "3": gallery image
     *      "0": other local image
     */
    public String type = "0";
    public String path;
    public String name;
    public StickerMaterial material;
    public Bitmap background;
    public int width;
    public int height;
    public int flag = 0;
    public FilterItem filter;
    /**
     * parse fills this whole list, but filter keeps only its first entry, and toJson writes back
     * only that single filter.
     */
    public List<FilterItem> filters;
    public AdjustItem adjust;
    public ShapeParams blur;
    public List<Sticker> masks;
    /**
     * toJson inverts this to map mask stickers, so it must be set whenever masks is non-null.
     */
    public Matrix matrix;

    public EditLayer(){}

    public EditLayer(String type,String path){
        this.type=type;
        this.path=path;
    }

    public boolean locked=false;

    /**
     * Type "3" copies the material's file path into path, because getPath returns path for that
     * type; for type "1", getPath reads the path from the material instead.
     */
    public EditLayer(String type,StickerMaterial sticker){
        this.type=type;
        this.material=sticker;
        if("3".equals(type)){
            path=sticker.getFilePath();
        }
    }

    /**
     * Returns null only for a null root; any other object yields a layer, even if type is missing.
     */
    public static EditLayer parse(JSONObject valueRoot,String localDir){
        if(valueRoot==null){
            return null;
        }
        EditLayer layer=new EditLayer();
        // optString gives "" for a missing key, which matches no case below, so path and material
        // stay null and getPath returns null.
        layer.type=valueRoot.optString("type");
        layer.flag=valueRoot.optInt("flag",0);
        layer.name=valueRoot.optString("name");
        switch (layer.type){
            case "1":
                String id=valueRoot.optString("id");
                // Inside this case the type is always "1", so size is always 800000.
                int size= "1".equals(layer.type)?800000:0;
                String url = valueRoot.optString("url");
                String imageUrl = valueRoot.optString("url");
                if(!TextUtils.isEmpty(layer.name)){
                    // With localDir "/data/x" and name "a.webp" this gives "/data/x/a.webp"; with
                    // no name, the material gets an empty path.
                    layer.path=localDir+"/"+layer.name;
                }
                String path="";
                if(!TextUtils.isEmpty(layer.path)){
                    path=layer.path;
                }
                int price = valueRoot.optInt("price");
                layer.material = new StickerMaterial(id,
                        0,
                        "",
                        size,
                        "",
                        "",
                        "",
                        url,
                        imageUrl,
                        false,
                        path,
                        MaterialKind.NORMAL,
                        price,
                        0,
                        null,
                        0);
                break;
            case "0":
            case "3":
                // Unlike case "1", this runs even when name is empty, giving a path ending in "/".
                layer.path=localDir+"/"+valueRoot.optString("name");
                break;
        }
        layer.width=valueRoot.optInt("width");
        layer.height=valueRoot.optInt("height");
        JSONArray array = valueRoot.optJSONArray("filters");
        if(array!=null){
            layer.filters=Sticker.parseFilters(array);
            if(layer.filters!=null&&layer.filters.size()>0){
                layer.filter=layer.filters.get(0);
            }
        }
        JSONObject adjustJSON = valueRoot.optJSONObject("adjust");
        if(adjustJSON!=null){
            AdjustItem adjust=new AdjustItem();
            adjust.fromJson(adjustJSON);
            layer.adjust=adjust;
        }
        JSONArray masksJSON = valueRoot.optJSONArray("masks");
        if(masksJSON!=null){
            layer.masks=new ArrayList<>();
            for (int i=0;i<masksJSON.length();i++) {
                try {
                    // Each mask is parsed on its own, so an exception or null result drops only
                    // that mask and the rest are still added.
                    Sticker sticker=Sticker.parse(masksJSON.optJSONObject(i),localDir);
                    if(sticker!=null){
                        layer.masks.add(sticker);
                    }
                }catch (Exception e){
                }
            }
        }
        JSONObject blurObj=valueRoot.optJSONObject("blur");
        if(blurObj!=null){
            layer.blur=ShapeParams.fromJson(blurObj);
        }
        return layer;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", getId());
            json.put("type",type);
            json.put("flag",flag);
            json.put("width",width);
            json.put("height",height);
            switch (type){
                case "1":
                    json.put("url", material.getDownloadUrl());
                    json.put("price",material.getPrice());
                    if(!TextUtils.isEmpty(name)){
                        json.put("name",name);
                    }
                    break;
                case "0":
                case "3":
                    if(!TextUtils.isEmpty(name)){
                        json.put("name",name);
                    }else if(background!=null){
                        // A layer with a bitmap but no name is given a fixed file name, which is
                        // stored on the layer so later saves reuse it.
                        name="background.webp";
                        json.put("name",name);
                    }
                    break;
            }
            if(filter!=null){
                JSONArray filters=new JSONArray();
                JSONObject filterObj=new JSONObject();
                filterObj.put("id",filter.id);
                filterObj.put("process",filter.progress);
                filterObj.put("type",filter.type);
                filters.put(filterObj);
                json.put("filters",filters);
            }
            if(masks!=null){
                int index=0;
                Matrix invertMatrix=new Matrix();
                // The inverse matrix and each sticker's position in the list are passed to every
                // sticker's toJson.
                matrix.invert(invertMatrix);
                JSONArray masksJSON=new JSONArray();
                for (Sticker sticker : masks) {
                    JSONObject stickerObj = sticker.toJson(index, invertMatrix);
                    masksJSON.put(stickerObj);
                    index++;
                }
                json.put("masks",masksJSON);
            }
            if (adjust!=null){
                JSONObject adjustObj=new JSONObject();
                adjustObj.put("brightness",adjust.brightness);
                adjustObj.put("contrast",adjust.contrast);
                adjustObj.put("saturation",adjust.saturation);
                adjustObj.put("temperature",adjust.temperature);
                adjustObj.put("sharpen",adjust.sharpen);
                adjustObj.put("shadows",adjust.shadows);
                adjustObj.put("hue",adjust.hue);
                adjustObj.put("highlights",adjust.highlights);
                json.put("adjust",adjustObj);
            }
            if (blur!=null){
                json.put("blur",blur.toJson());
            }
        } catch (JSONException e) {

        }
        return json;
    }

    public String getPath(){
        // Type "1" without a material falls through to null, as does any type other than "0", "1"
        // or "3".
        switch (type){
            case "1":
                if(material!=null){
                    return material.getFilePath();
                }
                break;
            case "0":
            case "3":
                return path;
        }
        return null;
    }

    public String getId(){
        // A material's key always takes priority; without one, type "1" gives "0", "3" gives
        // "local_gallery", and "0" or anything else gives "transparent_bg".
        if(material!=null){
            return material.getKey();
        }else
            switch (type){
                case "1":
                    return "0";
                case "3":
                    return "local_gallery";
        }
        return "transparent_bg";
    }
}
