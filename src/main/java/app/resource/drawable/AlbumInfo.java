package app.resource.drawable;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the sticker grid cells, read by StickerAdapter.
 */
public final class AlbumInfo {
    public static final int view_resource_item_icon_layout_v2 = R.layout.view_resource_item_icon_layout_v2;

    private AlbumInfo() {
    }
}
