/*
 * Describes one render request: type 0 from empty() carries nothing, while type 1 from create()
 * carries a PromoItem element and an optional RenderItem mask. isEnabled and loadBitmap both treat
 * a missing element as off, and loadBitmap fetches the cover from the shared BitmapCache.
 */
package app.view.ad.item.overlay.render;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.sticker.edit.BitmapCache;
import app.promo.ui.tab.model.PromoItem;

public class RenderSpec {
    public int type;
    public PromoItem element;
    public RenderItem mask;

    public static RenderSpec empty() {
        RenderSpec result = new RenderSpec();
        result.type = 0;
        return result;
    }

    public static RenderSpec create(PromoItem item, RenderItem mask) {
        RenderSpec result = new RenderSpec();
        result.type = 1;
        result.element = item;
        result.mask = mask;
        return result;
    }

    public static RenderSpec create(PromoItem element) {
        return create(element, null);
    }

    @Override
    public String toString() {
        return "{element[" + element + "];type:" + type + ";mask=" + mask + "}";
    }

    /**
     * Enabled only when an element exists and its visible flag is set.
     */
    public boolean isEnabled() {
        if (element == null) {
            return false;
        }
        return element.visible;
    }

    public Bitmap loadBitmap() {
        if (element == null || TextUtils.isEmpty(element.coverPath)) {
            return null;
        }
        return BitmapCache.getInstance().get(element.coverPath);
    }

    /**
     * Deep copy: element and mask are copied through their own copy methods, and nulls stay null.
     */
    public RenderSpec copy() {
        RenderSpec duplicate = new RenderSpec();
        duplicate.type = type;
        if (element != null) {
            duplicate.element = element.copy();
        }
        if (mask != null) {
            duplicate.mask = mask.copy();
        }
        return duplicate;
    }
}
