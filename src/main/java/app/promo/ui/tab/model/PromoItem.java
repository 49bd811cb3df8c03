package app.promo.ui.tab.model;

import android.graphics.Bitmap;

import com.bramerel.edit.free.data.model.StatusItem;
import app.sticker.edit.BitmapCache;
import app.crop.ui.ImageItem;
import app.blend.ui.dialog.BlendParams;
import app.blend.ui.dialog.LayoutConfig;
import app.camera.filter.panel.ShapeParams;
import app.photo.editor.module.ui.panel.blend.BlendConfig;
import app.sticker.model.FilterItem;
import material.model.StickerMaterial;
import photo.editor.model.AdjustItem;

/**
 * Mutable view model reused between bindings; reset() clears it back to a blank state.
 */
public class PromoItem {
    public AdjustItem adjustItem;
    /** Kind of layer the element belongs to; each layer class sets its own on construction. */
    public int type;
    /** Whether the element is shown mirrored. */
    public boolean flipped;
    public ImageItem badge;
    public Bitmap bitmap;
    public BlendParams blendParams;
    /** The blend settings (brightness, edge, tone) a saved sticker carries. */
    public BlendConfig blend;
    /** The saved sticker's flag, kept as read and written back unchanged. */
    public int flag;
    public String coverPath;
    public StatusItem ctaConfig;
    public FilterItem filterItem;
    public String iconPath;
    public LayoutConfig layoutConfig;
    public boolean locked;
    public String materialId;
    public String name;
    public int position;
    public ShapeParams shape;
    public int spanSize;
    public String subtitle;
    public boolean visible;
    /**
     * selected and clickable are set explicitly; the other booleans default to false.
     */
    public boolean selected = false;
    public boolean clickable = false;
    /** The element's edit mode as the layer canvas reads it (1: a cutout shown as a sticker). */
    public int mode;
    /** The element's state as the layer canvas reads it (1: the primary image of its layer). */
    public int state;

    public int opacity;
    public boolean changed;
    public boolean reuse;
    public boolean blurry;
    public boolean blurMask;
    public boolean background;

    @Override
    public String toString() {
        return super.toString();
    }

    public Bitmap getCoverBitmap() {
        // Looks up the cached bitmap by path; if nothing was loaded for coverPath, whatever the
        // cache returns for a miss comes back.
        return BitmapCache.getInstance().get(this.coverPath);
    }

    /**
     * Leaves bitmap and adjustItem untouched, so a reused item keeps those from its last binding.
     * Strings reset to "" while references reset to null.
     */
    public void reset() {
        this.position = 0;
        this.spanSize = 0;
        this.visible = false;
        this.materialId = "";
        this.subtitle = "";
        this.name = null;
        this.ctaConfig = null;
        this.filterItem = null;
        this.clickable = false;
        this.layoutConfig = null;
        this.blendParams = null;
        this.iconPath = null;
        this.coverPath = null;
        this.shape = null;
        this.badge = null;
        this.selected = false;
        this.locked = false;
    }

    public Bitmap getIconBitmap() {
        return BitmapCache.getInstance().get(this.iconPath);
    }

    public void bindSticker(StickerMaterial stickerInfo) {
        // A null sticker leaves the current values in place rather than clearing them.
        if (stickerInfo != null) {
            this.materialId = stickerInfo.getId();
            this.subtitle = stickerInfo.getDes();
        }
    }

    /**
     * Nested config objects are copied through their own copy() so edits don't leak between items.
     * bitmap and blend are shared by reference, and null nested fields stay null.
     */
    public PromoItem copy() {
        PromoItem promoItem = new PromoItem();
        promoItem.materialId = this.materialId;
        promoItem.subtitle = this.subtitle;
        promoItem.iconPath = this.iconPath;
        promoItem.name = this.name;
        promoItem.coverPath = this.coverPath;
        promoItem.clickable = this.clickable;
        promoItem.selected = this.selected;
        promoItem.bitmap = this.bitmap;
        promoItem.visible = this.visible;
        promoItem.position = this.position;
        promoItem.spanSize = this.spanSize;
        promoItem.locked = this.locked;
        promoItem.type = this.type;
        promoItem.flag = this.flag;
        promoItem.flipped = this.flipped;
        promoItem.blend = this.blend;
        promoItem.mode = this.mode;
        promoItem.state = this.state;
        promoItem.opacity = this.opacity;
        promoItem.changed = this.changed;
        promoItem.reuse = this.reuse;
        promoItem.blurry = this.blurry;
        promoItem.blurMask = this.blurMask;
        promoItem.background = this.background;
        if (this.ctaConfig != null) {
            promoItem.ctaConfig = this.ctaConfig.copy();
        }
        if (this.filterItem != null) {
            promoItem.filterItem = this.filterItem.copy();
        }
        if (this.badge != null) {
            promoItem.badge = this.badge.copy();
        }
        if (this.layoutConfig != null) {
            promoItem.layoutConfig = this.layoutConfig.copy();
        }
        if (this.blendParams != null) {
            promoItem.blendParams = this.blendParams.copy();
        }
        if (this.shape != null) {
            promoItem.shape = this.shape.copy();
        }
        if (this.adjustItem != null) {
            promoItem.adjustItem = this.adjustItem.copy();
        }
        return promoItem;
    }
}
