package app.core.impl.common.model;

/**
 * The size of an ad slot, reported with the ad load events.
 */
public final class AdSize {

    private final int size;

    public AdSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
