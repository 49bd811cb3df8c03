/*
 * Callback contract for reporting page changes, name changes, item clicks and item selections, the
 * last two carrying a StickerMaterial.
 */
package app.classify.callback;

import material.model.StickerMaterial;

/**
 * 分类接口
 */
public interface ClassifyListener {

    void onPageChanged(int state, int position);

    void onNameChanged(String classifyName, String itemName);

    void onItemClick(int position, String name, StickerMaterial material);

    void onItemSelected(final int position, final String classifyName, final StickerMaterial material);
}
