/*
 * Holds one StickerMaterial in a static field behind the INSTANCE accessors, so every instance
 * reads and writes the same value.
 */
package app.classify.holder;

import material.model.StickerMaterial;

public final class FragmentHolder {

    /**
     * Stays null until setStickerInfo is called.
     */
    public static StickerMaterial stickerInfo;

    public static final FragmentHolder INSTANCE;

    public final StickerMaterial getStickerInfo() {
        return stickerInfo;
    }

    public final void setStickerInfo(StickerMaterial info) {
        stickerInfo = info;
    }

    static {
        FragmentHolder holder = new FragmentHolder();
        INSTANCE = holder;
    }
}
