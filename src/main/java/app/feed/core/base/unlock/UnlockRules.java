package app.feed.core.base.unlock;

import material.model.StickerMaterial;

/** Keeps the feed item a page last handed over for unlocking (null when none is chosen). */
public final class UnlockRules {
    public StickerMaterial item;

    public void setItem(StickerMaterial item) {
        this.item = item;
    }

    public StickerMaterial getItem() {
        return item;
    }
}
