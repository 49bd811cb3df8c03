package app.core.module.common.ui.guide.cutout.operation;

import material.model.StickerMaterial;

/**
 * 素材选择监听器
 */
public interface StickerSelectListener {
    /**
     * 选择对应素材
     */
    void onStickerSelected(StickerMaterial materialBean);
}
