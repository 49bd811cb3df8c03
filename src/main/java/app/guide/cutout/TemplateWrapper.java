/*
 * Holds the parts of one loaded template (stickers, edit layer, bitmap, sticker material, name,
 * index, json and flags) in public fields with no checks. TemplateFragment uses selected to choose
 * between binding and the rate dialog.
 */
package app.guide.cutout;

import android.graphics.Bitmap;

import java.util.List;

import material.model.StickerMaterial;
import app.sticker.model.Sticker;
import app.sticker.model.EditLayer;

public class TemplateWrapper {
    public List<Sticker> items;
    public EditLayer layer;
    public Bitmap bitmap;
    public StickerMaterial stickerInfo;
    public String tag;
    public boolean selected = false;
    public String name;
    public int index = 0;
    public String json;
    public boolean invalid;
    public int flag;

    @Override
    public String toString() {
        return super.toString();
    }
}
