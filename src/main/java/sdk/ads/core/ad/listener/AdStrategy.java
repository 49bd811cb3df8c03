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
}
