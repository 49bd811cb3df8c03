package app.core.text.labels;

/**
 * When enabled, the bloom and blur filters take their heavier graphs. Nothing in the tree sets it.
 */
public final class HeavyBloomSwitch {
    public static boolean enabled;

    private HeavyBloomSwitch() {
    }
}
