package sdk.ads.core.ad.listener;

/**
 * The ad strategies that the remote strategy config picks by number.
 */
public enum AdStrategy {
    DEFAULT(0);

    private final int value;

    AdStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** A new index strategy for one waterfall: the default walks the groups from the first. */
    public AdStateListener newController() {
        return new SingleListener();
    }
}
