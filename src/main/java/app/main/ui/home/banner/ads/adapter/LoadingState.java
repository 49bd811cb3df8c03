package app.main.ui.home.banner.ads.adapter;

import java.util.List;

import material.model.StickerInfo;

/**
 * Album view that shows sticker items.
 */
public interface LoadingState extends AlbumInfo {
    void showItems(List<? extends StickerInfo> list, boolean z);
}
