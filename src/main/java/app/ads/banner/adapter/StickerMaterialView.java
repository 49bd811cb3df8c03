/*
 * Callback for a view that is handed a list of sticker materials, with a flag saying whether the
 * list is complete.
 */
package app.ads.banner.adapter;

import java.util.List;

import com.filter.camera.base.mvp.BaseView;

import material.model.StickerMaterial;

public interface StickerMaterialView extends BaseView {

    void showTemplates(List<? extends StickerMaterial> materials, boolean isFullyLoaded);
}
