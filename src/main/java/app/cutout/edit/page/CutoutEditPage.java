/*
 * Shared base for cutout edit panels that sends analytics events, decides whether an ad is due,
 * and shares the result image. Materials registered through cacheItem are stored by id in
 * itemCache. shouldShowAd later reads that cache together with editLayer and the given layers, so
 * an item only counts if it was cached before the check. Subclasses supply premium status, which
 * controls the watermark in shareCutout, and the sticker editor view that hasWatermark inspects.
 */
package app.cutout.edit.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import norvenix.PickShareActivity;
import norvenix.StickerEditor;

import com.bramerel.edit.free.CameraApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.BasePanel;
import app.common.adapter.ImageConfig;
import app.filter.ui.FilterProvider;
import app.filter2.FilterInfo;
import app.filter2.FilterCache;
import app.res.drawables.AdTotalControl;
import app.analytics.event.EventSender;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.promo.ui.tab.model.PromoItem;
import app.camera.core.preview.effect.watermark.WatermarkHelper;
import material.model.StickerMaterial;
import app.sticker.model.EditLayer;
import app.sticker.model.FilterItem;

public abstract class CutoutEditPage<T> extends BasePanel<T> {

    /**
     * Edit-wide state read by shouldShowAd: its locked flag and its filter can each force an ad.
     */
    public EditLayer editLayer = new EditLayer();

    /**
     * Materials keyed by id, filled only through cacheItem; shouldShowAd looks them up by layer id
     * and by a promo's material id, and a later item with the same id replaces the earlier one.
     */
    public Map<String, StickerMaterial> itemCache = new HashMap<>();

    public void reportEvent(String eventId, String eventName, String eventChannel, String eventType) {
        // Basic Event
        EventSender.sendFive(eventId, eventName, eventChannel, eventType, null);
    }

    /**
     * A session whose source is gallery_page is reported as cutout_cut_page and any other source
     * passes through; with no session the source, id, category and template all go out as null.
     */
    public void reportEditPage() {
        String source = session != null ? session.source : null;
        if ("gallery_page".equals(source)) {
            source = "cutout_cut_page";
        } else {
            source = session != null ? session.source : null;
        }
        EventSender.sendLong("cutout_edit_page", source,
                session != null ? session.id : null,
                null, null, null,
                session != null ? session.category : null,
                session != null ? session.templateId : null,
                0L, 0L
        );
    }

    /**
     * Arguments are forwarded in a different order: sticker goes fifth, exit and ad seventh and
     * eighth, sharetag ninth and template last.
     */
    public void reportExport(String channel, String size, String quality, String iapKey, String exit, String ad, String template, String sticker, String sharetag) {
        EventSender.sendNamed(channel, size, quality, iapKey, sticker, null, exit, ad, sharetag, template);
    }

    /**
     * Maps the layer's promo type to a label, for example type 3 gives text; a null layer gives
     * null, and a missing promo or a type other than 0, 2, 3 or 8 keeps the default forground.
     */
    public String getLayerType(Layer layer) {
        if (layer == null) {
            return null;
        }
        PromoItem promo = layer.getItem();
        String ret = "forground";

        if (promo != null) {
            switch (promo.type) {
                case 0:
                    ret = "sticker";
                    break;
                case 2:
                    ret = "status";
                    break;
                case 3:
                    ret = "text";
                    break;
                case 8:
                    ret = "watermark";
                    break;
            }
        }

        return ret;
    }

    /**
     * Same call as reportEvent except the tag fills the fifth argument instead of null.
     */
    public void reportEventWithExtra(String eventId, String eventName, String eventChannel, String eventType, String eventTag) {
        EventSender.sendFive(eventId, eventName, eventChannel, eventType, eventTag);
    }

    public abstract StickerEditor getAdsView();

    /**
     * prop1 and prop2 go into the seventh and eighth argument slots and prop3 into the last, with
     * the other slots null.
     */
    public void reportSimpleEvent(String eventId, String eventName, String eventChannel, String eventType, String prop1, String prop2, String prop3) {
        EventSender.sendNamed(eventId, eventName, eventChannel, eventType, null, null, prop1, prop2, null, prop3);
    }

    /**
     * Its result decides in shareCutout whether the exported image gets a watermark.
     */
    public abstract boolean isPremium();

    /**
     * Returns true for a type 0 item only when its cached filter info is marked payed, and for any
     * other type only when the filter built from its id has hasTip; a null item or an id with no
     * entry gives false.
     */
    public final boolean isItemUnlocked(FilterItem item) {
        if (item != null) {
            int filterId = item.id;
            // Type 0 is looked up in the filter cache, any other type through ActionHandler
            if (item.type != 0) {
                app.editor.photo.effect.filter.model.FilterItem originalItem = FilterProvider.createFilter(CameraApp.getGlobalContext(), filterId);
                return originalItem != null && originalItem.hasTip;
            } else {
                FilterInfo info = FilterCache.INSTANCE.getFilterById(filterId);
                if (info != null && info.payed) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * adView must be non-null; with no watermark layer the answer is false, otherwise it is true
     * while that layer is not hidden.
     */
    public boolean hasWatermark(StickerEditor adView) {
        Layer layer = adView.getStickerView().getWatermarkLayer();
        if (layer != null) {
            return !layer.hidden;
        } else {
            return false;
        }
    }

    /**
     * Items with a null or empty id are dropped, so itemCache never holds such a key.
     */
    public void cacheItem(StickerMaterial item) {
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            itemCache.put(item.getId(), item);
        }
    }

    public void waitForLayout(View view, PanelContract listener) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        // The check runs on each layout pass until the view has a positive width
                        // and height, and the listener is removed before onDestroy is called so
                        // the callback fires only once.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        listener.onDestroy();
                    }
                }
            });
    }

    /**
     * Checks run in order and the first match wins: a global block or an active ImageConfig mode
     * returns false before anything else, then a non-free cached material for layerId, a non-free
     * locked material, a locked edit layer or a passing edit filter returns true. layers must be
     * non-null, and an empty list adds nothing.
     */
    public boolean shouldShowAd(List<Layer> layers, String layerId, StickerMaterial material) {
        if (AdTotalControl.isBlocked()) {
            return false;
        }
        if (ImageConfig.mode.isActive()) {
            return false;
        }
        StickerMaterial item = itemCache.get(layerId);
        if (item != null && !item.isFree()) {
            return true;
        }
        if (material != null && !material.isFree() &&
                ImageConfig.Companion.isLocked(material.getId())) {
            return true;
        }
        if (editLayer.locked) {
            return true;
        }
        if (isItemUnlocked(editLayer.filter)) {
            return true;
        }
        // Only CutoutSticker layers count; a layer's promo returns true if its cached material is
        // not free, its filter passes isItemUnlocked, or it is locked.
        for (Layer layer : layers) {
            if (!(layer instanceof CutoutSticker)) {
                continue;
            }
            PromoItem promo = layer.getItem();
            if (promo != null) {
                item = itemCache.get(promo.materialId);
                if (item != null && !item.isFree()) {
                    return true;
                }
                if (promo.filterItem != null && isItemUnlocked(promo.filterItem)) {
                    return true;
                }
                if (promo.locked) {
                    return true;
                }
            }
        }
        return false;
    }

    public void shareCutout(Bitmap bitmap, Activity activity, int position, String method) {
        // The watermark is added only when isPremium is false, and the returned path is the image
        // the share screen opens; the builder is fully configured before startActivity launches
        // it.
        String path = WatermarkHelper.addWatermark(activity, bitmap, !isPremium());
        PickShareActivity.ShareBuilder builder = PickShareActivity.ShareBuilder.create("cutout_edit_page");
        builder.setShareMode(1);
        builder.setShareAppNum(3);
        builder.setCropEnabled(false);
        builder.setOrigin(1);
        // Without a session the log message is an empty string, and the session itself is attached
        // only when position is 6.
        builder.setLogMessage(session == null ? "" : session.templateId);
        builder.setSession(position == 6 ? session : null);
        builder.setImagePath(path);
        builder.setTitle(method);
        builder.startActivity(activity);
    }
}
