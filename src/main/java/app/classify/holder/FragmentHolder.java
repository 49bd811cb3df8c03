package app.classify.holder;

import app.core.feature.ui.module.material.model.sticker.StickerInfo;

public final class FragmentHolder {

    /**
     * A single static field shared by every caller, so the last value set replaces any earlier
     * one.
     */
    public static StickerInfo stickerInfo;

    public static final FragmentHolder INSTANCE;

    public final StickerInfo getStickerInfo() {
        return stickerInfo;
    }

    public final void setStickerInfo(StickerInfo info) {
        stickerInfo = info;
    }

    static {
        FragmentHolder holder = new FragmentHolder();
        INSTANCE = holder;
    }
}
