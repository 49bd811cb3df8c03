package app.adid.helper.listener;

/**
 * Made once, with 1024, when {@code app.res.asset.AssetLoader} loads; nothing reads it back, so
 * it only keeps the number it was given.
 */
public final class AdCloseListener {
    public final int size;

    public AdCloseListener(int size) {
        this.size = size;
    }
}
